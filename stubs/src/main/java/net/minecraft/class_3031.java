package net.minecraft;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft's Feature, written from the mod's callers: a world-gen step that places blocks from a context. */
public abstract class class_3031<FC extends class_3037> {
    /** The config codec is not kept: nothing here decodes feature configs. */
    public class_3031(Codec<FC> configCodec) {
    }

    /** generate: places the feature; true when something was placed. */
    public abstract boolean method_13151(class_5821<FC> context);
}
