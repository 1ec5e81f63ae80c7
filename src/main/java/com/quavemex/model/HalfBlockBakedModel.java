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
        // vertices lie above 8.
        return quads.stream().filter(this::isBottomHalf).map(this::clipToBottomHalf).toList();
    }

    private boolean isBottomHalf(class_777 quad) {
        // Vertex data holds 8 ints per vertex, and the int at offset 1 is read as the float y. For
        // example, y values 4, 4, 12 and 12 give below = 2, so the quad is kept.
        int[] vertices = quad.method_3357();
        int below = 0;
        for (int i = 0; i < 4; i++) {
            float y = Float.intBitsToFloat(vertices[i * 8 + 1]);
            if (y <= 8) below++;
        }
        return below >= 1;
    }

    private class_777 clipToBottomHalf(class_777 quad) {
        // Cloning leaves the source quad's data, which the wrapped model still uses, unchanged.
        int[] vertices = quad.method_3357().clone();
        // Clip any vertex with y > 8 to y = 8
        for (int i = 0; i < 4; i++) {
            float y = Float.intBitsToFloat(vertices[i * 8 + 1]);
            if (y > 8) {
                vertices[i * 8 + 1] = Float.floatToIntBits(8.0f);
                float v = Float.intBitsToFloat(vertices[i * 8 + 3]);
                if (v > 8) {
                    vertices[i * 8 + 3] = Float.floatToIntBits(8.0f);
                }
            }
        }
        // The remaining fields are copied from the source quad.
        return new class_777(vertices, quad.method_3359(), quad.method_3358(),
                quad.method_35788(), quad.method_24874());
    }

    @Override public boolean method_4708() { return original.method_4708(); }
    @Override public boolean method_4712() { return original.method_24304(); }
    public boolean isSideLit() { return original.method_24304(); }
    @Override public boolean method_24304() { return true; }
    public boolean method_4713() { return false; }
    public boolean isBuiltin() { return false; }
    public class_1058 getParticleSprite() { return original.method_4711(); }
    @Override public class_806 method_4710() { return original.method_4710(); }
    public class_809 getTransformation() { return original.method_4709(); }
    @Override public class_809 method_4709() { return original.method_4709(); }
    @Override public class_1058 method_4711() { return original.method_4711(); }
}
