package com.quavemex.model;

import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_777;

import org.jetbrains.annotations.Nullable;

/**
 * Builds {@link class_777} quads for the top section of a vertical slab using only a
 * {@link class_1087#method_4711() particle} sprite: a full up face plus two stepped strips
 * on every horizontal side (y 0.875–1 and y 0.75–0.875), the lower strip taking a U range
 * shifted further along the sprite.
 */
public final class TopSectionQuads {
    private TopSectionQuads() {}

    /**
     * Returns the particle sprite of the model for the block's default state,
     * or null if the model cannot be resolved.
     */
    @Nullable
    public static class_1058 getSpriteForBlock(class_2248 block) {
        // Any exception while resolving the model yields null instead of propagating, so callers
        // must handle a null sprite.
        try {
            class_1087 model = class_310.method_1551().method_1541().method_3349(block.method_9564());
            return model.method_4711();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Adds quads for the top section into {@code out}.
     *
     * @param side null → all faces; non-null → only faces needed for that culled side.
     */
    public static void addTopSectionQuads(List<class_777> out, @Nullable class_2350 side, class_1058 sprite) {
        // A null side builds every face, an up side builds only the up face, and a horizontal side
        // builds only its two strips. Any other side adds nothing.
        if (side == null) {
            addUpFace(out, sprite);
            for (class_2350 f : class_2350.class_2353.field_11062) {
                addSideStrips(out, f, sprite);
            }
        } else if (side == class_2350.field_11036) {
            addUpFace(out, sprite);
        } else if (side.method_10166().method_10179()) {
            addSideStrips(out, side, sprite);
        }
    }

    /**
     * Full UP face: {@code y=1, x,z ∈ [0,1]}. U runs along X, V along Z.
     */
    private static void addUpFace(List<class_777> out, class_1058 sprite) {
        float u0 = sprite.method_4594();
        float u1 = sprite.method_4577();
        float v0 = sprite.method_4593();
        float v1 = sprite.method_4575();
        float y = 1.0f;
        int normal = packNormal(0, 1, 0);

        // Winding: minX,minZ → minX,maxZ → maxX,maxZ → maxX,minZ (CCW as seen from +Y, outward normal +Y).
        int[] verts = new int[32];
        setVertex(verts, 0, 0.0f, y, 0.0f, u0, v0, normal);
        setVertex(verts, 1, 0.0f, y, 1.0f, u0, v1, normal);
        setVertex(verts, 2, 1.0f, y, 1.0f, u1, v1, normal);
        setVertex(verts, 3, 1.0f, y, 0.0f, u1, v0, normal);
        out.add(new class_777(verts, -1, class_2350.field_11036, sprite, true));
    }

    /** Builds the strip pair for a single horizontal face direction. */
    private static void addSideStrips(List<class_777> out, class_2350 dir, class_1058 sprite) {
        float u0 = sprite.method_4594();
        float u1 = sprite.method_4577();
        float v0 = sprite.method_4593();
        float v1 = sprite.method_4575();
        float uSpan = u1 - u0;
        // Worked example for a sprite spanning U 0 to 1: the upper strip takes U 0 to 0.125 and
        // the lower strip U 0.171875 to 0.296875. Both are 0.125 wide, and the lower one sits
        // after an extra gap of 0.046875.
        float uShift = 0.046875f * uSpan;
        float uAtTop_upper = u0;
        float uAtBot_upper = u0 + 0.125f * uSpan;
        out.add(buildLockUVRot90Quad(dir, 0.875f, 1.0f, uAtTop_upper, uAtBot_upper, v0, v1, sprite));
        float uAtTop_lower = u0 + 0.125f * uSpan + uShift;
        float uAtBot_lower = u0 + 0.25f * uSpan + uShift;
        out.add(buildLockUVRot90Quad(dir, 0.75f, 0.875f, uAtTop_lower, uAtBot_lower, v0, v1, sprite));
    }

    /**
     * Builds a side-face quad on the block boundary for a horizontal direction, spanning yMin to yMax.
     * U varies along Y (uAtTop on the upper edge, uAtBot on the lower edge) and V runs across the face
     * from vMax to vMin. Non-horizontal directions leave the vertex data empty.
     */
    private static class_777 buildLockUVRot90Quad(class_2350 dir, float yMin, float yMax, float uAtTop, float uAtBot, float vMin, float vMax, class_1058 sprite) {
        int[] verts = new int[32];
        // The direction's unit offsets feed the normal, so a -1 component packs to the byte 0x81.
        int normal = packNormal(dir.method_10148(), dir.method_10164(), dir.method_10165());
        // Each case starts at the upper corner, drops to the lower one, crosses the face and rises
        // again. This keeps the same winding on all four sides, with uAtTop always paired with
        // yMax.
        switch (dir) {
            case field_11043 -> {
                setVertex(verts, 0, 1.0f, yMax, 0.0f, uAtTop, vMax, normal);
                setVertex(verts, 1, 1.0f, yMin, 0.0f, uAtBot, vMax, normal);
                setVertex(verts, 2, 0.0f, yMin, 0.0f, uAtBot, vMin, normal);
                setVertex(verts, 3, 0.0f, yMax, 0.0f, uAtTop, vMin, normal);
            }
            case field_11035 -> {
                setVertex(verts, 0, 0.0f, yMax, 1.0f, uAtTop, vMax, normal);
                setVertex(verts, 1, 0.0f, yMin, 1.0f, uAtBot, vMax, normal);
                setVertex(verts, 2, 1.0f, yMin, 1.0f, uAtBot, vMin, normal);
                setVertex(verts, 3, 1.0f, yMax, 1.0f, uAtTop, vMin, normal);
            }
            case field_11034 -> {
                setVertex(verts, 0, 1.0f, yMax, 1.0f, uAtTop, vMax, normal);
                setVertex(verts, 1, 1.0f, yMin, 1.0f, uAtBot, vMax, normal);
                setVertex(verts, 2, 1.0f, yMin, 0.0f, uAtBot, vMin, normal);
                setVertex(verts, 3, 1.0f, yMax, 0.0f, uAtTop, vMin, normal);
            }
            case field_11039 -> {
                setVertex(verts, 0, 0.0f, yMax, 0.0f, uAtTop, vMax, normal);
                setVertex(verts, 1, 0.0f, yMin, 0.0f, uAtBot, vMax, normal);
                setVertex(verts, 2, 0.0f, yMin, 1.0f, uAtBot, vMin, normal);
                setVertex(verts, 3, 0.0f, yMax, 1.0f, uAtTop, vMin, normal);
            }
        }
        return new class_777(verts, -1, dir, sprite, true);
    }

    private static void setVertex(int[] verts, int index, float x, float y, float z, float u, float v, int normal) {
        // Per-vertex layout is x, y, z, color, u, v, a zero word, then the normal. The color word
        // -1 has every bit set.
        int base = index * 8;
        verts[base] = Float.floatToRawIntBits(x);
        verts[base + 1] = Float.floatToRawIntBits(y);
        verts[base + 2] = Float.floatToRawIntBits(z);
        verts[base + 3] = -1;
        verts[base + 4] = Float.floatToRawIntBits(u);
        verts[base + 5] = Float.floatToRawIntBits(v);
        verts[base + 6] = 0;
        verts[base + 7] = normal;
    }

    private static int packNormal(float x, float y, float z) {
        // Each component is scaled to -127..127 and masked to one byte, so negatives keep their
        // two's-complement bits and the top byte stays zero. Example: (0,1,0) packs to 0x7F00.
        return (int) (x * 127.0f) & 255
                | ((int) (y * 127.0f) & 255) << 8
                | ((int) (z * 127.0f) & 255) << 16;
    }
}
