// Stand-in for Minecraft's blocks (only air and water).
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637().method_51371().method_26250());
    public static final class_2248 field_10382 = new class_2248(class_4970.class_2251.method_9637().method_51371());
}
