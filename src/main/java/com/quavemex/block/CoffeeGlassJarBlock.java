/*
 * Makes a small jar decoration block that faces the placer and is flagged on_table when placed. On
 * the server, a sneaking empty-hand use gives the jar item back, dropping it if the inventory is
 * full, and removes the block with a sound. All other uses pass. The outline and collision shapes
 * are the same centered half-height box.
 */
package com.quavemex.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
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
import net.minecraft.class_9062;

public class CoffeeGlassJarBlock extends class_2248 {

    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Defaults to false and is set true on every player placement; this class only stores it in
     * the state.
     */
    public static final class_2746 ON_TABLE = class_2746.method_11825("on_table");

    /** Registry path of this block's item, used to give items back on shift-interact. */
    private static final class_2960 SELF_ITEM_ID = class_2960.method_60655(
            "fabulous-furnished", "coffee_glass_jar");

    /**
     * Measured in block units: 0.25 to 0.75 on x and z and half a block tall, the same as pixels 4
     * to 12 and 0 to 8.
     */
    private static final class_265 SHAPE = class_259.method_1081(0.25, 0.0, 0.25, 0.75, 0.5, 0.75);

    public CoffeeGlassJarBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(ON_TABLE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, ON_TABLE);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is the opposite of the placer's horizontal facing, so the jar turns toward them.
        return method_9564()
                .method_11657(FACING, ctx.method_8042().method_10153())
                .method_11657(ON_TABLE, true);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // The client only reports success; inventory and world changes happen on the server.
        if (world.method_8608()) return class_1269.field_5812;

        if (player.method_18276()) {
            // An id that is not registered looks up as air, so the check below keeps an empty
            // stack from being given.
            class_1792 selfItem = class_7923.field_41178.method_10223(SELF_ITEM_ID);
            if (selfItem != class_1802.field_8162) {
                class_1799 give = new class_1799(selfItem);
                // If the inventory cannot take the stack, it is dropped at the player instead.
                if (!player.method_31548().method_7394(give)) {
                    player.method_7328(give, false);
                }
            }
            // Removing the block this way yields no normal drops, so the stack given above is the
            // only item returned.
            world.method_8650(pos, false);
            world.method_8396(null, pos, class_3417.field_42581, class_3419.field_15245, 0.8f, 1.0f);
            return class_1269.field_5812;
        }
        // A non-sneaking use leaves the jar in place.
        return class_1269.field_5811;
    }

    /** Item interactions always fall through to the default handling. */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        String handId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        if (!handId.equals(SELF_ITEM_ID.toString())) {
            return class_9062.field_47731;
        }
        return class_9062.field_47731;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Collision uses the outline box, so entities bump into the jar's real size rather than a
        // full cube.
        return SHAPE;
    }
}
