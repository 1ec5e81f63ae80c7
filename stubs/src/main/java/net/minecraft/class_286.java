package net.minecraft;

/** Stand-in for Minecraft's BufferRenderer, written from the mod's callers: no GL headless, it keeps the last buffer drawn. */
public class class_286 {
    public static class_9801 lastDrawn;

    /** drawWithGlobalProgram */
    public static void method_43433(class_9801 buffer) {
        lastDrawn = buffer;
    }
}
