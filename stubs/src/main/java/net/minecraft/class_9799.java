package net.minecraft;

/** Stand-in for Minecraft's BufferAllocator, written from the mod's callers (the stand-in's builders keep vertices in lists). */
public class class_9799 implements AutoCloseable {
    public final int size;
    private boolean closed;

    public class_9799(int size) {
        this.size = size;
    }

    @Override
    public void close() {
        closed = true;
    }
}
