package com.mojang.blaze3d.platform;

/** Stand-in for Blaze3D's GlStateManager, written from the mod's callers: no GL runs headless, so it keeps the state it is given. */
public final class GlStateManager {
    /** The texture id last bound. */
    public static int boundTexture;

    private GlStateManager() {
    }

    public static void _bindTexture(int texture) {
        boundTexture = texture;
    }

    /** SourceFactor */
    public enum class_4535 {
        ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA
    }

    /** DestFactor */
    public enum class_4534 {
        ZERO, ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA
    }
}
