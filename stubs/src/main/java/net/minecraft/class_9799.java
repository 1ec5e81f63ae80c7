package net.minecraft;

/** Stand-in for Minecraft's BufferAllocator, written from the mod's callers (the stand-in's builders keep vertices in lists, so it holds nothing). */
public class class_9799 implements AutoCloseable {
    public class_9799(int size) {
    }

    @Override
    public void close() {
    }
}
