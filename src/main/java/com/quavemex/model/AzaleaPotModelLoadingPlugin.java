package com.quavemex.model;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Client model loading plugin; currently a no-op hook.
 */
@OnlyIn(Dist.CLIENT)
public class AzaleaPotModelLoadingPlugin {
    @SuppressWarnings("unused")
    private static final String MOD_ID = "fabulous-furnished";

    /**
     * Ignores its context argument; calling it has no effect.
     */
    public void onInitializeModelLoader(Object pluginContext) {
    }
}
