/*
 * Keeps the framebuffer bindings in the shared integer map and only logs blits to CALLS, where
 * LWJGL calls into a live GL context and copies pixels.
 */
package org.lwjgl.opengl;

/** Stand-in for LWJGL's OpenGL 3.0 bindings, written from the mod's callers (see {@link GL11}). */
public class GL30 extends GL11 {
    public static final int GL_DRAW_FRAMEBUFFER_BINDING = 0x8CA6;
    public static final int GL_READ_FRAMEBUFFER = 0x8CA8;
    public static final int GL_DRAW_FRAMEBUFFER = 0x8CA9;
    public static final int GL_READ_FRAMEBUFFER_BINDING = 0x8CAA;
    public static final int GL_FRAMEBUFFER = 0x8D40;

    protected GL30() {
    }

    /** Binds for reading, drawing or (GL_FRAMEBUFFER) both. */
    public static void glBindFramebuffer(int target, int framebuffer) {
        if (target != GL_READ_FRAMEBUFFER) {
            INTEGERS.put(GL_DRAW_FRAMEBUFFER_BINDING, framebuffer);
        }
        if (target != GL_DRAW_FRAMEBUFFER) {
            INTEGERS.put(GL_READ_FRAMEBUFFER_BINDING, framebuffer);
        }
    }

    public static void glBlitFramebuffer(int srcX0, int srcY0, int srcX1, int srcY1, int dstX0, int dstY0, int dstX1, int dstY1, int mask, int filter) {
        CALLS.add("glBlitFramebuffer " + glGetInteger(GL_READ_FRAMEBUFFER_BINDING) + " -> " + glGetInteger(GL_DRAW_FRAMEBUFFER_BINDING) + " "
                + srcX0 + " " + srcY0 + " " + srcX1 + " " + srcY1 + " " + dstX0 + " " + dstY0 + " " + dstX1 + " " + dstY1 + " " + mask + " " + filter);
    }
}
