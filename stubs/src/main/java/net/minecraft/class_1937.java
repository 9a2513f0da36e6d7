// Stand-in for Minecraft's world: keeps the block states set in it (air elsewhere), and what was
// played, spawned and dropped in it, for a caller to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1922 {
    public final boolean field_9236;
    public final class_5819 field_9229;
    public final List<class_3417> sounds = new ArrayList<>();
    public final Map<class_2398, Integer> particles = new LinkedHashMap<>();
    public final List<class_1542> items = new ArrayList<>();
    private final Map<class_2338, class_2680> states = new HashMap<>();

    public class_1937(boolean client, class_5819 random) {
        field_9236 = client;
        field_9229 = random;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        states.put(pos, state);
        return true;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_8406(class_2398 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.merge(particle, 1, Integer::sum);
    }

    /** What the client does for a block near the player on each frame. */
    public void displayTick(class_2338 pos) {
        class_2680 state = method_8320(pos);
        state.getBlock().method_9496(state, this, pos, field_9229);
    }
}
