package net.minecraft;

/** Stand-in for Minecraft's SoundCategory, written from the mod's callers. */
public enum class_3419 {
    field_15245, // BLOCKS
    field_15248 // PLAYERS
}
