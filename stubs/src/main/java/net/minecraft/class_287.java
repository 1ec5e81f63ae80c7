package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's BufferBuilder, written from the mod's callers: records the vertices written to it (what is read back of them). */
public class class_287 implements class_4588 {
    /** One recorded vertex: what is read back of it. */
    public static final class Vertex {
        public float x, y, z, u, v;
        public int light;
    }

    private List<Vertex> vertices = new ArrayList<>();
    private Vertex current;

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

    /** color: not kept (nothing reads it back). */
    @Override
    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        return this;
    }

    /** texture: only u is read back. */
    @Override
    public class_4588 method_22913(float u, float v) {
        current.u = u;
        current.v = v;
        return this;
    }

    /** overlay: not kept (nothing reads it back). */
    @Override
    public class_4588 method_22922(int overlay) {
        return this;
    }

    @Override
    public class_4588 method_60803(int light) {
        current.light = light;
        return this;
    }

    /** normal: not kept (nothing reads it back). */
    @Override
    public class_4588 method_22914(float x, float y, float z) {
        return this;
    }

    /** end: the vertices written so far become a built buffer, and this builder starts empty. */
    public class_9801 method_60800() {
        class_9801 built = new class_9801(vertices);
        vertices = new ArrayList<>();
        current = null;
        return built;
    }
}
