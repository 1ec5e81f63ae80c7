package net.minecraft;

/** Stand-in for Minecraft's UseAction, written from the mod's callers. */
public enum class_1839 {
    field_8952, // NONE
    field_8950, // EAT
    field_8946 // DRINK
}
