package net.fabricmc.fabric.api.client.model.loading.v1;

import net.minecraft.class_1087;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's FabricBakedModelManager (implemented by the client's baked model manager), written from the mod's callers. */
public interface FabricBakedModelManager {
    /** The baked model added by id through a model loading plugin (the missing model when there is none). */
    class_1087 getModel(class_2960 id);
}
