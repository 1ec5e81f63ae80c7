/*
 * Hands the given class_8813, such as one from FFTreeGrowers, and the settings straight to
 * class_2473.
 */
package com.quavemex.block;

import net.minecraft.class_2473;
import net.minecraft.class_4970;
import net.minecraft.class_8813;

public class FFSaplingBlock extends class_2473 {
    public FFSaplingBlock(class_8813 treeGrower, class_4970.class_2251 properties) {
        super(treeGrower, properties);
    }
}
