/*
 * Abstracts client-side lookup of a standalone model by its location.
 */
package com.quavemex.platform.services;

import net.minecraft.class_1087;
import net.minecraft.class_2960;

public interface IClientHelper {
    class_1087 getStandaloneModel(class_2960 modelLocation);
}
