// Stand-in for Minecraft's mutable text: keeps the formatting it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 extends class_2561 {
    public final List<class_124> formatting = new ArrayList<>();

    class_5250(String key) {
        super(key);
    }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        formatting.addAll(List.of(formats));
        return this;
    }
}
