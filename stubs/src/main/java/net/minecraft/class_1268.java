package net.minecraft;

/** Stand-in for Minecraft's Hand, written from the mod's callers. */
public enum class_1268 {
    field_5808, // MAIN_HAND
    field_5810 // OFF_HAND
}
