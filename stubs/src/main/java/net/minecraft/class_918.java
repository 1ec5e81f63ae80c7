package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

/**
 * Stand-in for Minecraft's ItemRenderer, written from the mod's callers: draws an item's model into the
 * cutout layer and keeps a record of each item drawn (stack, position matrix) in {@link #rendered}.
 */
public class class_918 {
    /** One item drawn: a copy of the stack and the position matrix it was drawn with. */
    public record Rendered(class_1799 stack, Matrix4f matrix) {
    }

    public final List<Rendered> rendered = new ArrayList<>();
    private final class_1092 models;

    public class_918(class_1092 models) {
        this.models = models;
    }

    /** renderItem */
    public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
                             class_4597 vertexConsumers, class_1937 world, int seed) {
        if (stack.method_7960()) {
            return;
        }
        rendered.add(new Rendered(stack.method_7972(), new Matrix4f(matrices.method_23760().method_23761())));
        class_1087 model = models.getItemModel(stack.method_7909());
        new class_778().method_3367(matrices.method_23760(), vertexConsumers.getBuffer(class_1921.method_23581()), null, model,
                1f, 1f, 1f, light, overlay);
    }
}
