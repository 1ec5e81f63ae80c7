package net.minecraft;

/**
 * Stand-in for Minecraft's Framebuffer, written from the mod's callers. No GL runs headless: it only
 * keeps a colour texture id of its own; binding, clearing and its clear colour have nothing to act on.
 */
public abstract class class_276 {
    private static int nextTextureId = 1;

    protected int colorAttachment = nextTextureId++;

    /** beginWrite */
    public void method_1235(boolean setViewport) {
    }

    /** setClearColor */
    public void method_1236(float r, float g, float b, float a) {
    }

    /** clear */
    public void method_1230(boolean getError) {
    }

    /** getColorAttachment: the colour texture's id (-1 once deleted). */
    public int method_30277() {
        return colorAttachment;
    }

    /** delete */
    public void method_1238() {
        colorAttachment = -1;
    }
}
