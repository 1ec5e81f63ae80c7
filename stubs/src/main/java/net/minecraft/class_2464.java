package net.minecraft;

/** Stand-in for Minecraft's BlockRenderType, written from the mod's callers. */
public enum class_2464 {
    field_11456, // ENTITYBLOCK_ANIMATED
    field_11458  // MODEL
}
