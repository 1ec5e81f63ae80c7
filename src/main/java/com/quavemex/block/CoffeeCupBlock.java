/*
 * Defines a cup block whose state carries FACING and ON_TABLE, fixed when it is placed. Using it
 * branches on player.method_18276(): when true, the block is removed and a coffee_cup item is
 * handed back; when false, the player gets a short class_1293 effect and the block is swapped for
 * empty_coffee_cup with both properties copied over. Both blocks are fetched from the registries
 * by id at use time, and the outline and collision shapes share one box.
 */
package com.quavemex.block;

import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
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

public class CoffeeCupBlock extends class_2248 {
    /**
     * Both properties are copied onto EmptyCoffeeCupBlock's matching properties in method_55766,
     * so that class must declare them too.
     */
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 ON_TABLE = class_2746.method_11825("on_table");

    /**
     * Measured in block units, this box spans 0.25 to 0.75 on x and z, a centered half-width, and
     * 0 to 0.5 in height.
     */
    private static final class_265 SHAPE = class_259.method_1081(0.25, 0,   0.25, 0.75, 0.5, 0.75);

    public CoffeeCupBlock(class_4970.class_2251 settings) {
        super(settings);
        // Defaults to ON_TABLE false, but method_9605 always sets it true, so false only persists
        // on states built without that method.
        this.method_9590(this.method_9564()
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(ON_TABLE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The method_11657 calls in the constructor and in method_9605 depend on both properties
        // being registered here.
        builder.method_11667(FACING, ON_TABLE);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // FACING is taken as the method_10153 of ctx.method_8042().
        return this.method_9564()
            .method_11657(FACING, ctx.method_8042().method_10153())
            .method_11657(ON_TABLE, true);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Returns before any change while world.method_8608() holds, so every edit below runs only
        // when it is false.
        if (world.method_8608()) return class_1269.field_5812;

        if (player.method_18276()) {
            // Give the coffee cup back
            class_2960 givenId = class_2960.method_60655("fabulous-furnished", "coffee_cup");
            // The item is resolved by id on every use rather than held as a field.
            class_1792 given = class_7923.field_41178.method_10223(givenId);
            // If the lookup yields class_1802.field_8162, nothing is given, but the block is still
            // removed below. When method_7394 returns false, the stack goes to method_7328 instead.
            if (given != class_1802.field_8162) {
                class_1799 out = new class_1799(given);
                if (!player.method_31548().method_7394(out)) {
                    player.method_7328(out, false);
                }
            }
            world.method_8650(pos, false);
            world.method_8396(null, pos, class_3417.field_42581, class_3419.field_15245, 0.8F, 1.0F);
            return class_1269.field_5812;
        }

        // Apply a brief effect, then transform into empty_coffee_cup
        if (player != null) player.method_6092(new class_1293(class_1294.field_5922, 1, 4, false, false));
        class_2960 emptyId = class_2960.method_60655("fabulous-furnished", "empty_coffee_cup");
        // The block is looked up by id and compared with class_2246.field_10124 to detect a failed
        // lookup.
        class_2248 empty = class_7923.field_41175.method_10223(emptyId);
        if (empty != class_2246.field_10124) {
            // This passes flag 3 and keeps the cup's orientation and ON_TABLE value across the
            // swap.
            world.method_8652(pos, empty.method_9564()
                .method_11657(EmptyCoffeeCupBlock.FACING, state.method_11654(FACING))
                .method_11657(EmptyCoffeeCupBlock.ON_TABLE, state.method_11654(ON_TABLE)), 3);
        }
        // The sound and field_5812 follow even when the lookup failed and the full cup stayed in
        // place.
        world.method_8396(null, pos, class_3417.field_14559, class_3419.field_15248, 0.5F, 1.0F);
        return class_1269.field_5812;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }
}
