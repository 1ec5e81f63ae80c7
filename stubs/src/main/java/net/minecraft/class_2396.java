package net.minecraft;

/** Stand-in for Minecraft's ParticleType, written from the mod's callers. */
public abstract class class_2396<T extends class_2394> {
    protected class_2396(boolean alwaysShow) {
    }
}
