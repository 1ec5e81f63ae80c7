/*
 * Gives Mod Menu a factory for the settings screen; the constructor reference receives the parent
 * screen that Mod Menu passes to the factory.
 */
package com.quavemex.fabric;

import com.quavemex.client.screen.FabulousFurnishedSettingsScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu 集成，通过模组菜单为 FF 设置屏幕提供入口点。
 */
public final class FabulousFurnishedModMenu implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return FabulousFurnishedSettingsScreen::new;
    }
}
