package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Stand-in for Minecraft's VertexConsumer, written from the mod's callers: vertex() starts a vertex, the rest set its attributes. */
public interface class_4588 {
    /** vertex */
    class_4588 method_22912(float x, float y, float z);

    /** color (0..255 each) */
    class_4588 method_1336(int red, int green, int blue, int alpha);

    /** texture */
    class_4588 method_22913(float u, float v);

    /** overlay */
    class_4588 method_22922(int overlay);

    /** light */
    class_4588 method_60803(int light);

    /** normal */
    class_4588 method_22914(float x, float y, float z);

    /** vertex through a position matrix */
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f p = matrix.transformPosition(x, y, z, new Vector3f());
        return method_22912(p.x, p.y, p.z);
    }

    /** color from 0..1 floats */
    default class_4588 method_22915(float red, float green, float blue, float alpha) {
        return method_1336((int) (red * 255f), (int) (green * 255f), (int) (blue * 255f), (int) (alpha * 255f));
    }
}
