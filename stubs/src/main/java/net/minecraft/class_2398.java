// Stand-in for Minecraft's particle types (only those the mod spawns), named by their fields.
package net.minecraft;

public record class_2398(String name) {
    public static final class_2398 field_11207 = new class_2398("field_11207");
    public static final class_2398 field_11213 = new class_2398("field_11213");
    public static final class_2398 field_11251 = new class_2398("field_11251");

    @Override
    public String toString() {
        return name;
    }
}
