package net.minecraft;

/** Stand-in for Minecraft's AttributeModifierSlot, written from the mod's callers. */
public enum class_9274 {
    field_49217 // MAINHAND
}
