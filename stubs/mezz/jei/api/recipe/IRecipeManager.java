// Stand-in for JEI's IRecipeManager.
package mezz.jei.api.recipe;

import java.util.List;
import net.minecraft.class_2960;

public interface IRecipeManager {
    <T> void addRecipes(class_2960 type, List<T> recipes);
}
