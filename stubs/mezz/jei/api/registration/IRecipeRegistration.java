// Stand-in for JEI's IRecipeRegistration.
package mezz.jei.api.registration;

import java.util.List;
import net.minecraft.class_2960;

/**
 * Types are identifiers here, not JEI's RecipeType.
 */
public interface IRecipeRegistration {
    <T> void addRecipes(class_2960 type, List<T> recipes);
}
