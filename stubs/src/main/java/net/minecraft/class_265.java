// Stand-in for Minecraft's voxel shape; only its identity matters here.
package net.minecraft;

public final class class_265 {
    class_265() {
    }
}
