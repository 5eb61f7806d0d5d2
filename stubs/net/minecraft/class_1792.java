// Stand-in for Minecraft's Item: a few vanilla items.
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public record class_1792(class_2960 id, String name) {
    /**
     * Just six known items; every other id is unknown.
     */
    private static final Map<String, String> NAMES = Map.of("air", "Air", "stick", "Stick", "coal", "Coal",
            "torch", "Torch", "diamond", "Diamond", "iron_ingot", "Iron Ingot");

    public static Optional<class_1792> byId(String id) {
        class_2960 key = class_2960.method_60654(id);
        return Optional.ofNullable(key.namespace().equals("minecraft") ? NAMES.get(key.path()) : null).map(name -> new class_1792(key, name));
    }
}
