/*
 * Goes over a 32 by 32 area from the origin and, in each column, checks the topmost block. Where
 * that block is field_10449 and the orangeTulip state can survive there, it replaces it with
 * orangeTulip, and returns whether any column changed.
 */
package com.quavemex.worldgen;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_5281;
import net.minecraft.class_5821;

public final class MaplePoppyReplacementFeature extends class_3031<class_3111> {
    public MaplePoppyReplacementFeature() {
        super(class_3111.field_24893);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 level = context.method_33652();
        class_2338 origin = context.method_33655();
        class_2338.class_2339 cursor = new class_2338.class_2339();
        class_2680 orangeTulip = class_2246.field_10048.method_9564();
        boolean replacedAny = false;

        for (int offsetX = 0; offsetX < 32; offsetX++) {
            for (int offsetZ = 0; offsetZ < 32; offsetZ++) {
                int x = origin.method_10263() + offsetX;
                int z = origin.method_10260() + offsetZ;
                // The heightmap height is the first free level, so minus one is the column's
                // topmost block.
                int y = level.method_8624(class_2902.class_2903.field_13194, x, z) - 1;
                cursor.method_10103(x, y, z);

                if (level.method_8320(cursor).method_27852(class_2246.field_10449) && orangeTulip.method_26184(level, cursor)) {
                    // Flag 2 sends the change to clients without neighbour updates.
                    level.method_8652(cursor, orangeTulip, 2);
                    replacedAny = true;
                }
            }
        }

        return replacedAny;
    }
}
