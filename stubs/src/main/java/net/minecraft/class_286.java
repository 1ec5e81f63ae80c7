package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/** Stand-in for Minecraft's BufferRenderer, written from the mod's callers: no GL runs headless, so each draw is recorded with the framebuffer it went to. */
public class class_286 {
    /** A drawn buffer and the framebuffer bound for drawing at the time. */
    public record Draw(int framebuffer, List<class_287.Vertex> vertices) {
    }

    public static final List<Draw> DRAWS = new ArrayList<>();

    /** drawWithGlobalProgram */
    public static void method_43433(class_9801 buffer) {
        DRAWS.add(new Draw(GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING), buffer.vertices));
    }
}
