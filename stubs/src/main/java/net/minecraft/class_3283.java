package net.minecraft;

/** Stand-in for Minecraft's ResourcePackManager, written from the mod's callers (only its mixin names it; the mixin is compiled, not applied). */
public class class_3283 {
}
