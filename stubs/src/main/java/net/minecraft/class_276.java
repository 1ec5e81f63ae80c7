package net.minecraft;

/**
 * Stand-in for Minecraft's Framebuffer, written from the mod's callers. No GL headless: it keeps its
 * size, clear colour and a texture id of its own, and which framebuffer is being written to.
 */
public abstract class class_276 {
    private static int nextTextureId = 1;
    /** The framebuffer last bound for writing. */
    public static class_276 writing;

    public int field_1482; // textureWidth
    public int field_1481; // textureHeight
    public final boolean field_1478; // useDepthAttachment
    protected int colorAttachment = -1;
    public final float[] clearColor = new float[4];
    public int clears;

    protected class_276(boolean useDepth) {
        this.field_1478 = useDepth;
    }

    /** resize */
    public void method_1234(int width, int height, boolean getError) {
        field_1482 = width;
        field_1481 = height;
        colorAttachment = nextTextureId++;
    }

    /** beginWrite */
    public void method_1235(boolean setViewport) {
        writing = this;
    }

    /** endWrite */
    public void method_1240() {
        if (writing == this) {
            writing = null;
        }
    }

    /** setClearColor */
    public void method_1236(float r, float g, float b, float a) {
        clearColor[0] = r;
        clearColor[1] = g;
        clearColor[2] = b;
        clearColor[3] = a;
    }

    /** clear */
    public void method_1230(boolean getError) {
        clears++;
    }

    /** getColorAttachment: the colour texture's id (-1 once deleted). */
    public int method_30277() {
        return colorAttachment;
    }

    /** delete */
    public void method_1238() {
        method_1240();
        colorAttachment = -1;
    }
}
