package net.fabricmc.fabric.api.renderer.v1.mesh;

import net.minecraft.class_1058;
import net.minecraft.class_2350;
import net.minecraft.class_777;

/** Stand-in for Fabric API's QuadEmitter, written from the mod's callers: builds one quad at a time; emit() outputs it and starts the next. */
public interface QuadEmitter extends MutableQuadView {
    QuadEmitter pos(int vertex, float x, float y, float z);

    @Override
    QuadEmitter uv(int vertex, float u, float v);

    QuadEmitter color(int c0, int c1, int c2, int c3);

    /** Sets the UVs into the sprite's area from the positions on the nominal face (the mod always bakes with BAKE_LOCK_UV, 4), turned by 90 degrees times flags & 3. */
    QuadEmitter spriteBake(class_1058 sprite, int bakeFlags);

    QuadEmitter nominalFace(class_2350 face);

    /** Copies a vanilla quad (positions, UVs, face, sprite). */
    QuadEmitter fromVanilla(class_777 quad);

    /**
     * A rectangle on a face of the unit cube, seen from outside that face: left/bottom/right/top in
     * 0..1 of the face, depth = distance in from the face.
     */
    default QuadEmitter square(class_2350 face, float left, float bottom, float right, float top, float depth) {
        nominalFace(face);
        switch (face) {
            case field_11036 -> { // up: seen from above, "bottom" is the south edge
                float y = 1 - depth;
                pos(0, left, y, 1 - top);
                pos(1, left, y, 1 - bottom);
                pos(2, right, y, 1 - bottom);
                pos(3, right, y, 1 - top);
            }
            case field_11033 -> { // down
                pos(0, left, depth, top);
                pos(1, left, depth, bottom);
                pos(2, right, depth, bottom);
                pos(3, right, depth, top);
            }
            case field_11034 -> { // east
                float x = 1 - depth;
                pos(0, x, top, 1 - left);
                pos(1, x, bottom, 1 - left);
                pos(2, x, bottom, 1 - right);
                pos(3, x, top, 1 - right);
            }
            case field_11039 -> { // west
                pos(0, depth, top, left);
                pos(1, depth, bottom, left);
                pos(2, depth, bottom, right);
                pos(3, depth, top, right);
            }
            case field_11035 -> { // south
                float z = 1 - depth;
                pos(0, left, top, z);
                pos(1, left, bottom, z);
                pos(2, right, bottom, z);
                pos(3, right, top, z);
            }
            case field_11043 -> { // north
                pos(0, 1 - left, top, depth);
                pos(1, 1 - left, bottom, depth);
                pos(2, 1 - right, bottom, depth);
                pos(3, 1 - right, top, depth);
            }
        }
        return this;
    }

    /** Outputs the quad built so far (through the context's transforms) and clears it for the next. */
    QuadEmitter emit();
}
