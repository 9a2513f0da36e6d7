// Stand-in for Minecraft's item and its settings; by default an item does nothing when used.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final int maxCount;
    private final int maxDamage;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        maxDamage = settings.maxDamage;
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1271.method_22430(player.method_5998(hand));
    }

    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
    }

    /**
     * Always false in this stub, while Minecraft gives a glint to a stack that has enchantments.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public static class class_1793 {
        protected int maxCount = 64;
        protected int maxDamage;
    }
}
