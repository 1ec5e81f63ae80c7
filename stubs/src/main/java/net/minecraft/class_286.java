package net.minecraft;

/** Stand-in for Minecraft's BufferRenderer, written from the mod's callers: no GL runs headless, so a buffer has nowhere to be drawn. */
public class class_286 {
    /** drawWithGlobalProgram */
    public static void method_43433(class_9801 buffer) {
    }
}
