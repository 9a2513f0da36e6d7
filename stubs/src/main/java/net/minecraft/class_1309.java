// Stand-in for Minecraft's living entity.
package net.minecraft;

public class class_1309 {
    /** Shows a tool breaking in that hand; nothing is drawn here. */
    public void method_20236(class_1268 hand) {
    }
}
