/*
 * Intercepts key presses on every class_437 before its own handling runs. Two bindings map to
 * RecipeManager calls using the stack under the cursor: one adds it as an ingredient, the other
 * saves it as a recipe result.
 */
package me.ixvabex.customyjei.mixin;

import me.ixvabex.customyjei.CustomJEIClient;
import me.ixvabex.customyjei.RecipeManager;

import net.minecraft.class_11908;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_437.class)
public abstract class ScreenMixin {

    @Inject(method = "method_25404", at = @At("HEAD"), cancellable = true)
    private void onKeyPressed(class_11908 input, CallbackInfoReturnable<Boolean> cir) {
        class_310 client = class_310.method_1551();
        // When field_1724 is not set there is nothing to act on, so the original key handling runs
        // untouched.
        if (client.field_1724 == null) return;

        // 检查保存材料按键 (G)
        if (CustomJEIClient.saveIngredientKey.method_1417(input)) {
            class_1799 hoveredItem = CustomJEIClient.getHoveredItemStack(client);
            System.out.println("[BlooomyJEI] Pressed Save Ingredient (G) on item: " + hoveredItem);
            RecipeManager.addIngredientFromHover(client, hoveredItem);
            // Setting a return value on a cancellable injection cancels the original method, so
            // this key press reaches no other handling.
            cir.setReturnValue(true);
        } 
        // 检查保存配方按键 (H)
        else if (CustomJEIClient.saveResultKey.method_1417(input)) {
            class_1799 hoveredItem = CustomJEIClient.getHoveredItemStack(client);
            System.out.println("[BlooomyJEI] Pressed Save Result (H) on item: " + hoveredItem);
            RecipeManager.saveRecipeFromHoverResult(client, hoveredItem);
            cir.setReturnValue(true);
        }
    }
}
