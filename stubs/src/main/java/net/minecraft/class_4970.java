// Stand-in for Minecraft's abstract block and its settings. The settings keep what the game reads
// here: air, replaceable and luminance (the last luminance set wins); map colour, collision, drops
// and sounds are taken and not used, since no stand-in draws, collides or drops.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static class class_2251 {
        boolean air;
        boolean replaceable;
        ToIntFunction<class_2680> luminance = state -> 0;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 color) {
            return this;
        }

        public class_2251 method_51371() {
            replaceable = true;
            return this;
        }

        public class_2251 method_9634() {
            return this;
        }

        public class_2251 method_42327() {
            return this;
        }

        public class_2251 method_26250() {
            air = true;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            return this;
        }
    }
}
