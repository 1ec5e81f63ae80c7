package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.Map;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1959;
import net.minecraft.class_2370;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_6796;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * What the game does with the world-gen data at start: data/<namespace>/worldgen/configured_feature,
 * placed_feature and biome files loaded from the classpath into their registries, then Fabric API's
 * biome modifications applied. A key that names nothing fails the start, as in the game.
 */
final class WorldgenData {
    private WorldgenData() {
    }

    static class_5455 load() {
        class_2370<class_2975<?, ?>> configured = new class_2370<>(class_7924.field_41239);
        DataFiles.find("worldgen/configured_feature", ".json").forEach((id, file) -> {
            JsonElement json = DataFiles.json(file);
            class_3031<?> feature = class_7923.field_41144.method_10223(class_2960.method_60654(json.getAsJsonObject().get("type").getAsString()));
            // A vanilla type the stand-in has no feature for is kept undecoded.
            configured.add(id, feature == null ? new class_2975<>(null, null) : feature.method_28627().codec().parse(JsonOps.INSTANCE, json)
                    .getOrThrow(message -> new IllegalStateException("Configured feature " + id + ": " + message)));
        });

        class_2370<class_6796> placed = new class_2370<>(class_7924.field_41245);
        DataFiles.find("worldgen/placed_feature", ".json").forEach((id, file) -> {
            class_2960 feature = class_2960.method_60654(DataFiles.json(file).getAsJsonObject().get("feature").getAsString());
            placed.add(id, new class_6796(new class_6880.class_6883<>(class_5321.method_29179(class_7924.field_41239, feature),
                    bound(configured, feature, "placed feature " + id))));
        });

        class_2370<class_1959> biomes = new class_2370<>(class_7924.field_41236);
        DataFiles.find("worldgen/biome", ".json").forEach((id, file) -> {
            JsonObject json = DataFiles.json(file).getAsJsonObject();
            for (JsonElement step : json.getAsJsonArray("features")) {
                for (JsonElement feature : step.getAsJsonArray()) {
                    bound(placed, class_2960.method_60654(feature.getAsString()), "biome " + id);
                }
            }
            biomes.add(id, new class_1959(json.get("has_precipitation").getAsBoolean(), json.get("temperature").getAsFloat()));
        });

        for (BiomeModifications.FeatureAddition addition : BiomeModifications.FEATURES) {
            bound(placed, addition.feature().method_29177(), "a biome modification");
        }
        return class_5455.of(Map.of(class_7924.field_41239, configured, class_7924.field_41245, placed, class_7924.field_41236, biomes));
    }

    /** The entry under id; the start fails when there is none. */
    private static <T> T bound(class_2370<T> registry, class_2960 id, String user) {
        return registry.method_17966(id).orElseThrow(() -> new IllegalStateException("Unbound key " + id + " used by " + user));
    }
}
