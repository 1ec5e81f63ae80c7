/*
 * Stairs block that hands its parent the base block's default state together with the given
 * settings.
 */
package com.quavemex.block;

import net.minecraft.class_2248;
import net.minecraft.class_2510;
import net.minecraft.class_4970;

public class CustomStairBlock extends class_2510 {
    public CustomStairBlock(class_2248 baseBlock, class_4970.class_2251 properties) {
        super(baseBlock.method_9564(), properties);
    }
}
