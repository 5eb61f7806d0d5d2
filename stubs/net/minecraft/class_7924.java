// Stand-in for Minecraft's RegistryKeys.
package net.minecraft;

public interface class_7924 {
    class_5321<?> field_52178 = new class_5321<>(class_2960.method_60654("root"), class_2960.method_60654("recipe"));
}
