/*
 * Answers the shared platform interface's loader questions for Fabric. Mod presence, development
 * mode, client side and the config directory come straight from FabricLoader, and data generation
 * is detected from a system property. Menus that need a block position are opened through Fabric's
 * extended screen handler factory, so the position travels with the open request.
 */
package com.quavemex.fabric.platform;

import com.quavemex.platform.services.IPlatformHelper;

import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

/**
 * 平台助手的Fabric实现。
 */
public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    @Override
    public boolean isClient() {
        // True only on the physical client; a dedicated server reports EnvType.SERVER and gets
        // false.
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT;
    }

    @Override
    public boolean isDatagen() {
        // Any value of the property counts, so only its absence means data generation is off.
        return System.getProperty("fabric-api.datagen") != null;
    }

    @Override
    public Path configDir() {
        return FabricLoader.getInstance().getConfigDir();
    }

    /**
     * The position is the opening data that the extended menu type of FabricRegistryHelper reads.
     */
    @Override
    public void openMenuWithBlockPos(class_3222 player, class_3908 provider, class_2338 pos) {
        // The anonymous factory wraps provider: the title and the menu itself come from provider
        // unchanged, and Fabric's extended factory adds pos as the opening data sent to the
        // client.
        player.method_17355(new ExtendedScreenHandlerFactory<class_2338>() {
            @Override
            public class_2338 getScreenOpeningData(class_3222 serverPlayer) {
                return pos;
            }

            @Override
            public class_2561 method_5476() {
                return provider.method_5476();
            }

            @Override
            public class_1703 method_17357(int syncId, class_1661 inventory, class_1657 menuPlayer) {
                return provider.method_17357(syncId, inventory, menuPlayer);
            }
        });
    }
}
