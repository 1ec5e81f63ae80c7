package net.minecraft;

/** Stand-in for Minecraft's ServerChunkManager, written from the mod's callers (no client is sent chunk updates: the stand-in client has its own world). */
public class class_3215 {
    /** markForUpdate */
    public void method_14128(class_2338 pos) {
    }
}
