// Stand-in for Minecraft's item stack: an item, a count and wear.
package net.minecraft;

import java.util.function.Consumer;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return !method_7960() && this.item == item;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    /** Wears the stack; where that reaches its item's max damage, it breaks. */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> breakCallback) {
        // This stub also wears the stack for creative players and on the client, and ignores
        // Unbreaking, all of which Minecraft skips.
        if (item.getMaxDamage() <= 0) return;
        damage += amount;
        if (damage >= item.getMaxDamage()) {
            breakCallback.accept(entity);
            count--;
            damage = 0;
        }
    }

    public class_1792 getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDamage() {
        return damage;
    }
}
