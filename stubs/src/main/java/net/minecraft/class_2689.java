// Stand-in for Minecraft's state manager and its builder, which collects a block's properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2689<O, S> {
    private final S first;

    class_2689(S first) {
        this.first = first;
    }

    public S method_11664() {
        return first;
    }

    public static class class_2690<O, S> {
        final List<class_2758> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(class_2758... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}
