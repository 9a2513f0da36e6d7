// Stand-in for Minecraft's player: where it stands and looks, sneaking, creative, its inventory and
// the messages it got. rightClick and rightClickBlock do what the game does on a right click.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final class_1937 world;
    public final List<class_2561> messages = new ArrayList<>();
    public boolean sneaking;
    public boolean creative;
    private final class_1661 inventory = new class_1661();
    private class_243 eyes = new class_243(0, 0, 0);
    private class_243 look = new class_243(0, 0, 1);

    public class_1657(class_1937 world) {
        this.world = world;
    }

    public void lookFrom(class_243 eyes, class_243 look) {
        this.eyes = eyes;
        this.look = look;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_7337() {
        return creative;
    }

    public class_243 method_33571() {
        return eyes;
    }

    public class_243 method_5720() {
        return look;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.slots[hand == class_1268.field_5808 ? 0 : 36];
    }

    /** Puts the stack on one of the same item with room, else into the first empty slot. */
    public boolean method_7270(class_1799 stack) {
        for (class_1799 slot : inventory.slots) {
            if (slot.method_31574(stack.getItem()) && slot.getCount() + stack.getCount() <= slot.getItem().getMaxCount()) {
                slot.setCount(slot.getCount() + stack.getCount());
                return true;
            }
        }
        for (int i = 0; i < 36; i++) {
            if (inventory.slots[i].method_7960()) {
                inventory.slots[i] = stack;
                return true;
            }
        }
        return false;
    }

    /** Drops the stack where the player stands. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        class_1542 item = new class_1542(stack);
        world.items.add(item);
        return item;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    /** A right click on a block's face with the main hand: use on the block, and where that passes, use. */
    public class_1269 rightClickBlock(class_2338 pos, class_2350 face) {
        class_1269 result = method_5998(class_1268.field_5808).getItem()
                .method_7884(new class_1838(world, this, class_1268.field_5808, pos, face));
        return result == class_1269.field_5811 ? rightClick() : result;
    }

    /** A right click at nothing with the main hand. */
    public class_1269 rightClick() {
        return method_5998(class_1268.field_5808).getItem().method_7836(world, this, class_1268.field_5808).getResult();
    }
}
