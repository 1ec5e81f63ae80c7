package net.minecraft;

import org.lwjgl.opengl.GL30;

/**
 * Stand-in for Minecraft's Framebuffer, written from the mod's callers. No GL runs headless: it
 * keeps a framebuffer id and a colour texture id of its own and binds through the stand-in GL;
 * clearing and its clear colour have nothing to act on.
 */
public abstract class class_276 {
    private static int nextId = 1;

    private final int framebufferId = nextId++;
    protected int colorAttachment = nextId++;

    /** beginWrite: binds it for drawing and reading. */
    public void method_1235(boolean setViewport) {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebufferId);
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
