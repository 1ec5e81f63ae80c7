/*
 * A wall shelf block with four item slots kept in a ShelvesBlockEntity, one per placed block.
 * getSlotFromHit turns the clicked point into a slot index relative to FACING, and both
 * interaction handlers rely on it. method_55765 moves or stacks the held stack into that slot.
 * method_55766 takes that slot's item back, or, when the player sneaks, either empties every slot
 * or fills all four from the first four inventory slots. Both handlers leave the world unchanged
 * when world.method_8608() is true, and replacing the block with a different one drops the stored
 * items before super.method_9536 runs.
 */
package com.quavemex.block;

import com.quavemex.block.entity.ShelvesBlockEntity;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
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
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class ShelvesBlock extends class_2237 {
    /**
     * Built from the settings constructor; method_53969 and getCodec both hand back this single
     * instance.
     */
    public static final MapCodec<ShelvesBlock> CODEC = method_54094(ShelvesBlock::new);

    @Override
    public MapCodec<ShelvesBlock> method_53969() {
        return CODEC;
    }

    /**
     * Taken from class_2383 rather than created here, so this block shares that property object.
     */
    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * Each shape is a half-block in sixteenths on the side away from the facing direction. For
     * field_11043 it spans z 8 to 16, and for field_11034 it spans x 0 to 8.
     */
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(0, 0, 8, 16, 16, 16);
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(0, 0, 0, 16, 16, 8);
    private static final class_265 SHAPE_EAST = class_2248.method_9541(0, 0, 0, 8, 16, 16);
    private static final class_265 SHAPE_WEST = class_2248.method_9541(8, 0, 0, 16, 16, 16);

    protected MapCodec<? extends class_2237> getCodec() {
        return CODEC;
    }

    public ShelvesBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state uses field_11043, the same case that the default branches of the shape
        // switch and getSlotFromHit fall back to.
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FACING has to be registered here, otherwise the method_11657 calls in the constructor
        // and method_9605 would have no such property to set.
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The shelf takes the opposite of the direction ctx.method_8042() gives.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ShelvesBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    // 槽位：0 左上，1 右上，2 左下，3 右下（相对于朝向）
    private int getSlotFromHit(class_3965 hit, class_2680 state) {
        class_2350 facing = state.method_11654(FACING);
        // Subtracting the block's integer origin leaves coordinates relative to the block, e.g. a
        // hit at x 10.3 on a block at x 10 gives localX 0.3.
        double localX = hit.method_17784().field_1352 - hit.method_17777().method_10263();
        double localY = hit.method_17784().field_1351 - hit.method_17777().method_10264();
        double localZ = hit.method_17784().field_1350 - hit.method_17777().method_10260();

        // Left flips with facing so it stays on the same side as seen from the shelf's front: for
        // field_11043 localX 0.3 is left, for field_11035 the same 0.3 is not. A value of exactly
        // 0.5 is never left, and localY of exactly 0.5 is never top, so the midlines fall into the
        // right-hand and lower slots.
        boolean left = switch (facing) {
            case field_11043 -> localX < 0.5;
            case field_11035 -> localX > 0.5;
            case field_11034 -> localZ < 0.5;
            case field_11039 -> localZ > 0.5;
            default -> localX < 0.5;
        };
        boolean top = localY > 0.5;

        // Example: facing field_11043, localX 0.3, localY 0.7 gives left and top, so slot 0; with
        // localY 0.2 instead it gives slot 2.
        if (top && left) return 0;
        if (top && !left) return 1;
        if (!top && left) return 2;
        return 3;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                         class_1657 player, class_1268 hand, class_3965 hit) {
        // An empty hand never inserts anything.
        if (stack.method_7960()) return class_9062.field_47731;
        // On the client side the call reports field_47728 without touching any slot.
        if (world.method_8608()) return class_9062.field_47728;

        if (world.method_8321(pos) instanceof ShelvesBlockEntity shelves) {
            int slot = getSlotFromHit(hit, state);
            class_1799 current = shelves.getItem(slot);

            if (current.method_7960()) {
                // An empty slot takes a copy of the whole held stack, and the held stack is zeroed
                // unless player.method_7337() is true, so all of it moves across at once.
                class_1799 toPlace = stack.method_7972();
                shelves.setItem(slot, toPlace);
                if (!player.method_7337()) {
                    stack.method_7939(0);
                }
                world.method_8396(null, pos, class_3417.field_14667, class_3419.field_15245, 1.0f, 1.0f);
                return class_9062.field_47728;
            } else if (class_1799.method_31577(current, stack)) {
                // Example: a maximum of 64, a slot holding 60 and 10 held give space 4 and toAdd
                // 4, so the slot becomes 64 and the hand keeps 6. At space 0 nothing changes and
                // the method ends at field_47731.
                int space = current.method_7914() - current.method_7947();
                if (space > 0) {
                    int toAdd = Math.min(space, stack.method_7947());
                    current.method_7933(toAdd);
                    shelves.setItem(slot, current);
                    if (!player.method_7337()) {
                        stack.method_7934(toAdd);
                    }
                    world.method_8396(null, pos, class_3417.field_14667, class_3419.field_15245, 1.0f, 1.0f);
                    return class_9062.field_47728;
                }
            }
        }
        // Reached with no ShelvesBlockEntity, with a slot holding a different item, or with a full
        // matching slot.
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The same client-side early return as in method_55765, here with field_5812.
        if (world.method_8608()) return class_1269.field_5812;

        if (world.method_8321(pos) instanceof ShelvesBlockEntity shelves) {
            // 如果玩家正在下蹲，且架子上有物品 → 清空所有格子
            if (player.method_18276()) {
                // A first pass picks the mode: any stored item means empty everything, and none
                // means fill from the inventory.
                boolean hasItems = false;
                for (int i = 0; i < 4; i++) {
                    if (shelves.hasItem(i)) {
                        hasItems = true;
                        break;
                    }
                }
                if (hasItems) {
                    for (int i = 0; i < 4; i++) {
                        if (shelves.hasItem(i)) {
                            class_1799 returned = shelves.removeItem(i);
                            // When method_7394 returns false, the stack is spawned at the block
                            // centre, 0.5 in from the origin on each axis.
                            if (!player.method_31548().method_7394(returned)) {
                                class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, returned);
                            }
                        }
                    }
                    world.method_8396(null, pos, class_3417.field_14770, class_3419.field_15245, 1.0f, 1.0f);
                } else {
                    // 架子是空的，从玩家快捷栏前 4 格各取 1 个物品放入对应槽
                    boolean anyPlaced = false;
                    // Inventory index i feeds shelf slot i, so index 0 lands top-left and index 3
                    // bottom-right. An empty inventory index leaves its shelf slot empty.
                    for (int i = 0; i < 4; i++) {
                        class_1799 invStack = player.method_31548().method_5438(i);
                        if (!invStack.method_7960()) {
                            // method_46651(1) gives a one-item copy. One item is then taken from
                            // invStack unless player.method_7337() is true.
                            class_1799 toPlace = invStack.method_46651(1); // 复制1个放入一个槽
                            shelves.setItem(i, toPlace);
                            anyPlaced = true;
                            if (!player.method_7337()) {
                                invStack.method_7934(1);
                            }
                        }
                    }
                    if (anyPlaced) {
                        world.method_8396(null, pos, class_3417.field_14667, class_3419.field_15245, 1.0f, 1.0f);
                    }
                }
                // A sneaking click returns field_5812 even when nothing was placed or removed.
                return class_1269.field_5812;
            }

            // 非下蹲单击 → 取出点击格子的物品并给予玩家
            int slot = getSlotFromHit(hit, state);
            // A click on an empty slot falls through to field_5811.
            if (shelves.hasItem(slot)) {
                class_1799 returned = shelves.removeItem(slot);
                if (!player.method_31548().method_7394(returned)) {
                    class_1264.method_5449(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, returned);
                }
                world.method_8396(null, pos, class_3417.field_14770, class_3419.field_15245, 1.0f, 1.0f);
                return class_1269.field_5812;
            }
        }
        return class_1269.field_5811;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Items drop only when the block changes to a different one; a state change on this block,
        // such as a new FACING, keeps them.
        if (!state.method_27852(newState.method_26204())) {
            if (world.method_8321(pos) instanceof ShelvesBlockEntity shelves) {
                for (int i = 0; i < 4; i++) {
                    if (shelves.hasItem(i)) {
                        // Items spawn at the block's integer corner coordinates, not at the
                        // centred point used in method_55766.
                        class_1264.method_5449(world, pos.method_10263(), pos.method_10264(), pos.method_10260(), shelves.getItem(i));
                    }
                }
            }
        }
        // This call comes last, so the drops above read the block entity before the superclass
        // handles the replacement.
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Uses the same four cases as the SHAPE_ fields, and any other value falls back to
        // SHAPE_NORTH.
        return switch (state.method_11654(FACING)) {
            case field_11043 -> SHAPE_NORTH;
            case field_11035 -> SHAPE_SOUTH;
            case field_11034 -> SHAPE_EAST;
            case field_11039 -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }
}
