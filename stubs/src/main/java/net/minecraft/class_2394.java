package net.minecraft;

/** Stand-in for Minecraft's ParticleEffect (what a world is asked to spawn), written from the mod's callers. */
public interface class_2394 {
    /** getType: the registered particle type this effect is of. */
    class_2396<?> method_10295();
}
