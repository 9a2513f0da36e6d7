// Stand-in for Minecraft's player inventory: 36 slots, the first held in the main hand, then the
// off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    final class_1799[] slots = new class_1799[37];

    class_1661() {
        Arrays.fill(slots, class_1799.field_8037);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}
