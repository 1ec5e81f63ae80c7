package net.minecraft;

/** Stand-in for Minecraft's CommandRegistryAccess (the registries seen by command arguments). */
public interface class_7157 extends class_7225.class_7874 {
}
