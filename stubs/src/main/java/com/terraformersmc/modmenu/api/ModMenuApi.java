package com.terraformersmc.modmenu.api;

/** Stand-in for Mod Menu's ModMenuApi, written from the mod's callers (standin.client.ModMenuHost takes it). */
public interface ModMenuApi {
    /** By default a mod has no config screen (the factory gives null). */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
