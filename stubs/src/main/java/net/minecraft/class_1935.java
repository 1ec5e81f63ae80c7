package net.minecraft;

/** Stand-in for Minecraft's ItemConvertible, written from the mod's callers. */
public interface class_1935 {
    /** asItem. */
    class_1792 method_8389();
}
