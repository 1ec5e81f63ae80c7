package com.quavemex.forge;

import com.quavemex.client.screen.FabulousFurnishedSettingsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/**
 * Forge config screen factory — uses the custom settings screen.
 */
public final class FabulousFurnishedConfigScreenFactory {

    /**
     * Builds a new settings screen on each call and passes the parent screen to it.
     */
    public static Screen createConfigScreen(Minecraft minecraft, Screen parent) {
        return new FabulousFurnishedSettingsScreen(parent);
    }
}
