package net.minecraft;

/** Stand-in for Minecraft's ClientPlayPacketListener, written from the mod's callers. */
public interface class_2602 {
}
