// Stand-in for Minecraft's KeyBinding: counts the presses of its key.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    public static final List<class_304> bound = new ArrayList<>();
    private final int key;
    private int presses;

    /**
     * The id, input type and category are ignored here.
     */
    public class_304(String id, class_3675.class_307 type, int key, class_11900 category) { this.key = key; }
    public static void press(int key) { bound.stream().filter(binding -> binding.key == key).forEach(binding -> binding.presses++); }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public boolean method_1417(class_11908 input) { return input.key() == key; }

    public record class_11900(class_2960 id) {}
}
