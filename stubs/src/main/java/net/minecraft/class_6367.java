package net.minecraft;

/** Stand-in for Minecraft's SimpleFramebuffer, written from the mod's callers. */
public class class_6367 extends class_276 {
    public class_6367(int width, int height, boolean useDepth, boolean getError) {
    }
}
