/*
 * The cube models built here have fixed flags, whereas the real BasicBakedModel takes ambient
 * occlusion, side lighting, depth, transformation and overrides from its constructor.
 */
package net.minecraft;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft's BasicBakedModel, the stand-in's own plain model: quads per culling face
 * plus unculled ones, a particle sprite. {@link #cube} builds a full block with one sprite on all sides.
 */
public class class_1093 implements class_1087 {
    private final List<class_777> quads;
    private final Map<class_2350, List<class_777>> faceQuads;
    private final class_1058 sprite;

    public class_1093(List<class_777> quads, Map<class_2350, List<class_777>> faceQuads, class_1058 sprite) {
        this.quads = List.copyOf(quads);
        this.faceQuads = faceQuads;
        this.sprite = sprite;
    }

    /** A full cube with the sprite stretched over each face, each face culled by its own side. */
    public static class_1093 cube(class_1058 sprite) {
        Map<class_2350, List<class_777>> faces = new EnumMap<>(class_2350.class);
        for (class_2350 face : class_2350.values()) {
            faces.put(face, List.of(faceQuad(face, sprite)));
        }
        return new class_1093(Collections.emptyList(), faces, sprite);
    }

    /**
     * The real class has no counterpart to cube and faceQuad; it gets its quads from model files.
     */
    private static class_777 faceQuad(class_2350 face, class_1058 sprite) {
        // Corners of the face as seen from outside, counter-clockwise from the top left.
        float[][] c = switch (face) {
            case field_11033 -> new float[][] {{0, 0, 1}, {0, 0, 0}, {1, 0, 0}, {1, 0, 1}};
            case field_11036 -> new float[][] {{0, 1, 0}, {0, 1, 1}, {1, 1, 1}, {1, 1, 0}};
            case field_11043 -> new float[][] {{1, 1, 0}, {1, 0, 0}, {0, 0, 0}, {0, 1, 0}};
            case field_11035 -> new float[][] {{0, 1, 1}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}};
            case field_11039 -> new float[][] {{0, 1, 0}, {0, 0, 0}, {0, 0, 1}, {0, 1, 1}};
            default -> new float[][] {{1, 1, 1}, {1, 0, 1}, {1, 0, 0}, {1, 1, 0}};
        };
        float[][] uv = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
        int normal = (face.method_10148() * 127 & 255) | (face.method_10164() * 127 & 255) << 8 | (face.method_10165() * 127 & 255) << 16;
        int[] data = new int[32];
        for (int i = 0; i < 4; i++) {
            int b = i * 8;
            data[b] = Float.floatToRawIntBits(c[i][0]);
            data[b + 1] = Float.floatToRawIntBits(c[i][1]);
            data[b + 2] = Float.floatToRawIntBits(c[i][2]);
            data[b + 3] = -1;
            data[b + 4] = Float.floatToRawIntBits(sprite.method_4580(uv[i][0]));
            data[b + 5] = Float.floatToRawIntBits(sprite.method_4570(uv[i][1]));
            data[b + 7] = normal;
        }
        return new class_777(data, -1, face, sprite, true);
    }

    @Override
    public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) {
        if (face == null) {
            return quads;
        }
        return faceQuads.getOrDefault(face, Collections.emptyList());
    }

    /**
     * These fixed answers stand in for the real class's constructor arguments: ambient occlusion
     * and side lighting are on, depth is off, the transformation is identity and the overrides are
     * empty.
     */
    @Override public boolean method_4708() { return true; }
    @Override public boolean method_4712() { return false; }
    @Override public boolean method_24304() { return true; }
    @Override public boolean method_4713() { return false; }
    @Override public class_1058 method_4711() { return sprite; }
    @Override public class_809 method_4709() { return class_809.field_4301; }
    @Override public class_806 method_4710() { return class_806.field_5846; }
}
