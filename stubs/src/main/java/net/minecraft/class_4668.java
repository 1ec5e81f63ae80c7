package net.minecraft;

/** Stand-in for Minecraft's RenderPhase, written from the mod's callers: a named piece of render state (no GL runs headless, so it sets up nothing). */
public abstract class class_4668 {
    protected final String name;

    // The phases the mod's render layers are built from (they set up nothing headless).
    /** POSITION_COLOR_TEXTURE_LIGHTMAP program */
    protected static final class_4668 field_29445 = phase("position_color_tex_lightmap_program");
    /** TRANSLUCENT program */
    protected static final class_4668 field_29446 = phase("translucent_program");
    /** NO_TRANSPARENCY */
    protected static final class_4668 field_21364 = phase("no_transparency");
    /** ADDITIVE_TRANSPARENCY */
    protected static final class_4668 field_21366 = phase("additive_transparency");
    /** TRANSLUCENT_TRANSPARENCY */
    protected static final class_4668 field_21370 = phase("translucent_transparency");
    /** LEQUAL_DEPTH_TEST */
    protected static final class_4668 field_21348 = phase("depth_test_lequal");
    /** ALL_MASK */
    protected static final class_4668 field_21350 = phase("write_mask_all");
    /** DEPTH_MASK (depth only) */
    protected static final class_4668 field_21351 = phase("write_mask_depth");
    /** ENABLE_LIGHTMAP */
    protected static final class_4668 field_21383 = phase("lightmap");
    /** ENABLE_OVERLAY_COLOR */
    protected static final class_4668 field_21385 = phase("overlay");

    public class_4668(String name, Runnable beginAction, Runnable endAction) {
        this.name = name;
    }

    private static class_4668 phase(String name) {
        return new class_4668(name, null, null) { };
    }

    @Override
    public String toString() {
        return name;
    }

    /** Stand-in for RenderPhase.Texture (no texture is bound headless). */
    public static class class_4683 extends class_4668 {
        public class_4683(class_2960 id, boolean blur, boolean mipmap) {
            super("texture", null, null);
        }
    }
}
