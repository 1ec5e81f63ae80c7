package net.minecraft;

/** Stand-in for Minecraft's BlockRenderView, written from the mod's callers. */
public interface class_1920 extends class_1922 {
}
