// Stand-in for Minecraft's action result with a value.
package net.minecraft;

public class class_1271<T> {
    private final class_1269 result;
    /**
     * Minecraft's class also returns this value through a getter; this stub never gives it back.
     */
    private final T value;

    private class_1271(class_1269 result, T value) {
        this.result = result;
        this.value = value;
    }

    public static <T> class_1271<T> method_29237(T value, boolean swingHand) {
        return new class_1271<>(class_1269.method_29236(swingHand), value);
    }

    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>(class_1269.field_5811, value);
    }

    public class_1269 getResult() {
        return result;
    }
}
