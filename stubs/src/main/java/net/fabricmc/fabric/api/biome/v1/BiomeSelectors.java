package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's BiomeSelectors, written from the mod's callers. */
public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    /** The biomes that can generate in the overworld. */
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return context -> context.canGenerateIn(class_2960.method_60656("overworld"));
    }
}
