package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1087;
import net.minecraft.class_1091;

/** Stand-in for Fabric API's ModelModifier, written from the mod's callers. */
public final class ModelModifier {
    private ModelModifier() {
    }

    @FunctionalInterface
    public interface AfterBake {
        /** Returns the model to use instead of the one just baked (or that model itself). */
        class_1087 modifyModelAfterBake(class_1087 model, Context context);

        interface Context {
            /** The top-level model id (block state variant, inventory or added model), or null. */
            class_1091 topLevelId();
        }
    }
}
