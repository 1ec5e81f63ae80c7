/*
 * Implements a jar block with the same FACING and ON_TABLE properties, placement rule and 8 by 8
 * by 8 shape as EmptyCoffeeCupBlock. Its only interaction is being picked up: on the server, when
 * player.method_18276() is true, it gives the item registered as SELF_ITEM_ID, falls back to
 * method_7328 if the inventory cannot take it, removes the block and plays a sound.
 */
package com.quavemex.block;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class EmptyCoffeeGlassJarBlock extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 ON_TABLE = class_2746.method_11825("on_table");

    /**
     * Resolved through the item registry on each pick-up. An unregistered id gives an empty stack,
     * so nothing is handed over, but the block is still removed.
     */
    private static final class_2960 SELF_ITEM_ID = class_2960.method_60655("fabulous-furnished", "empty_coffee_glass_jar");
    private static final class_265 SHAPE = class_2248.method_9541(4, 0, 4, 12, 8, 12);

    public EmptyCoffeeGlassJarBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(ON_TABLE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, ON_TABLE);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // ON_TABLE is false by default but set true on every placement.
        return this.method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153())
                .method_11657(ON_TABLE, true);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client returns field_5812 with no side effects. On the server, field_5811 is
        // returned when method_18276 is false.
        if (world.method_8608()) return class_1269.field_5812;
        if (player.method_18276()) {
            class_1799 give = new class_1799(class_7923.field_41178.method_10223(SELF_ITEM_ID));
            if (!give.method_7960()) {
                if (!player.method_31548().method_7394(give)) {
                    player.method_7328(give, false);
                }
            }
            world.method_8650(pos, false);
            world.method_8396(null, pos, class_3417.field_42581,
                    class_3419.field_15245, 0.8f, 1.0f);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }
    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }
}
