package net.minecraft;

/** Stand-in for Minecraft's EquipmentSlot, written from the mod's callers. */
public enum class_1304 {
    field_6173, // MAINHAND
    field_6171 // OFFHAND
}
