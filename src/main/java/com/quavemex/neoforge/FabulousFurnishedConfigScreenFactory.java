package com.quavemex.neoforge;

import com.quavemex.client.screen.FabulousFurnishedSettingsScreen;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Factory for creating the FF settings screen from the mod list
 * (Mods → Fabulous Furnished → Config).
 */
public final class FabulousFurnishedConfigScreenFactory implements IConfigScreenFactory {

    /**
     * NeoForge calls this when the Config button is pressed in the mod list, and each call builds
     * a fresh settings screen.
     */
    @Override
    public Screen createScreen(final ModContainer container, final Screen modListScreen) {
        return new FabulousFurnishedSettingsScreen(modListScreen);
    }
}
