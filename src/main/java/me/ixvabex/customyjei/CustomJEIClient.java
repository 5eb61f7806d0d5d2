/*
 * Registers two key bindings and loads the saved recipes once, then polls both keys at the end of
 * every client tick. Presses of the first binding add an ingredient and presses of the second save
 * a recipe, both through RecipeManager and both using the stack from the player's method_6047.
 */
package me.ixvabex.customyjei;

import me.ixvabex.customyjei.mixin.HandledScreenAccessor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_465;
import org.lwjgl.glfw.GLFW;

public class CustomJEIClient implements ClientModInitializer {
    public static class_304 saveIngredientKey;
    public static class_304 saveResultKey;

    public static class_304.class_11900 category = new class_304.class_11900(class_2960.method_60654("customjei:binds"));

    @Override
    public void onInitializeClient() {
        // Both bindings are kept in static fields so the tick handler can poll them; G and H are
        // only the defaults under the shared category.
        saveIngredientKey = KeyBindingHelper.registerKeyBinding(new class_304("key.customjei.save_ingredient", class_3675.class_307.field_1668, GLFW.GLFW_KEY_G, category));
        saveResultKey = KeyBindingHelper.registerKeyBinding(new class_304("key.customjei.save_result", class_3675.class_307.field_1668, GLFW.GLFW_KEY_H, category));

        RecipeManager.init();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Only react while in-world with no screen open
            if (client.field_1724 == null || client.field_1755 != null) return;

            // Each loop runs until method_1436 returns false, so several presses within one tick
            // each reach RecipeManager with the player's current method_6047 stack.
            while (saveIngredientKey.method_1436()) {
                RecipeManager.addIngredientFromHover(client, client.field_1724.method_6047());
            }
            while (saveResultKey.method_1436()) {
                RecipeManager.saveRecipeFromHoverResult(client, client.field_1724.method_6047());
            }
        });
    }

    /**
     * Reads the focused slot through the mixin accessor only when the open screen is a class_465;
     * a missing or empty slot, or any other screen, yields class_1799.field_8037.
     */
    public static class_1799 getHoveredItemStack(class_310 client) {
        if (client.field_1755 instanceof class_465<?> handledScreen) {
            class_1735 slot = ((HandledScreenAccessor) handledScreen).getFocusedSlot();
            if (slot != null && slot.method_7681()) {
                return slot.method_7677();
            }
        }
        return class_1799.field_8037;
    }
}
