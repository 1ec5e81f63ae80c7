/*
 * Passes class_8177.field_42823 and the caller's settings to class_2323; no other behaviour is
 * added.
 */
package com.quavemex.block;

import net.minecraft.class_2323;
import net.minecraft.class_4970;
import net.minecraft.class_8177;

public class FFDoorBlock extends class_2323 {
    public FFDoorBlock(class_4970.class_2251 properties) {
        super(class_8177.field_42823, properties);
    }
}
