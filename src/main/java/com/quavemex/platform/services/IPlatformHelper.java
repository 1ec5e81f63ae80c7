package com.quavemex.platform.services;

import java.nio.file.Path;

import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3908;

/**
 * Loader-specific facts and actions behind one interface. openMenuWithBlockPos sends a block
 * position along with the menu, the same kind of extra data that BlockPosMenuFactory menus are
 * created with.
 */
public interface IPlatformHelper {
    /**
     * Gets the name of the current platform
     * @return The name of the current platform.
     */
    String getPlatformName();

    /**
     * Checks if a mod with the given id is loaded.
     * @param modId The mod to check if it is loaded.
     * @return True if the mod is loaded, false otherwise.
     */
    boolean isModLoaded(String modId);

    /**
     * Check if the game is currently in a development environment.
     * @return True if in a development environment, false otherwise.
     */
    boolean isDevelopmentEnvironment();

    /**
     * Check if the env is client.
     * @return True if client, false if server.
     */
    boolean isClient();

    /**
     * Check if the env is Datagen.
     * @return True if in a Datagen environment, false otherwise.
     */
    boolean isDatagen();

    /**
     * Get configDir.The path where all of the game configs are.
     * @return configDir
     */
    Path configDir();

    /**
     * 在服务端为 {@code class_3222} 玩家打开带有 BlockPos 数据的菜单。
     */
    void openMenuWithBlockPos(class_3222 player, class_3908 provider, class_2338 pos);
}
