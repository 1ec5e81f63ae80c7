package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.minecraft.class_1058;
import net.minecraft.class_2350;

/** Stand-in for Fabric API's MutableQuadView (with QuadView's getters folded in), written from the mod's callers. */
public interface MutableQuadView {
    /** spriteBake flag: UVs follow the vertex positions on the quad's face. */
    int BAKE_LOCK_UV = 4;
    /** spriteBake flags: rotate the UVs by 90/180/270 degrees (flags & 3). */
    int BAKE_ROTATE_90 = 1;
    int BAKE_FLIP_U = 8;
    int BAKE_FLIP_V = 16;
    int BAKE_NORMALIZED = 32;

    float x(int vertex);

    float y(int vertex);

    float z(int vertex);

    float u(int vertex);

    float v(int vertex);

    int color(int vertex);

    class_2350 nominalFace();

    MutableQuadView pos(int vertex, float x, float y, float z);

    MutableQuadView uv(int vertex, float u, float v);

    MutableQuadView color(int c0, int c1, int c2, int c3);

    /** Sets the UVs into the sprite's area, as the flags say (lock UV, rotation, flips; 0..16 unless normalized). */
    MutableQuadView spriteBake(class_1058 sprite, int bakeFlags);
}
