/*
 * Slab block that only forwards its block settings to the parent constructor.
 */
package com.quavemex.block;

import net.minecraft.class_2482;
import net.minecraft.class_4970;

public class CustomSlabBlock extends class_2482 {
    public CustomSlabBlock(class_4970.class_2251 properties) {
        super(properties);
    }
}
