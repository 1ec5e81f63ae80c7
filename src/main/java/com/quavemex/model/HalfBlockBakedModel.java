package com.quavemex.model;

import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

/**
 * Wraps a block model and, when filtering is enabled, keeps only the quads
 * that reach into the bottom half, clipped to that half.
 */
public class HalfBlockBakedModel implements class_1087 {

    private final class_1087 original;
    private final boolean filterHalf;

    public HalfBlockBakedModel(class_1087 original, boolean filterHalf) {
        this.original = original;
        this.filterHalf = filterHalf;
    }

    @Override
    public List<class_777> method_4707(@Nullable class_2680 state,
                                        @Nullable class_2350 face,
                                        class_5819 random) {
        // With filtering off, the original list is returned as it is.
        List<class_777> quads = original.method_4707(state, face, random);
        if (!filterHalf) {
            return quads;
        }
        // Kept quads are replaced by clipped copies. A quad is dropped only when all four of its
        // vertices lie above 0.5.
        return quads.stream().filter(this::isBottomHalf).map(this::clipToBottomHalf).toList();
    }

    private boolean isBottomHalf(class_777 quad) {
        // Vertex data holds 8 ints per vertex, and the int at offset 1 is read as the float y. For
        // example, y values 0.25, 0.25, 0.75 and 0.75 give below = 2, so the quad is kept.
        int[] vertices = quad.method_3357();
        int below = 0;
        for (int i = 0; i < 4; i++) {
            float y = Float.intBitsToFloat(vertices[i * 8 + 1]);
            if (y <= 0.5f) below++;
        }
        return below >= 1;
    }

    private class_777 clipToBottomHalf(class_777 quad) {
        // Cloning leaves the source quad's data, which the wrapped model still uses, unchanged.
        int[] source = quad.method_3357();
        int[] vertices = source.clone();
        // Clip any vertex with y > 0.5 to y = 0.5
        for (int i = 0; i < 4; i++) {
            float y = Float.intBitsToFloat(source[i * 8 + 1]);
            if (y > 0.5f) {
                vertices[i * 8 + 1] = Float.floatToIntBits(0.5f);
                vertices[i * 8 + 5] = Float.floatToIntBits(clippedV(source, i, y));
            }
        }
        // The remaining fields are copied from the source quad.
        return new class_777(vertices, quad.method_3359(), quad.method_3358(),
                quad.method_35788(), quad.method_24874());
    }

    private static float clippedV(int[] source, int i, float y) {
        float v = Float.intBitsToFloat(source[i * 8 + 5]);
        for (int j : new int[] {(i + 1) % 4, (i + 3) % 4}) {
            float yj = Float.intBitsToFloat(source[j * 8 + 1]);
            if (yj <= 0.5f) {
                float vj = Float.intBitsToFloat(source[j * 8 + 5]);
                return v + (vj - v) * (y - 0.5f) / (y - yj);
            }
        }
        return v;
    }

    @Override public boolean method_4708() { return original.method_4708(); }
    @Override public boolean method_4712() { return original.method_4712(); }
    public boolean isSideLit() { return original.method_24304(); }
    @Override public boolean method_24304() { return original.method_24304(); }
    public boolean method_4713() { return false; }
    public boolean isBuiltin() { return false; }
    public class_1058 getParticleSprite() { return original.method_4711(); }
    @Override public class_806 method_4710() { return original.method_4710(); }
    public class_809 getTransformation() { return original.method_4709(); }
    @Override public class_809 method_4709() { return original.method_4709(); }
    @Override public class_1058 method_4711() { return original.method_4711(); }
}
