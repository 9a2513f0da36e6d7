// Stand-in for Minecraft's block state: a block and a value for each of its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2758, Integer> values;

    class_2680(class_2248 block, Map<class_2758, Integer> values) {
        this.block = block;
        this.values = values;
    }

    public int method_11654(class_2758 property) {
        Integer value = values.get(property);
        if (value == null) throw new IllegalArgumentException("No property " + property.name() + " on " + this);
        return value;
    }

    public class_2680 method_11657(class_2758 property, int value) {
        method_11654(property);
        if (value < property.min() || value > property.max()) {
            throw new IllegalArgumentException(value + " is out of the range of " + property.name());
        }
        Map<class_2758, Integer> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // A new object each time, so equal states are not the same instance here, unlike
        // Minecraft, which shares one state per combination of values.
        return new class_2680(block, changed);
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_26215() {
        return block.settings.air;
    }

    public boolean method_45474() {
        return block.settings.replaceable;
    }

    public class_2248 getBlock() {
        return block;
    }

    /** The light it gives: its block's luminance applied to it. */
    public int getLuminance() {
        return block.settings.luminance.applyAsInt(this);
    }
}
