/*
 * Keeps custom recipes in a JSON file in the Fabric config directory, mirrored in a static
 * in-memory list, plus a list of ingredients gathered for the next recipe. Ingredient presses
 * append copies to the pending list; a result press turns it into a RecipeData, appends it,
 * rewrites the whole file and asks CustomJeiPlugin to push the change into JEI. Stacks go through
 * the item stack codec with the current registry lookup, and the list is reloaded whenever that
 * lookup changes.
 */
package me.ixvabex.customyjei;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5455;
import net.minecraft.class_7225;

public class RecipeManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("customjei_recipes.json");

    private static final List<RecipeData> loadedRecipes = new ArrayList<>();
    private static final List<class_1799> pendingInputs = new ArrayList<>();
    /**
     * The lookup that was current when loadFromFile last ran; getLoadedRecipes compares against it
     * by reference.
     */
    private static class_7225.class_7874 loadedWith;

    public static void init() {
        loadFromFile();
    }

    public static List<RecipeData> getLoadedRecipes() {
        // Reloads when the lookup object differs, e.g. after entering a world replaces the
        // class_5455.field_40585 fallback, so stacks are decoded again with that world's
        // registries. An empty list also reloads, so the file is reread on each call while it is
        // missing or holds no valid recipe.
        if (loadedRecipes.isEmpty() || loadedWith != getRegistryLookup()) {
            loadFromFile();
        }
        return loadedRecipes;
    }

    public static void addIngredientFromHover(class_310 client, class_1799 stack) {
        if (stack == null || stack.method_7960()) return;
        // A copy is stored so later changes to the passed stack do not alter the pending
        // ingredient. The count is shown against 9, but the list is not capped here.
        pendingInputs.add(stack.method_7972());
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470("§a[customjei] Added ingredient (" + pendingInputs.size() + "/9): " + stack.method_7964().getString()), true);
        }
    }

    public static void saveRecipeFromHoverResult(class_310 client, class_1799 resultStack) {
        if (resultStack == null || resultStack.method_7960()) {
            if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_43470("§c[customjei] Hover over an item to set as result!"), true);
            return;
        }

        if (pendingInputs.isEmpty()) {
            if (client.field_1724 != null) client.field_1724.method_7353(class_2561.method_43470("§c[customjei] Add ingredients first (press G)!"), true);
            return;
        }

        // A fresh list is needed because pendingInputs is cleared below; each stack is copied as
        // well.
        List<class_1799> inputsCopy = new ArrayList<>();
        for (class_1799 input : pendingInputs) {
            inputsCopy.add(input.method_7972());
        }

        RecipeData newRecipe = new RecipeData(inputsCopy, resultStack.method_7972());
        // Going through getLoadedRecipes loads the file first if needed, and the recipe is
        // appended before saveToFile writes the whole list and before the JEI refresh reads its
        // tail.
        getLoadedRecipes().add(newRecipe);
        pendingInputs.clear();

        saveToFile();
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470("§b[customjei] Saved recipe for: " + resultStack.method_7964().getString()), true);
        }
        CustomJeiPlugin.refreshJeiRecipes();
    }

    // Uses the world's registries when available, otherwise an empty fallback
    private static class_7225.class_7874 getRegistryLookup() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 != null) {
            return client.field_1687.method_30349();
        }
        return class_5455.field_40585;
    }

    private static void saveToFile() {
        try {
            class_7225.class_7874 registries = getRegistryLookup();
            JsonArray rootArray = new JsonArray();

            for (RecipeData recipe : loadedRecipes) {
                JsonObject recipeJson = new JsonObject();
                JsonArray inputsArray = new JsonArray();

                for (class_1799 in : recipe.getInputs()) {
                    // Null or empty inputs, and stacks the codec fails to encode, are written as
                    // {} so every input keeps its position in the array.
                    if (in != null && !in.method_7960()) {
                        JsonElement itemJson = class_1799.field_24671.encodeStart(registries.method_57093(JsonOps.INSTANCE), in).result().orElseGet(JsonObject::new);
                        inputsArray.add(itemJson);
                    } else {
                        inputsArray.add(new JsonObject());
                    }
                }

                JsonElement resultJson = class_1799.field_24671.encodeStart(registries.method_57093(JsonOps.INSTANCE), recipe.getResult()).result().orElseGet(JsonObject::new);

                recipeJson.add("inputs", inputsArray);
                recipeJson.add("result", resultJson);
                rootArray.add(recipeJson);
            }

            File file = CONFIG_PATH.toFile();
            // Overwrites the whole file; any exception is only printed and the in-memory list
            // stays as it is.
            try (FileWriter writer = new FileWriter(file)) {
                GSON.toJson(rootArray, writer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void loadFromFile() {
        // Recorded before any early return, so a missing or malformed file still counts as loaded
        // for this lookup and loadedRecipes is left untouched.
        loadedWith = getRegistryLookup();
        File file = CONFIG_PATH.toFile();
        if (!file.exists()) return;

        try (FileReader reader = new FileReader(file)) {
            JsonElement rootElement = JsonParser.parseReader(reader);
            if (!rootElement.isJsonArray()) return;

            class_7225.class_7874 registries = getRegistryLookup();
            // Cleared only once the root parsed as an array; an exception later in the loop leaves
            // just the recipes read so far.
            loadedRecipes.clear();

            JsonArray rootArray = rootElement.getAsJsonArray();
            for (JsonElement element : rootArray) {
                if (!element.isJsonObject()) continue;
                JsonObject recipeJson = element.getAsJsonObject();

                JsonArray inputsArray = recipeJson.getAsJsonArray("inputs");
                List<class_1799> inputs = new ArrayList<>();
                if (inputsArray != null) {
                    for (JsonElement inElem : inputsArray) {
                        // An {} placeholder, a non-object entry or a failed parse becomes
                        // class_1799.field_8037, so the inputs keep the length and order of the
                        // stored array.
                        if (inElem.isJsonObject() && inElem.getAsJsonObject().size() > 0) {
                            class_1799 inputStack = class_1799.field_24671.parse(registries.method_57093(JsonOps.INSTANCE), inElem).result().orElse(class_1799.field_8037);
                            inputs.add(inputStack);
                        } else {
                            inputs.add(class_1799.field_8037);
                        }
                    }
                }

                JsonObject resultJson = recipeJson.getAsJsonObject("result");
                class_1799 resultStack = class_1799.field_8037;
                if (resultJson != null) {
                    resultStack = class_1799.field_24671.parse(registries.method_57093(JsonOps.INSTANCE), resultJson).result().orElse(class_1799.field_8037);
                }

                // Entries whose result is missing, empty or unparsable are dropped, even when they
                // have inputs.
                if (!resultStack.method_7960()) {
                    loadedRecipes.add(new RecipeData(inputs, resultStack));
                }
            }
            System.out.println("[customjei] Loaded " + loadedRecipes.size() + " recipe(s) with full model/NBT data.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
