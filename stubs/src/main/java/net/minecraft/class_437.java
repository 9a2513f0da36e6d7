// Stand-in for Minecraft's screen: nothing is drawn.
package net.minecraft;

public class class_437 {
}
