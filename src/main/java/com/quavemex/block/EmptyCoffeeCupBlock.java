/*
 * Implements a small cup block with one fixed shape that can be picked back up or turned into a
 * filled cup. When player.method_18276() is true on the server, using the block gives the
 * registered empty_coffee_cup item and removes the block. Using a coffee_glass_jar stack swaps the
 * block for the registered coffee_cup block, copying FACING and ON_TABLE. When method_7337 is
 * false it also takes one jar and gives back an empty_coffee_glass_jar item. Every block and item
 * is looked up by id in the fabulous-furnished namespace at call time.
 */
package com.quavemex.block;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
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
import net.minecraft.class_9062;

public class EmptyCoffeeCupBlock extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * False in the default state but true for every placed block; it is only copied into the
     * replacement block here.
     */
    public static final class_2746 ON_TABLE = class_2746.method_11825("on_table");

    /**
     * Serves as both outline and collision: an 8 by 8 footprint from 4 to 12, 8 high, whatever
     * FACING holds.
     */
    private static final class_265 SHAPE = class_2248.method_9541(4, 0, 4, 12, 8, 12);

    public EmptyCoffeeCupBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043).method_11657(ON_TABLE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, ON_TABLE);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces opposite the placement context's direction and always marks ON_TABLE true.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153()).method_11657(ON_TABLE, true);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8608()) return class_1269.field_5812;
        // When method_18276 is false, the method returns field_5811 and nothing changes.
        if (player.method_18276()) {
            // 拿起空咖啡杯，找不到物品就只移除方块
            class_1799 give = new class_1799(class_7923.field_41178.method_10223(
                    class_2960.method_60655("fabulous-furnished", "empty_coffee_cup")));
            if (!give.method_7960()) {
                if (!player.method_31548().method_7394(give)) {
                    // method_7328 is the fallback when method_7394 returns false.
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

    /**
     * Compares item ids as strings, so only fabulous-furnished:coffee_glass_jar matches, and any
     * other stack returns field_47731 with no change. On the client a matching jar still returns
     * field_47728 without acting.
     */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
                                      class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_2960 jarId = class_2960.method_60655("fabulous-furnished", "coffee_glass_jar");
        String handId = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        if (handId.equals(jarId.toString())) {
            if (!world.method_8608()) {
                // 替换为咖啡杯方块
                class_2960 coffeeCupBlockId = class_2960.method_60655("fabulous-furnished", "coffee_cup");
                class_2248 coffeeCupBlock = class_7923.field_41175.method_10223(coffeeCupBlockId);
                // When the lookup gives class_2246.field_10124, the id did not resolve and the
                // block stays as it is, but the sound and the jar exchange below still run.
                if (coffeeCupBlock != class_2246.field_10124) {
                    // CoffeeCupBlock.FACING and ON_TABLE must accept the values copied from this
                    // block's state.
                    world.method_8652(pos, coffeeCupBlock.method_9564()
                            .method_11657(CoffeeCupBlock.FACING, state.method_11654(FACING))
                            .method_11657(CoffeeCupBlock.ON_TABLE, state.method_11654(ON_TABLE)), 3);
                }
                world.method_8396(null, pos, class_3417.field_14826,
                        class_3419.field_15245, 0.8f, 1.0f);
                // The jar is consumed and the empty jar given only when method_7337 is false;
                // otherwise the held stack is untouched.
                if (!player.method_7337()) {
                    stack.method_7934(1);
                    // 给空罐子
                    class_2960 emptyJarId = class_2960.method_60655("fabulous-furnished", "empty_coffee_glass_jar");
                    class_1799 emptyJar = new class_1799(class_7923.field_41178.method_10223(emptyJarId));
                    if (!emptyJar.method_7960()) {
                        if (!player.method_31548().method_7394(emptyJar)) {
                            player.method_7328(emptyJar, false);
                        }
                    }
                }
            }
            return class_9062.field_47728;
        }
        return class_9062.field_47731;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { return SHAPE; }
}
