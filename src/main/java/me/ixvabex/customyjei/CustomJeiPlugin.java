/*
 * Feeds the recipes held by RecipeManager into JEI as 3x3 shaped crafting recipes, both when JEI
 * registers recipes and later while the game runs. Two counters record how much of the loaded list
 * JEI already has, one for recipes and one for item ingredients, so each live refresh converts
 * only the tail added since. A refresh requested before JEI hands over its runtime is queued and
 * replayed in onRuntimeAvailable.
 */
package me.ixvabex.customyjei;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1869;
import net.minecraft.class_2960;
import net.minecraft.class_3955;
import net.minecraft.class_5321;
import net.minecraft.class_7710;
import net.minecraft.class_7924;
import net.minecraft.class_8786;
import net.minecraft.class_8957;

@JeiPlugin
public class CustomJeiPlugin implements IModPlugin {
    public static final class_2960 PLUGIN_ID = class_2960.method_60655("customjei", "jei_plugin");
    private static IJeiRuntime jeiRuntime;
    private static boolean pendingRefresh = false;
    private static int recipesInJei = 0;
    private static int itemsInJei = 0;

    @Override
    public class_2960 getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        CustomJeiPlugin.jeiRuntime = runtime;
        // Resetting only the item counter makes the next refresh register every loaded stack as a
        // runtime ingredient, while recipes already passed in registerRecipes stay skipped.
        itemsInJei = 0;
        System.out.println("[customjei] JEI Runtime acquired successfully!");
        // Refreshes even without a queued request whenever recipes exist, so the stacks from saved
        // recipes reach the ingredient list.
        if (pendingRefresh || !RecipeManager.getLoadedRecipes().isEmpty()) {
            refreshJeiRecipes();
            pendingRefresh = false;
        }
    }

    @Override
    public void registerIngredients(IModIngredientRegistration registration) {}

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        List<RecipeData> recipes = RecipeManager.getLoadedRecipes();
        List<class_8786<class_3955>> jeiRecipes = convertToJeiRecipes(recipes);
        // Counts every loaded recipe, not just the converted ones, so a recipe that failed
        // conversion here is not retried by a later refresh.
        recipesInJei = recipes.size();
        if (!jeiRecipes.isEmpty()) {
            registration.addRecipes(RecipeTypes.CRAFTING, jeiRecipes);
        }
    }

    public static void refreshJeiRecipes() {
        if (jeiRuntime == null) {
            System.out.println("[customjei] JEI Runtime not ready yet. Queuing refresh.");
            pendingRefresh = true;
            return;
        }

        List<RecipeData> recipes = RecipeManager.getLoadedRecipes();
        // Only entries from recipesInJei onward are converted; with 3 recipes registered and a 4th
        // just saved, subList(3, 4) yields the single new one. Both counters must stay within the
        // list size or subList throws.
        List<class_8786<class_3955>> jeiRecipes = convertToJeiRecipes(recipes.subList(recipesInJei, recipes.size()));

        List<class_1799> customItems = extractAllItems(recipes.subList(itemsInJei, recipes.size()));
        recipesInJei = itemsInJei = recipes.size();
        if (!customItems.isEmpty()) {
            jeiRuntime.getIngredientManager().addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, customItems);
        }

        if (!jeiRecipes.isEmpty()) {
            jeiRuntime.getRecipeManager().addRecipes(RecipeTypes.CRAFTING, jeiRecipes);
        }
        System.out.println("[customjei] Live Refreshed " + jeiRecipes.size() + " recipe(s) inside JEI!");
    }

    /**
     * Copies the result and every non-empty input of each recipe; duplicates within or across
     * recipes are kept.
     */
    private static List<class_1799> extractAllItems(List<RecipeData> recipes) {
        List<class_1799> items = new ArrayList<>();
        for (RecipeData recipe : recipes) {
            if (!recipe.getResult().method_7960()) {
                items.add(recipe.getResult().method_7972());
            }
            for (class_1799 input : recipe.getInputs()) {
                if (!input.method_7960()) {
                    items.add(input.method_7972());
                }
            }
        }
        return items;
    }

    private static List<class_8786<class_3955>> convertToJeiRecipes(List<RecipeData> recipes) {
        List<class_8786<class_3955>> jeiRecipes = new ArrayList<>();
        int index = 0;

        for (RecipeData data : recipes) {
            // The 1-based index, together with the current time in milliseconds, keeps generated
            // recipe ids apart, e.g. custom_recipe_<millis>_2 for the second recipe in one call.
            index++;
            List<Optional<class_1856>> ingredientsList = new ArrayList<>();
            for (class_1799 stack : data.getInputs()) {
                // Each non-empty stack becomes an ingredient built from its item alone, so count
                // and other stack data are dropped; null or empty slots stay Optional.empty to
                // keep their grid positions.
                if (stack != null && !stack.method_7960()) {
                    ingredientsList.add(Optional.of(class_1856.method_8101(stack.method_7909())));
                } else {
                    ingredientsList.add(Optional.empty());
                }
            }

            // Pad to a full 3x3 grid
            while (ingredientsList.size() < 9) {
                ingredientsList.add(Optional.empty());
            }

            // If building the recipe throws, the stack trace is printed and only that recipe is
            // skipped while the loop continues.
            try {
                class_8957 rawShaped = new class_8957(3, 3, ingredientsList, Optional.empty());
                class_1869 shapedRecipe = new class_1869(
                        "customjei_custom",
                        class_7710.field_40251,
                        rawShaped,
                        data.getResult().method_7972()
                );

                class_5321<class_1860<?>> recipeKey = class_5321.method_29179(
                        class_7924.field_52178,
                        class_2960.method_60655("customjei", "custom_recipe_" + System.currentTimeMillis() + "_" + index)
                );

                jeiRecipes.add(new class_8786<>(recipeKey, shapedRecipe));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jeiRecipes;
    }
}
