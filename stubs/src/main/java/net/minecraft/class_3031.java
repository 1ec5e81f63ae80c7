package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

/** Stand-in for Minecraft's Feature, written from the mod's callers: a world-gen step that places blocks from a context. */
public abstract class class_3031<FC extends class_3037> {
    /** TREE: the vanilla tree type (a plain stand-in, see class_2944). */
    public static final class_3031<class_4643> field_24134 = class_2378.method_10230(class_7923.field_41144, class_2960.method_60656("tree"), new class_2944());

    private final MapCodec<class_2975<FC, class_3031<FC>>> codec;

    public class_3031(Codec<FC> configCodec) {
        this.codec = configCodec.fieldOf("config").map(config -> new class_2975<>(this, config));
    }

    /** getCodec: a configured feature of this type, its config read from the "config" field. */
    public MapCodec<class_2975<FC, class_3031<FC>>> method_28627() {
        return codec;
    }

    /** generate: places the feature; true when something was placed. */
    public abstract boolean method_13151(class_5821<FC> context);
}
