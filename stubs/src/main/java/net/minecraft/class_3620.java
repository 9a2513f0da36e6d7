// Stand-in for Minecraft's map colours (only the clear one).
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_16008 = new class_3620();
}
