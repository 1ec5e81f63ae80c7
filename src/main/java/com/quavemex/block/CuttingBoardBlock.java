/*
 * Implements a board block that keeps one item in its CuttingBoardBlockEntity and turns that item
 * into other items when it is used with a KnifeItem. On the server, using a non-empty stack does
 * one of two things. If the board is empty, it places a single copy of the stack on the board. If
 * the held item is a knife and the board holds something, it processes the stored item: two
 * special items are consumed with a world effect, RECIPES drops a random number of outputs, and
 * any other item is handed back at a higher knife cost. method_55766, which takes no stack, gives
 * back the stored item, and replacing the block with a different block drops it.
 */
package com.quavemex.block;

import com.quavemex.block.entity.CuttingBoardBlockEntity;
import com.quavemex.item.KnifeItem;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7260;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class CuttingBoardBlock extends class_2237 {

    /**
     * Built from the settings constructor; method_53969 and getCodec both return this same
     * instance.
     */
    public static final MapCodec<CuttingBoardBlock> CODEC = method_54094(CuttingBoardBlock::new);

    @Override
    public MapCodec<CuttingBoardBlock> method_53969() {
        return CODEC;
    }
    /**
     * Only the horizontal value stored here matters: method_9530 reads it to choose between the
     * two outlines.
     */
    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * Outline for north or south: x from 1 to 15, z from 3 to 13, height 1 in method_9541 units;
     * SHAPE_EW is the same box with x and z swapped.
     */
    private static final class_265 SHAPE_NS = class_2248.method_9541(1, 0, 3, 15, 1, 13);

    private static final class_265 SHAPE_EW = class_2248.method_9541(3, 0, 1, 13, 1, 15);

    /**
     * One cutting result: the output item and an inclusive count range from min to max, read only
     * in method_55765.
     */
    private record CuttingRecipe(class_1792 output, int min, int max) {}

    /**
     * Keyed by input item and filled once in the static block, then only read; every key is put
     * once, so no entry overwrites another. Some outputs are keys too: field_17522 yields
     * field_8497, which has its own entry, and field_17533 yields field_8551, so those results can
     * be cut a second time.
     */
    private static final Map<class_1792, CuttingRecipe> RECIPES = new HashMap<>();

    static {
        // Entries with min equal to max give a fixed count, because the random bound in
        // method_55765 becomes 1.
        RECIPES.put(class_1802.field_8229, new CuttingRecipe(class_1802.field_8861, 2, 4));
        RECIPES.put(class_1802.field_17522, new CuttingRecipe(class_1802.field_8497, 4, 6));
        RECIPES.put(class_1802.field_17531, new CuttingRecipe(class_1802.field_8479, 2, 4));
        RECIPES.put(class_1802.field_8602, new CuttingRecipe(class_1802.field_8317, 1, 1));
        RECIPES.put(class_1802.field_8491, new CuttingRecipe(class_1802.field_8192, 2, 2));
        RECIPES.put(class_1802.field_17511, new CuttingRecipe(class_1802.field_8330, 2, 2));
        RECIPES.put(class_1802.field_17502, new CuttingRecipe(class_1802.field_8264, 2, 2));
        RECIPES.put(class_1802.field_17510, new CuttingRecipe(class_1802.field_8446, 2, 2));
        RECIPES.put(class_1802.field_17509, new CuttingRecipe(class_1802.field_8492, 2, 2));
        RECIPES.put(class_1802.field_8511, new CuttingRecipe(class_1802.field_8099, 1, 1));
        RECIPES.put(class_1802.field_19044, new CuttingRecipe(class_1802.field_8276, 4, 4));
        RECIPES.put(class_1802.field_42695, new CuttingRecipe(class_1802.field_8492, 2, 2));
        RECIPES.put(class_1802.field_17518, new CuttingRecipe(class_1802.field_46249, 2, 2));
        RECIPES.put(class_1802.field_8497, new CuttingRecipe(class_1802.field_46250, 2, 2));
        RECIPES.put(class_1802.field_17513, new CuttingRecipe(class_1802.field_8345, 2, 2));
        RECIPES.put(class_1802.field_17499, new CuttingRecipe(class_1802.field_8273, 2, 2));
        RECIPES.put(class_1802.field_8828, new CuttingRecipe(class_1802.field_8777, 9, 9));
        RECIPES.put(class_1802.field_8354, new CuttingRecipe(class_1802.field_8135, 9, 9));
        RECIPES.put(class_1802.field_17527, new CuttingRecipe(class_1802.field_8264, 3, 3));
        RECIPES.put(class_1802.field_17529, new CuttingRecipe(class_1802.field_8330, 3, 3));
        RECIPES.put(class_1802.field_17526, new CuttingRecipe(class_1802.field_8296, 3, 3));
        RECIPES.put(class_1802.field_8786, new CuttingRecipe(class_1802.field_8276, 2, 4));
        RECIPES.put(class_1802.field_17501, new CuttingRecipe(class_1802.field_8851, 2, 2));
        RECIPES.put(class_1802.field_17500, new CuttingRecipe(class_1802.field_8669, 2, 2));
        RECIPES.put(class_1802.field_17515, new CuttingRecipe(class_1802.field_8226, 2, 2));
        RECIPES.put(class_1802.field_17525, new CuttingRecipe(class_1802.field_8192, 2, 2));
        RECIPES.put(class_1802.field_17514, new CuttingRecipe(class_1802.field_8446, 2, 2));
        RECIPES.put(class_1802.field_17512, new CuttingRecipe(class_1802.field_8446, 2, 2));
        RECIPES.put(class_1802.field_8880, new CuttingRecipe(class_1802.field_8264, 2, 2));
        RECIPES.put(class_1802.field_21990, new CuttingRecipe(class_1802.field_8632, 2, 2));
        RECIPES.put(class_1802.field_21989, new CuttingRecipe(class_1802.field_8264, 2, 2));
        RECIPES.put(class_1802.field_17524, new CuttingRecipe(class_1802.field_8408, 2, 2));
        RECIPES.put(class_1802.field_8689, new CuttingRecipe(class_1802.field_8600, 1, 3));
        RECIPES.put(class_1802.field_37513, new CuttingRecipe(class_1802.field_8600, 7, 9));
        RECIPES.put(class_1802.field_8471, new CuttingRecipe(class_1802.field_8317, 1, 2));
        RECIPES.put(class_1802.field_8256, new CuttingRecipe(class_1802.field_8317, 2, 3));
        RECIPES.put(class_1802.field_8561, new CuttingRecipe(class_1802.field_8317, 2, 3));
        RECIPES.put(class_1802.field_8551, new CuttingRecipe(class_1802.field_8226, 1, 1));
        RECIPES.put(class_1802.field_17533, new CuttingRecipe(class_1802.field_8551, 9, 9));
    }

    /**
     * Returns the same CODEC instance as method_53969.
     */
    protected MapCodec<? extends class_2237> getCodec() {
        return CODEC;
    }

    public CuttingBoardBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state faces field_11043; method_9605 replaces it with the placement
        // direction.
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FACING is the only property these states carry.
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The board faces the opposite of the direction taken from the placement context.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CuttingBoardBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /**
     * Order matters here. An empty stack passes at once so method_55766 can handle it. The client
     * returns field_47728 without touching the board, so every change happens on the server. The
     * knife check needs a stored item, so a knife used on an empty board falls through and is
     * itself placed as the stored item.
     */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        if (stack.method_7960()) return class_9062.field_47731;

        if (world.method_8608()) {
            return class_9062.field_47728;
        }

        // With any other block entity, or none, the method ends with field_47731.
        class_2586 be = world.method_8321(pos);
        if (be instanceof CuttingBoardBlockEntity board) {
            // 刀具切物
            if (stack.method_7909() instanceof KnifeItem && board.hasItem()) {
                class_1799 onBoard = board.getStoredItem();

                // 砧板上放着砧板时爆炸
                if (ModBlocks.CUTTING_BOARDS.contains(class_2248.method_9503(onBoard.method_7909()))) {
                    board.removeItem();
                    world.method_8437(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 3.0f, class_1937.class_7867.field_40889);
                    return class_9062.field_47728;
                }

                // 在周围召唤一百只监守者
                if (onBoard.method_31574(class_1802.field_38219)) {
                    board.removeItem();
                    // Each spawn lands at x and z offset by (r - 0.5) * 6 from the centre, with r
                    // in [0, 1), so within 3 blocks. It sits at the board's own y and gets a
                    // random yaw from 0 to 360. A null from method_5883 just skips that spawn, so
                    // fewer than 100 may appear.
                    for (int i = 0; i < 100; i++) {
                        class_7260 w = class_1299.field_38095.method_5883(world);
                        if (w != null) {
                            w.method_5808(pos.method_10263() + 0.5 + (world.field_9229.method_43058() - 0.5) * 6.0, pos.method_10264(), pos.method_10260() + 0.5 + (world.field_9229.method_43058() - 0.5) * 6.0, world.field_9229.method_43057() * 360.0f, 0.0f);
                            world.method_8649(w);
                        }
                    }
                    return class_9062.field_47728;
                }

                // The lookup uses only the item, so the stored stack's count and other data do not
                // change the result.
                CuttingRecipe r = RECIPES.get(onBoard.method_7909());
                if (r != null) {
                    // The range is inclusive. For min 2 and max 4, method_43048(3) returns 0 to 2,
                    // so count is 2, 3 or 4.
                    int count = r.min + world.field_9229.method_43048(r.max - r.min + 1);
                    for (int i = 0; i < count; i++) {
                        // Each output drops as its own one-item stack at the block centre, one
                        // block up.
                        class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, new class_1799(r.output, 1));
                    }
                    board.removeItem();
                    // The knife takes 1 damage, charged to the slot that matches the hand:
                    // field_5808 maps to field_6173, any other hand to field_6171.
                    stack.method_7970(1, player, hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
                    world.method_8396(null, pos, class_3417.field_14975, class_3419.field_15245, 1.0f, 1.0f);
                } else {
                    // 无配方则退物，损耗刀具
                    class_1799 returned = board.removeItem();
                    if (!player.method_31548().method_7394(returned)) {
                        class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, returned);
                    }
                    // Without a recipe the knife takes 4 damage instead of 1, and a different
                    // sound plays from the one for a successful cut.
                    stack.method_7970(4, player, hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
                    world.method_8396(null, pos, class_3417.field_15075, class_3419.field_15245, 1.0f, 1.0f);
                }
                return class_9062.field_47728;
            }
            // 放入物品
            if (!board.hasItem() && !stack.method_7960()) {
                // method_46651(1) makes a one-count copy, so the board never holds more than one
                // item. The held stack shrinks by one only when method_7337 is false.
                class_1799 toPlace = stack.method_46651(1);
                board.setStoredItem(toPlace);
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
                world.method_8396(null, pos, class_3417.field_14667, class_3419.field_15245, 1.0f, 1.0f);
                return class_9062.field_47728;
            }
        }
        return class_9062.field_47731;
    }

    /**
     * On the server, a stored item goes back to the inventory, or drops one block above the centre
     * when method_7394 cannot take it, and the method returns field_5812. An empty board returns
     * field_5811, while the client always returns field_5812.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8608()) return class_1269.field_5812;
        class_2586 be = world.method_8321(pos);
        if (be instanceof CuttingBoardBlockEntity board && board.hasItem()) {
            class_1799 returned = board.removeItem();
            if (!player.method_31548().method_7394(returned)) {
                class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5, returned);
            }
            world.method_8396(null, pos, class_3417.field_14770, class_3419.field_15245, 1.0f, 1.0f);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // method_27852 skips changes that keep this block, such as a new FACING, so the stored
        // item drops only when the block itself is replaced.
        if (!state.method_27852(newState.method_26204())) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof CuttingBoardBlockEntity board && board.hasItem()) {
                // This drop uses the raw block coordinates and happens before super runs.
                class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), board.getStoredItem());
            }
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 dir = state.method_11654(FACING);
        // North and south use SHAPE_NS; east, west and any other value use SHAPE_EW.
        return dir == class_2350.field_11043 || dir == class_2350.field_11035 ? SHAPE_NS : SHAPE_EW;
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }
}
