// Stand-in for JEI's RecipeTypes.
package mezz.jei.api.constants;

import net.minecraft.class_2960;

public final class RecipeTypes {
    /**
     * An identifier here; JEI's CRAFTING is a recipe type object.
     */
    public static final class_2960 CRAFTING = class_2960.method_60654("crafting");
}
