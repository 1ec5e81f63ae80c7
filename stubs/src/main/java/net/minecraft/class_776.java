package net.minecraft;

/** Stand-in for Minecraft's BlockRenderManager, written from the mod's callers. */
public class class_776 {
    private final class_1092 models;
    private final class_778 modelRenderer = new class_778();

    public class_776(class_1092 models) {
        this.models = models;
    }

    /** getModel: the baked model of a block state. */
    public class_1087 method_3349(class_2680 state) {
        return models.getBlockModel(state);
    }

    /** getModelRenderer */
    public class_778 method_3350() {
        return modelRenderer;
    }
}
