package dev.emi.emi.api.render;

import net.minecraft.class_2960;

/** Stand-in for EMI's EmiTexture, written from the mod's callers: a region of a texture. */
public class EmiTexture {
    private static final class_2960 WIDGETS = class_2960.method_60655("emi", "textures/gui/widgets.png");
    public static final EmiTexture EMPTY_ARROW = new EmiTexture(WIDGETS, 44, 0, 24, 17);

    public final class_2960 texture;
    public final int u;
    public final int v;
    public final int width;
    public final int height;

    public EmiTexture(class_2960 texture, int u, int v, int width, int height) {
        this.texture = texture;
        this.u = u;
        this.v = v;
        this.width = width;
        this.height = height;
    }
}
