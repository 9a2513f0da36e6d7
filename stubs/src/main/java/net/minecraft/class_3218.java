// Stand-in for Minecraft's server world.
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218(class_5819 random) {
        super(false, random);
    }

    public int method_14199(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(particle, count, Integer::sum);
        // Minecraft returns the number of players the particles were sent to, not the count.
        return count;
    }
}
