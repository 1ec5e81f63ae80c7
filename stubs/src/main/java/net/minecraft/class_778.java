package net.minecraft;

import org.joml.Matrix4f;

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
            writeQuad(matrices.method_23760(), consumer, quad, FULL_LIGHT);
        }
        for (class_2350 face : FACES) {
            random.method_43052(seed);
            for (class_777 quad : model.method_4707(state, face, random)) {
                writeQuad(matrices.method_23760(), consumer, quad, FULL_LIGHT);
            }
        }
    }

    /** renderModel */
    public void method_3367(class_4587.class_4665 entry, class_4588 consumer, class_2680 state, class_1087 model,
                            float red, float green, float blue, int light, int overlay) {
        class_5819 random = class_5819.method_43047();
        long seed = 42L;
        random.method_43052(seed);
        for (class_777 quad : model.method_4707(state, null, random)) {
            writeQuad(entry, consumer, quad, light);
        }
        for (class_2350 face : FACES) {
            random.method_43052(seed);
            for (class_777 quad : model.method_4707(state, face, random)) {
                writeQuad(entry, consumer, quad, light);
            }
        }
    }

    /** The quad's vertices through the matrix, with their UVs and the light (colour, overlay and normals are not kept by the stand-in's buffers). */
    private static void writeQuad(class_4587.class_4665 entry, class_4588 consumer, class_777 quad, int light) {
        Matrix4f position = entry.method_23761();
        int[] data = quad.method_3357();
        for (int i = 0; i < 4; i++) {
            int base = i * 8;
            consumer.method_22918(position, Float.intBitsToFloat(data[base]), Float.intBitsToFloat(data[base + 1]), Float.intBitsToFloat(data[base + 2]))
                    .method_22913(Float.intBitsToFloat(data[base + 4]), Float.intBitsToFloat(data[base + 5]))
                    .method_60803(light);
        }
    }
}
