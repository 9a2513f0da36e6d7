// Stand-in for Minecraft's 3D point or vector.
package net.minecraft;

public record class_243(double x, double y, double z) {
    public class_243 method_1019(class_243 other) {
        return new class_243(x + other.x, y + other.y, z + other.z);
    }

    public class_243 method_1020(class_243 other) {
        return new class_243(x - other.x, y - other.y, z - other.z);
    }

    public class_243 method_1021(double factor) {
        return new class_243(x * factor, y * factor, z * factor);
    }

    public double method_1033() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / length);
    }
}
