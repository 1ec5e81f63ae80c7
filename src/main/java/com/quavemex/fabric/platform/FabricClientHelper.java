/*
 * Looks up a standalone baked model by its identifier on the client, reaching it through the game
 * client's model manager treated as Fabric's FabricBakedModelManager.
 */
package com.quavemex.fabric.platform;

import com.quavemex.platform.services.IClientHelper;

import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.minecraft.class_1087;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * 客户端助手的Fabric实现。
 */
public class FabricClientHelper implements IClientHelper {

    @Override
    public class_1087 getStandaloneModel(class_2960 modelId) {
        return ((FabricBakedModelManager) class_310.method_1551().method_1554()).getModel(modelId);
    }

}
