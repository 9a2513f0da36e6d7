// Stand-in for Minecraft's view of blocks.
package net.minecraft;

public interface class_1922 {
}
