// Stand-in for Minecraft's item entity: a stack lying in the world.
package net.minecraft;

public class class_1542 {
    public final class_1799 stack;

    class_1542(class_1799 stack) {
        this.stack = stack;
    }
}
