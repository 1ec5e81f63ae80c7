package dev.emi.emi.api.render;

/** Stand-in for EMI's EmiTexture, written from the mod's callers: a region of a texture (its size is what is read). */
public class EmiTexture {
    /** The empty arrow of EMI's widgets texture. */
    public static final EmiTexture EMPTY_ARROW = new EmiTexture(24, 17);

    public final int width;
    public final int height;

    private EmiTexture(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
