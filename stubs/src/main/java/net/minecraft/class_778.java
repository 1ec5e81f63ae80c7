package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Stand-in for Minecraft's BlockModelRenderer, written from the mod's callers: writes a model's quads
 * (unculled, then each face's) into a vertex consumer through the matrices.
 */
public class class_778 {
    /** Headless there is no light engine: blocks drawn in a world get full light. */
    private static final int FULL_LIGHT = 15728880;
    private static final class_2350[] FACES = class_2350.values();

    /** render: the model of a block at a position in a world. */
    public void method_3374(class_1920 world, class_1087 model, class_2680 state, class_2338 pos, class_4587 matrices,
                            class_4588 consumer, boolean cull, class_5819 random, long seed, int overlay) {
        random.method_43052(seed);
        for (class_777 quad : model.method_4707(state, null, random)) {
            writeQuad(matrices.method_23760(), consumer, quad, 1f, 1f, 1f, FULL_LIGHT, overlay);
        }
        for (class_2350 face : FACES) {
            random.method_43052(seed);
            for (class_777 quad : model.method_4707(state, face, random)) {
                writeQuad(matrices.method_23760(), consumer, quad, 1f, 1f, 1f, FULL_LIGHT, overlay);
            }
        }
    }

    /** renderModel: tinted quads take the given colour, the others stay white. */
    public void method_3367(class_4587.class_4665 entry, class_4588 consumer, class_2680 state, class_1087 model,
                            float red, float green, float blue, int light, int overlay) {
        class_5819 random = class_5819.method_43047();
        long seed = 42L;
        random.method_43052(seed);
        for (class_777 quad : model.method_4707(state, null, random)) {
            writeQuad(entry, consumer, quad, red, green, blue, light, overlay);
        }
        for (class_2350 face : FACES) {
            random.method_43052(seed);
            for (class_777 quad : model.method_4707(state, face, random)) {
                writeQuad(entry, consumer, quad, red, green, blue, light, overlay);
            }
        }
    }

    private static void writeQuad(class_4587.class_4665 entry, class_4588 consumer, class_777 quad,
                                  float red, float green, float blue, int light, int overlay) {
        float r = 1f, g = 1f, b = 1f;
        if (quad.method_3360()) {
            r = Math.max(0f, Math.min(1f, red));
            g = Math.max(0f, Math.min(1f, green));
            b = Math.max(0f, Math.min(1f, blue));
        }
        Matrix4f position = entry.method_23761();
        Matrix3f normalMatrix = entry.method_23762();
        int[] data = quad.method_3357();
        for (int i = 0; i < 4; i++) {
            int base = i * 8;
            float x = Float.intBitsToFloat(data[base]);
            float y = Float.intBitsToFloat(data[base + 1]);
            float z = Float.intBitsToFloat(data[base + 2]);
            int normal = data[base + 7];
            Vector3f n = normalMatrix.transform(new Vector3f((byte) normal / 127f, (byte) (normal >> 8) / 127f, (byte) (normal >> 16) / 127f));
            consumer.method_22918(position, x, y, z)
                    .method_22915(r, g, b, 1f)
                    .method_22913(Float.intBitsToFloat(data[base + 4]), Float.intBitsToFloat(data[base + 5]))
                    .method_22922(overlay)
                    .method_60803(light)
                    .method_22914(n.x, n.y, n.z);
        }
    }
}
