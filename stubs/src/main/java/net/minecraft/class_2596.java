package net.minecraft;

/** Stand-in for Minecraft's Packet, written from the mod's callers. */
public interface class_2596<T> {
}
