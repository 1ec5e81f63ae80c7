/*
 * Carries the identifier of the structure template a spicewood feature places. The codec reads and
 * writes it under the "structure" key. SpicewoodStructureFeature passes this codec to its
 * superclass and reads structure() when placing.
 */
package com.quavemex.worldgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_2960;
import net.minecraft.class_3037;

public record SpicewoodStructureConfiguration(class_2960 structure) implements class_3037 {
    public static final Codec<SpicewoodStructureConfiguration> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            class_2960.field_25139.fieldOf("structure").forGetter(SpicewoodStructureConfiguration::structure)
    ).apply(instance, SpicewoodStructureConfiguration::new));
}
