/*
 * Passes class_8177.field_42823 to class_2533, the same first argument that FFDoorBlock gives
 * class_2323.
 */
package com.quavemex.block;

import net.minecraft.class_2533;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class FFTrapDoorBlock extends class_2533 {
    public FFTrapDoorBlock(class_4970.class_2251 properties) {
        super(class_8177.field_42823, properties);
    }
}
