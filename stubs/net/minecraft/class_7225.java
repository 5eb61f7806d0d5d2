// Stand-in for Minecraft's RegistryWrapper and its lookup.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public interface class_7225 {
    interface class_7874 {
        default <T> DynamicOps<T> method_57093(DynamicOps<T> ops) { return ops; }
    }
}
