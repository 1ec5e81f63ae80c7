package net.minecraft;

/** Stand-in for Minecraft's SpawnGroup, written from the mod's callers. */
public enum class_1311 {
    field_17715 // MISC
}
