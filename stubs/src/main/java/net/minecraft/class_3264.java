package net.minecraft;

/** Stand-in for Minecraft's ResourceType, written from the mod's callers. */
public enum class_3264 {
    field_14188 // CLIENT_RESOURCES (assets)
}
