// Stand-in for Minecraft's HandledScreen.
package net.minecraft;

public class class_465<T> extends class_437 {
    protected class_1735 field_2787;

    /**
     * The game sets this on hover; here it is given once.
     */
    public class_465(class_1735 focusedSlot) { this.field_2787 = focusedSlot; }
}
