package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for Minecraft's PackResourceMetadata (the "pack" section of pack.mcmeta), written from the
 * mod's callers: a pack's description and resource format.
 */
public record class_3272(class_2561 comp_1580, int comp_1581, Optional<?> comp_2209) {
    /** SERIALIZER: the reader of the "pack" section. */
    public static final class_3270<class_3272> field_14202 = () -> "pack";
}
