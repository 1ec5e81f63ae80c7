package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's BufferBuilder, written from the mod's callers: records the vertices written to it. */
public class class_287 implements class_4588 {
    /** One recorded vertex (colour as ARGB). */
    public static final class Vertex {
        public float x, y, z, u, v, nx, ny, nz;
        public int color = -1;
        public int overlay;
        public int light;

        @Override
        public String toString() {
            return "Vertex[" + x + ", " + y + ", " + z + " uv " + u + ", " + v + " color " + Integer.toHexString(color) + "]";
        }
    }

    public final class_293.class_5596 drawMode;
    public final class_293 format;
    private List<Vertex> vertices = new ArrayList<>();
    private Vertex current;

    public class_287(class_9799 allocator, class_293.class_5596 drawMode, class_293 format) {
        this.drawMode = drawMode;
        this.format = format;
    }

    /** The vertices written so far. */
    public List<Vertex> vertices() {
        return vertices;
    }

    @Override
    public class_4588 method_22912(float x, float y, float z) {
        current = new Vertex();
        current.x = x;
        current.y = y;
        current.z = z;
        vertices.add(current);
        return this;
    }

    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        current.color = (alpha & 255) << 24 | (red & 255) << 16 | (green & 255) << 8 | (blue & 255);
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        current.u = u;
        current.v = v;
        return this;
    }

    @Override
    public class_4588 method_22922(int overlay) {
        current.overlay = overlay;
        return this;
    }

    @Override
    public class_4588 method_60803(int light) {
        current.light = light;
        return this;
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        current.nx = x;
        current.ny = y;
        current.nz = z;
        return this;
    }

    /** end: the vertices written so far become a built buffer, and this builder starts empty. */
    public class_9801 method_60800() {
        class_9801 built = new class_9801(drawMode, vertices);
        vertices = new ArrayList<>();
        current = null;
        return built;
    }
}
