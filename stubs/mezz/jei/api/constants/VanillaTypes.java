// Stand-in for JEI's VanillaTypes.
package mezz.jei.api.constants;

import net.minecraft.class_1799;

public final class VanillaTypes {
    /**
     * A plain class here; JEI's ITEM_STACK is an ingredient type object.
     */
    public static final Class<class_1799> ITEM_STACK = class_1799.class;
}
