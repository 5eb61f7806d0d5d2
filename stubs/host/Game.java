// Stand-in for the game, started by the launcher: starts the mod and JEI, then plays the typed lines.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import mezz.jei.Jei;
import mezz.jei.api.IModPlugin;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11908;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_465;
import net.minecraft.class_638;
import net.minecraft.class_746;

public final class Game {
    public static void run(Path gameDir, JsonObject entrypoints) throws Exception {
        FabricLoader.instance = new FabricLoader(gameDir);
        class_310 client = new class_310();
        client.field_1724 = new class_746();
        client.field_1687 = new class_638();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        Jei jei = new Jei();
        // JEI runs each phase across all plugins before the next and asks each plugin for its id;
        // here one object takes all three calls in a row for each plugin.
        for (JsonElement name : entrypoints.getAsJsonArray("jei_mod_plugin")) {
            IModPlugin plugin = (IModPlugin) create(name);
            plugin.registerIngredients(jei);
            plugin.registerRecipes(jei);
            plugin.onRuntimeAvailable(jei);
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "hold", "open" -> {
                    class_1799 stack = words.length > 1 ? stack(words) : class_1799.field_8037;
                    if (stack == null) continue;
                    if (words[0].equals("hold")) client.field_1724.mainHand = stack;
                    else client.field_1755 = new class_465<>(words.length > 1 ? new class_1735(stack) : null);
                }
                case "close" -> client.field_1755 = null;
                case "press" -> {
                    int key = Character.toUpperCase(words[1].charAt(0)); // a letter's GLFW key code
                    if (client.field_1755 != null) {
                        client.field_1755.method_25404(new class_11908(key));
                    } else {
                        class_304.press(key);
                        // One tick per press, whereas the real client ticks continuously.
                        ClientTickEvents.END_CLIENT_TICK.tick(client);
                    }
                }
                default -> System.out.println("[game] Unknown command: " + line);
            }
        }
    }

    private static Object create(JsonElement name) throws Exception { return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance(); }

    // ITEM [COUNT], or null when the game doesn't know the item.
    private static class_1799 stack(String[] words) {
        class_1799 stack = class_1792.byId(words[1]).map(item -> new class_1799(item, words.length > 2 ? Integer.parseInt(words[2]) : 1)).orElse(null);
        if (stack == null) System.out.println("[game] Unknown item: " + words[1]);
        return stack;
    }
}
