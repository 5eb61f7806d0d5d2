// Stand-in for Minecraft's Screen.
package net.minecraft;

public class class_437 {
    /**
     * Always false here; Minecraft's Screen handles Escape and Tab itself.
     */
    public boolean method_25404(class_11908 input) { return false; }
}
