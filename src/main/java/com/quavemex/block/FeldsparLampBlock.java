/*
 * Adds no behaviour to class_2248; everything comes from the settings passed to the constructor.
 */
package com.quavemex.block;

import net.minecraft.class_2248;
import net.minecraft.class_4970;

public class FeldsparLampBlock extends class_2248 {

    public FeldsparLampBlock(class_4970.class_2251 settings) {
        super(settings);
    }
}
