package net.minecraft;

/** Stand-in for Minecraft's SlotActionType, written from the mod's callers (the two the stand-in clicks with). */
public enum class_1713 {
    /** PICKUP. */
    field_7790,
    /** QUICK_MOVE. */
    field_7794
}
