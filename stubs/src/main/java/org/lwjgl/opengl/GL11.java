package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for LWJGL's OpenGL 1.1 bindings, written from the mod's callers: no GL context exists
 * here. It keeps the integer state that the calls set (the framebuffer bindings, answered by
 * glGetInteger) and records every other call in {@link #CALLS}.
 */
public class GL11 {
    public static final int GL_DEPTH_BUFFER_BIT = 0x100;
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_TEXTURE_2D = 0xDE1;
    public static final int GL_NEAREST = 0x2600;
    public static final int GL_LINEAR = 0x2601;
    public static final int GL_TEXTURE_MAG_FILTER = 0x2800;
    public static final int GL_TEXTURE_MIN_FILTER = 0x2801;

    /** The integer state, by the name glGetInteger is asked for. */
    static final Map<Integer, Integer> INTEGERS = new HashMap<>();
    /** The calls that change no kept state, in order, with their arguments. */
    public static final List<String> CALLS = new ArrayList<>();

    protected GL11() {
    }

    public static int glGetInteger(int pname) {
        return INTEGERS.getOrDefault(pname, 0);
    }

    public static void glTexParameteri(int target, int pname, int param) {
        CALLS.add("glTexParameteri " + target + " " + pname + " " + param);
    }
}
