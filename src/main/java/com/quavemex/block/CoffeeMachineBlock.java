/*
 * Defines a four-way facing coffee machine block whose whole machine state lives in four
 * block-state properties: facing, jar present, brew stage 0 to 5, and coffee ready. Right-click
 * handling runs only on the server and tries, in fixed order, removing the jar, inserting a jar,
 * adding cocoa to start brewing, and pouring into an empty cup. The first branch whose conditions
 * match rewrites the state with flag 3 and returns. Each machine also gets a block entity, and a
 * server-only ticker forwards every tick to that entity's serverTick.
 */
package com.quavemex.block;

import com.quavemex.block.entity.CoffeeMachineBlockEntity;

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
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class CoffeeMachineBlock extends class_2248 implements class_2343 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 HAS_JAR = class_2746.method_11825("has_jar");
    /**
     * Seven values. This class only ever writes 0, 1 or 5, and stage 5 together with HAS_COFFEE is
     * what counts as a finished brew.
     */
    public static final class_2758 STAGE = class_2758.method_11867("stage",0,5);
    public static final class_2746 HAS_COFFEE = class_2746.method_11825("has_coffee");

    private static final class_2960 EMPTY_JAR_ID = class_2960.method_60655("fabulous-furnished", "empty_coffee_glass_jar");
    private static final class_2960 FILLED_JAR_ID = class_2960.method_60655("fabulous-furnished", "coffee_glass_jar");
    private static final class_2960 EMPTY_CUP_ITEM_ID = class_2960.method_60655("fabulous-furnished", "empty_coffee_cup");
    private static final class_2960 COFFEE_CUP_ITEM_ID = class_2960.method_60655("fabulous-furnished", "coffee_cup");
    private static final class_2960 COCOA_ID = class_2960.method_60655("minecraft", "cocoa_beans");

    /**
     * The north and south boxes are identical, 8 pixels wide on x (4 to 12) and 12 deep on z (2 to
     * 14). West and east swap the axes, so the footprint turns with the block.
     */
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(4.0, 0.0, 2.0, 12.0, 16.0, 14.0);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(4.0, 0.0, 2.0, 12.0, 16.0, 14.0);
    private static final class_265 SHAPE_WEST  = class_2248.method_9541(2.0, 0.0, 4.0, 14.0, 16.0, 12.0);
    private static final class_265 SHAPE_EAST  = class_2248.method_9541(2.0, 0.0, 4.0, 14.0, 16.0, 12.0);

    public CoffeeMachineBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(HAS_JAR, false)
                .method_11657(STAGE, 0)
                .method_11657(HAS_COFFEE, false)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, HAS_JAR, STAGE, HAS_COFFEE);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces opposite the placement context's horizontal direction, so a player looking north
        // places a machine facing south, toward them.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(FACING)) {
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11039 -> SHAPE_WEST;
            case field_11034 -> SHAPE_EAST;
            // Unreachable for a horizontal facing property, but the switch must be exhaustive to
            // compile.
            default          -> SHAPE_NORTH;
        };
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client reports success without changing anything. All state changes happen on the
        // server and reach clients through the flag-3 state update.
        if (world.method_8608()) return class_1269.field_5812;

        boolean hasJar = state.method_11654(HAS_JAR);
        int stage = state.method_11654(STAGE);
        boolean hasCoffee = state.method_11654(HAS_COFFEE);
        class_1799 hand = player.method_6047();
        String handId = class_7923.field_41178.method_10221(hand.method_7909()).toString();
        boolean handEmpty = player.method_6047().method_7960();

        // --- Remove jar ---
        if (hasJar && (player.method_18276() || handEmpty)) {
            // Removing at stages 1 to 4 returns an empty jar and resets the stage, so any brew in
            // progress is lost.
            boolean giveFilled = (stage == 5 && hasCoffee);

            // Reset state
            world.method_8652(pos, state.method_11657(HAS_JAR, false).method_11657(HAS_COFFEE, false).method_11657(STAGE, 0), 3);
            world.method_8396(null, pos, class_3417.field_42581, class_3419.field_15245, 0.8f, 1.0f);

            // Give the proper jar
            class_1792 giveItem = class_7923.field_41178.method_10223(giveFilled ? FILLED_JAR_ID : EMPTY_JAR_ID);
            // A registry lookup for an unregistered id yields air, and the guard then gives
            // nothing while the state is still reset.
            if (giveItem != class_1802.field_8162) {
                class_1799 give = new class_1799(giveItem);
                // If the inventory has no room, the item is dropped into the world instead.
                if (!player.method_31548().method_7394(give)) {
                    player.method_7328(give, false);
                }
            }
            return class_1269.field_5812;
        }

        // --- Add jar ---
        if (!player.method_18276() && !hasJar && stage == 0 &&
                (handId.equals(EMPTY_JAR_ID.toString()) || handId.equals(FILLED_JAR_ID.toString()))) {
            boolean filled = handId.equals(FILLED_JAR_ID.toString());
            // A filled jar goes in as stage 5 with coffee, so taking out a filled jar and putting
            // it back keeps it ready.
            world.method_8652(pos, state.method_11657(HAS_JAR, true).method_11657(HAS_COFFEE, filled).method_11657(STAGE, filled ? 5 : 0), 3);
            // Creative players keep their item.
            if (!player.method_7337()) hand.method_7934(1);
            world.method_8396(null, pos, class_3417.field_42581, class_3419.field_15245, 0.8f, 1.0f);
            return class_1269.field_5812;
        }

        // --- Start brewing ---
        if (!player.method_18276() && hasJar && stage == 0 && handId.equals(COCOA_ID.toString())) {
            // Only moves the stage to 1. Nothing in this class raises it to 5.
            world.method_8652(pos, state.method_11657(STAGE, 1), 3);
            if (!player.method_7337()) hand.method_7934(1);
            world.method_8396(null, pos, class_3417.field_28291, class_3419.field_15245, 0.5f, 1.0f);
            return class_1269.field_5812;
        }

        // --- Pour coffee into cup ---
        if (!player.method_18276() && hasCoffee && hasJar && handId.equals(EMPTY_CUP_ITEM_ID.toString())) {
            class_1792 cupItem = class_7923.field_41178.method_10223(COFFEE_CUP_ITEM_ID);
            // If the cup item is not registered, the click still reports success but nothing is
            // consumed and the state does not change.
            if (cupItem != class_1802.field_8162) {
                class_1799 cup = new class_1799(cupItem);
                if (!player.method_7337()) hand.method_7934(1);
                if (!player.method_31548().method_7394(cup)) {
                    player.method_7328(cup, false);
                }

                // Reset coffee state
                world.method_8652(pos, state.method_11657(HAS_COFFEE, false).method_11657(STAGE, 0), 3);
                world.method_8396(null, pos, class_3417.field_42581, class_3419.field_15245, 0.8f, 1.0f);
            }
            return class_1269.field_5812;
        }

        // Lets the interaction fall through to other handling when no branch matched.
        return class_1269.field_5811;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CoffeeMachineBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returning null on the client means no client-side ticking at all.
        if (world.method_8608()) return null;
        return (lvl, pos, st, be) -> {
            // The pattern check is needed because the generic ticker type is not tied to this
            // block entity class. The world is then cast to the server world, which holds because
            // the ticker exists only on the server.
            if (be instanceof CoffeeMachineBlockEntity machine) {
                machine.serverTick((class_3218) lvl, pos, st);
            }
        };
    }
}
