// Stand-in for Minecraft's ShapedRecipe.
package net.minecraft;

public record class_1869(String group, class_7710 category, class_8957 raw, class_1799 result) implements class_3955 {}
