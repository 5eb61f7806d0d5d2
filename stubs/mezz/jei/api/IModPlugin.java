// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.class_2960;

/**
 * No default bodies here, unlike JEI's hooks.
 */
public interface IModPlugin {
    class_2960 getPluginUid();

    void registerIngredients(IModIngredientRegistration registration);

    void registerRecipes(IRecipeRegistration registration);

    void onRuntimeAvailable(IJeiRuntime runtime);
}
