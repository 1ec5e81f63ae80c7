package net.minecraft;

/** Stand-in for Minecraft's StringIdentifiable, written from the mod's callers. */
public interface class_3542 {
    /** asString: the name used in block state properties and saved data. */
    String method_15434();
}
