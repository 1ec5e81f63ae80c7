package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

/** Stand-in for Fabric API's BiomeModifications, written from the mod's callers: keeps each feature added to biomes. */
public final class BiomeModifications {
    /** One addFeature call: which biomes, the generation step and the placed feature's key. */
    public record FeatureAddition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> feature) {
    }

    /** Every feature added so far, in order. */
    public static final List<FeatureAddition> FEATURES = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeatureKey) {
        FEATURES.add(new FeatureAddition(selector, step, placedFeatureKey));
    }
}
