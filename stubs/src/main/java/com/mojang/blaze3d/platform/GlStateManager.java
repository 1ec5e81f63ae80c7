package com.mojang.blaze3d.platform;

/** Stand-in for Blaze3D's GlStateManager, written from the mod's callers: no GL runs headless, and nothing reads the bound texture back. */
public final class GlStateManager {
    private GlStateManager() {
    }

    public static void _bindTexture(int texture) {
    }

    /** SourceFactor */
    public enum class_4535 {
        ONE
    }

    /** DestFactor */
    public enum class_4534 {
        ONE
    }
}
