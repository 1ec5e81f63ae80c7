package net.minecraft;

/** Stand-in for Minecraft's Util, written from the mod's callers. */
public class class_156 {
    /** getMeasuringTimeMs: a monotonic clock in milliseconds. */
    public static long method_658() {
        return System.nanoTime() / 1_000_000L;
    }
}
