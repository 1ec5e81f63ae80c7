package net.fabricmc.fabric.api.particle.v1;

import net.minecraft.class_2400;

/** Stand-in for Fabric API's FabricParticleTypes, written from the mod's callers. */
public final class FabricParticleTypes {
    private FabricParticleTypes() {
    }

    /** simple(): a new particle type without options, not shown at reduced particle settings. */
    public static class_2400 simple() {
        return new class_2400(false);
    }
}
