/*
 * Exposes a config screen factory hook that returns null instead of a function that builds a
 * screen.
 */
package com.quavemex.integration;

import java.util.function.Function;

import net.minecraft.class_437;

public class ModMenuIntegration {
    public Function<class_437, class_437> getModConfigScreenFactory() {
        // No config screen is provided
        return null;
    }
}
