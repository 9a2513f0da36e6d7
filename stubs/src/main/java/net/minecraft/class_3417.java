// Stand-in for Minecraft's sound events (only those the mod plays).
package net.minecraft;

public record class_3417(String name) {
    public static final class_3417 field_26979 = new class_3417("remove light (field_26979)");
    public static final class_3417 field_26980 = new class_3417("place light (field_26980)");

    @Override
    public String toString() {
        return name;
    }
}
