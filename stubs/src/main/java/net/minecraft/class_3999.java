package net.minecraft;

/** Stand-in for Minecraft's ParticleTextureSheet, written from the mod's callers: which pass a particle is drawn in. */
public interface class_3999 {
    /** PARTICLE_SHEET_TRANSLUCENT */
    class_3999 field_17829 = new class_3999() {
    };
}
