// Stand-in for JEI itself: prints every ingredient and recipe that it is given.
package mezz.jei;

import java.util.Collection;
import java.util.List;
import mezz.jei.api.recipe.IRecipeManager;
import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IIngredientManager;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.class_1869;
import net.minecraft.class_2960;
import net.minecraft.class_8786;

/**
 * One object plays every registration and runtime role and just prints what it gets; JEI uses
 * separate objects and shows the recipes.
 */
public class Jei implements IModIngredientRegistration, IRecipeRegistration, IJeiRuntime, IIngredientManager, IRecipeManager {
    public IIngredientManager getIngredientManager() { return this; }
    public IRecipeManager getRecipeManager() { return this; }

    public <V> void addIngredientsAtRuntime(Class<V> type, Collection<V> added) {
        added.forEach(ingredient -> System.out.println("[JEI] ingredient " + ingredient));
    }

    public <T> void addRecipes(class_2960 type, List<T> added) {
        added.forEach(recipe -> System.out.println("[JEI] " + type + " recipe " + describe(recipe)));
    }

    // Its id, its 3x3 grid a row at a time, and its result.
    private static String describe(Object recipe) {
        class_8786<?> entry = (class_8786<?>) recipe;
        class_1869 shaped = (class_1869) entry.value();
        List<String> cells = shaped.raw().ingredients().stream().map(cell -> cell.map(ingredient -> ingredient.item().id().toString()).orElse("empty")).toList();
        return entry.id().value() + " " + cells.subList(0, 3) + cells.subList(3, 6) + cells.subList(6, 9) + " -> " + shaped.result();
    }
}
