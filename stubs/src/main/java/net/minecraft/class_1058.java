package net.minecraft;

/** Stand-in for Minecraft's Sprite, written from the mod's callers: a texture's area (u/v 0..1) in its atlas. */
public class class_1058 {
    private final class_2960 id;
    private final float minU;
    private final float maxU;
    private final float minV;
    private final float maxV;

    public class_1058(class_2960 id, float minU, float maxU, float minV, float maxV) {
        this.id = id;
        this.minU = minU;
        this.maxU = maxU;
        this.minV = minV;
        this.maxV = maxV;
    }

    /** getMinU */
    public float method_4594() {
        return minU;
    }

    /** getMaxU */
    public float method_4577() {
        return maxU;
    }

    /** getMinV */
    public float method_4593() {
        return minV;
    }

    /** getMaxV */
    public float method_4575() {
        return maxV;
    }

    /** getFrameU: the u at a fraction (0..1) of the sprite's width. */
    public float method_4580(float frame) {
        return minU + (maxU - minU) * frame;
    }

    /** getFrameV: the v at a fraction (0..1) of the sprite's height. */
    public float method_4570(float frame) {
        return minV + (maxV - minV) * frame;
    }

    @Override
    public String toString() {
        return "Sprite[" + id + "]";
    }
}
