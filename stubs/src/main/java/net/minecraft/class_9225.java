package net.minecraft;

/** Stand-in for Minecraft's ResourcePackPosition, written from the mod's callers: whether a pack is required and where it goes. */
public record class_9225(boolean comp_2333, class_3288.class_3289 comp_2334, boolean comp_2335) {
}
