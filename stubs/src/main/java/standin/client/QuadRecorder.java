package standin.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_2350;
import net.minecraft.class_777;

/**
 * Stand-in for the Fabric renderer's render context and quad emitter: each emitted quad (after the
 * pushed transforms) is kept in {@link #quads} for tests to read. Colours are not kept (nothing
 * reads them back).
 */
public class QuadRecorder implements RenderContext, QuadEmitter {
    /** One emitted quad: 4 vertices of position and UV, and the sprite baked into it. */
    public record Quad(float[] pos, float[] uv, class_1058 sprite) {
        public float y(int i) { return pos[i * 3 + 1]; }
        public float z(int i) { return pos[i * 3 + 2]; }
        public float u(int i) { return uv[i * 2]; }
    }

    public final List<Quad> quads = new ArrayList<>();
    private final Deque<QuadTransform> transforms = new ArrayDeque<>();

    private class_2350 face;
    private float[] pos = new float[12];
    private float[] uv = new float[8];
    private class_1058 sprite;

    @Override
    public QuadEmitter getEmitter() {
        return this;
    }

    @Override
    public void pushTransform(QuadTransform transform) {
        transforms.push(transform);
    }

    @Override
    public void popTransform() {
        transforms.pop();
    }

    @Override public float u(int i) { return uv[i * 2]; }
    @Override public float v(int i) { return uv[i * 2 + 1]; }

    @Override
    public QuadEmitter nominalFace(class_2350 face) {
        this.face = face;
        return this;
    }

    @Override
    public QuadEmitter pos(int i, float x, float y, float z) {
        pos[i * 3] = x;
        pos[i * 3 + 1] = y;
        pos[i * 3 + 2] = z;
        return this;
    }

    @Override
    public QuadEmitter uv(int i, float u, float v) {
        uv[i * 2] = u;
        uv[i * 2 + 1] = v;
        return this;
    }

    @Override
    public QuadEmitter color(int c0, int c1, int c2, int c3) {
        return this;
    }

    /**
     * Unlike Fabric's renderer, which interpolates the UVs already set unless the lock-UV flag is
     * given, this stub always derives UVs from the vertex positions by nominal face and reads only
     * the rotation bits (flags & 3), ignoring the flip flags.
     */
    @Override
    public QuadEmitter spriteBake(class_1058 sprite, int flags) {
        this.sprite = sprite;
        for (int i = 0; i < 4; i++) {
            float x = pos[i * 3], y = pos[i * 3 + 1], z = pos[i * 3 + 2];
            float u;
            float v;
            switch (face) {
                case field_11034 -> { u = 1 - z; v = 1 - y; }
                case field_11039 -> { u = z; v = 1 - y; }
                case field_11043 -> { u = 1 - x; v = 1 - y; }
                case field_11035 -> { u = x; v = 1 - y; }
                case field_11033 -> { u = x; v = 1 - z; }
                default -> { u = x; v = z; }
            }
            for (int r = 0; r < (flags & 3); r++) {
                float t = u;
                u = v;
                v = 1 - t;
            }
            uv(i, sprite.method_4580(u), sprite.method_4570(v));
        }
        return this;
    }

    /**
     * Only positions, UVs and the sprite are copied here, whereas Fabric's version also copies
     * vertex colours and the quad's face.
     */
    @Override
    public QuadEmitter fromVanilla(class_777 quad) {
        int[] data = quad.method_3357();
        for (int i = 0; i < 4; i++) {
            int b = i * 8;
            pos(i, Float.intBitsToFloat(data[b]), Float.intBitsToFloat(data[b + 1]), Float.intBitsToFloat(data[b + 2]));
            uv(i, Float.intBitsToFloat(data[b + 4]), Float.intBitsToFloat(data[b + 5]));
        }
        sprite = quad.method_35788();
        return this;
    }

    @Override
    public QuadEmitter emit() {
        boolean keep = true;
        Iterator<QuadTransform> it = transforms.iterator();
        while (keep && it.hasNext()) {
            keep = it.next().transform(this);
        }
        if (keep) {
            quads.add(new Quad(pos.clone(), uv.clone(), sprite));
        }
        face = null;
        pos = new float[12];
        uv = new float[8];
        sprite = null;
        return this;
    }
}
