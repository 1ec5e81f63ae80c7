package net.minecraft;

/** Stand-in for Minecraft's Heightmap, written from the mod's callers (the worlds' method_8624 answers from their blocks). */
public class class_2902 {

    /** Stand-in for Heightmap.Type. */
    public enum class_2903 {
        /** WORLD_SURFACE_WG: counts every block that is not air. */
        field_13194
    }
}
