// Stand-in for Minecraft's block hit result: a block hit, or a miss. It keeps what the mod reads.
package net.minecraft;

public class class_3965 extends class_239 {
    private final class_2338 blockPos;
    private boolean missed;

    public class_3965(class_243 point, class_2350 face, class_2338 blockPos, boolean inside) {
        this.blockPos = blockPos;
    }

    public static class_3965 method_17778(class_243 point, class_2350 face, class_2338 blockPos) {
        class_3965 miss = new class_3965(point, face, blockPos, false);
        miss.missed = true;
        return miss;
    }

    @Override
    public class_239.class_240 method_17783() {
        return missed ? class_239.class_240.field_1333 : class_239.class_240.field_1332;
    }

    public class_2338 method_17777() {
        return blockPos;
    }
}
