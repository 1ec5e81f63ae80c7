package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.Map;

/**
 * Stand-in for Minecraft's TreeFeatureConfig, written from the world-gen data the mod ships: of a
 * vanilla tree config it reads the trunk and foliage states (simple state providers) and the trunk
 * placer's base height; the other fields are not read.
 */
public class class_4643 implements class_3037 {
    /** A block state as data names it: {"Name": block id, "Properties": {name: value}}. */
    private static final Codec<class_2680> STATE = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("Name").forGetter((class_2680 state) -> null),
            Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFieldOf("Properties", Map.of()).forGetter((class_2680 state) -> null)
    ).apply(instance, class_2512::state));
    private static final Codec<class_2680> PROVIDED_STATE = STATE.fieldOf("state").codec();

    public static final Codec<class_4643> field_24921 = RecordCodecBuilder.create(instance -> instance.group(
            PROVIDED_STATE.fieldOf("trunk_provider").forGetter((class_4643 config) -> config.trunk),
            PROVIDED_STATE.fieldOf("foliage_provider").forGetter((class_4643 config) -> config.foliage),
            Codec.INT.fieldOf("base_height").codec().fieldOf("trunk_placer").forGetter((class_4643 config) -> config.baseHeight)
    ).apply(instance, class_4643::new));

    final class_2680 trunk;
    final class_2680 foliage;
    final int baseHeight;

    class_4643(class_2680 trunk, class_2680 foliage, int baseHeight) {
        this.trunk = trunk;
        this.foliage = foliage;
        this.baseHeight = baseHeight;
    }
}
