// Stand-in for Minecraft's client player.
package net.minecraft;

public class class_746 {
    public class_1799 mainHand = class_1799.field_8037;

    public class_1799 method_6047() { return mainHand; }
    /**
     * Ignores overlay and prints to standard output.
     */
    public void method_7353(class_2561 text, boolean overlay) { System.out.println("[shown] " + text.getString().replaceAll("§.", "")); }
}
