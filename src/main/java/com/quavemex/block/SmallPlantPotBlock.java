/*
 * A small pot block that holds at most one plant item, stored with an age counter in a
 * SmallPlantPotBlockEntity, while the FILLED state property records whether something is planted.
 * method_55765 plants a valid block item into an unfilled pot. When the held stack is
 * class_1802.field_8324 and the pot holds one of two specific blocks, it resets that plant's age
 * instead. method_55766 removes the plant when the player sneaks; otherwise it harvests class_3830
 * plants of age 2 or more into class_1802.field_16998 items and sets their age back to 1.
 * method_9514 raises a class_3830 plant's age by one per call up to 3, and method_9536 drops the
 * plant when the pot is replaced by another block.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2261;
import net.minecraft.class_2302;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2473;
import net.minecraft.class_2476;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3830;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8169;
import net.minecraft.class_8237;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class SmallPlantPotBlock extends class_2237 {
    /**
     * Built from the settings constructor and returned by both method_53969 and getCodec.
     */
    public static final MapCodec<SmallPlantPotBlock> CODEC = method_54094(SmallPlantPotBlock::new);

    @Override
    public MapCodec<SmallPlantPotBlock> method_53969() {
        return CODEC;
    }

    /**
     * Kept in step with the block entity: method_55765 sets it true when a plant goes in, and
     * method_55766 sets it false when the plant comes out.
     */
    public static final class_2746 FILLED = class_2746.method_11825("filled");
    /**
     * A base 10 by 10 sixteenths, centred (3 to 13 on x and z), and 8 sixteenths tall.
     */
    private static final class_265 SHAPE = class_2248.method_9541(3, 0, 3, 13, 8, 13);

    protected MapCodec<? extends class_2237> getCodec() {
        return CODEC;
    }

    public SmallPlantPotBlock(class_4970.class_2251 settings) {
        super(settings);
        // A new pot starts unfilled.
        method_9590(method_9564().method_11657(FILLED, false));
    }

    protected boolean method_9542(class_2680 state) {
        // Reports FILLED, so the result depends on the state, and an empty pot gives false.
        return state.method_11654(FILLED);
    }

    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Ages only class_3830 plants, one step per call from 0 to 1 to 2 to 3, and holds at 3.
        // setPlantAge also marks the entity changed and pushes the block update.
        if (state.method_11654(FILLED) && world.method_8321(pos) instanceof SmallPlantPotBlockEntity be) {
            class_1799 plant = be.getPlant();
            if (!plant.method_7960() && plant.method_7909() instanceof class_1747 blockItem) {
                if (blockItem.method_7711() instanceof class_3830) {
                    int age = be.getPlantAge();
                    if (age < 3) {
                        be.setPlantAge(age + 1);
                    }
                }
            }
        }
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FILLED);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SmallPlantPotBlockEntity(pos, state);
    }

    private static boolean isValidPlant(class_1799 stack) {
        // Only block items qualify. The four excluded block classes are checked first, so they are
        // rejected even if they also extend one of the three accepted classes, and any item that
        // is not a class_1747 returns false.
        if (stack.method_7909() instanceof class_1747 blockItem) {
            class_2248 block = blockItem.method_7711();
            if (block instanceof class_2302) return false;
            if (block instanceof class_8169) return false;
            if (block instanceof class_8237) return false;
            if (block instanceof class_2476) return false;
            return block instanceof class_2261 || block instanceof class_2320 || block instanceof class_2473;
        }
        return false;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                         class_1657 player, class_1268 hand, class_3965 hit) {
        // 下蹲时不在此处理，交给 method_55766（取出植物）
        if (player.method_18276()) return class_9062.field_47731;

        // 对盆中的特定植物使用该物品：重置生长阶段并播放效果
        if (stack.method_31574(class_1802.field_8324) && state.method_11654(FILLED)) {
            // This path needs a block entity whose plant resolves to field_28678 or field_28679.
            // Any other plant falls through to the planting code below, which then stops at the
            // FILLED check.
            if (world.method_8321(pos) instanceof SmallPlantPotBlockEntity be) {
                class_1799 plant = be.getPlant();
                if (!plant.method_7960() && plant.method_7909() instanceof class_1747 blockItem) {
                    class_2248 plantBlock = blockItem.method_7711();
                    if (plantBlock == class_2246.field_28678 || plantBlock == class_2246.field_28679) {
                        // The server side resets age to 1, requests a block update, plays a sound
                        // and uses one item unless player.method_7337() is true. The client side
                        // only spawns 15 particles, and both sides return field_47728.
                        if (!world.method_8608()) {
                            be.setPlantAge(1);
                            world.method_8413(pos, state, state, 3);
                            world.method_8396(null, pos, class_3417.field_33433, class_3419.field_15245, 1.0f, 1.0f);
                            if (!player.method_7337()) {
                                stack.method_7934(1);
                            }
                        } else {
                            for (int i = 0; i < 15; i++) {
                                // Each particle's velocity component is a method_43059() value
                                // scaled by 0.02.
                                double x = world.field_9229.method_43059() * 0.02;
                                double y = world.field_9229.method_43059() * 0.02;
                                double z = world.field_9229.method_43059() * 0.02;
                                // The horizontal position is the centre plus value * 0.6 - 0.3, so
                                // a value of 0.5 gives the centre and 0 gives 0.3 toward the
                                // negative side. Height starts half a block up.
                                world.method_8406(class_2398.field_11211,
                                        pos.method_10263() + 0.5 + world.field_9229.method_43058() * 0.6 - 0.3,
                                        pos.method_10264() + 0.5 + world.field_9229.method_43058() * 0.6,
                                        pos.method_10260() + 0.5 + world.field_9229.method_43058() * 0.6 - 0.3,
                                        x, y, z);
                            }
                        }
                        return class_9062.field_47728;
                    }
                }
            }
        }

        // 种植逻辑
        if (!isValidPlant(stack)) return class_9062.field_47731;
        // The validity check runs before the FILLED check, so invalid items pass even on an empty
        // pot, and a valid plant on a filled pot passes without replacing the plant already there.
        if (state.method_11654(FILLED)) return class_9062.field_47731;

        // The client side claims the interaction without changing anything.
        if (world.method_8608()) return class_9062.field_47728;

        if (world.method_8321(pos) instanceof SmallPlantPotBlockEntity be) {
            // Only one item is planted, and setPlant resets the age to 0 before FILLED is written.
            be.setPlant(stack.method_46651(1));
            // FILLED is set through a full state change with flags 3.
            world.method_8652(pos, state.method_11657(FILLED, true), 3);
            world.method_8396(null, pos, class_3417.field_17607, class_3419.field_15245, 1.0f, 1.0f);
            if (!player.method_7337()) {
                stack.method_7934(1);
            }
        }

        // Returns field_47728 even when no block entity was found.
        return class_9062.field_47728;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // An unfilled pot has nothing to remove or harvest.
        if (!state.method_11654(FILLED)) return class_1269.field_5811;

        if (player.method_18276()) {
            // 下蹲单击 → 取出盆栽植物
            if (world.method_8608()) return class_1269.field_5812;

            if (world.method_8321(pos) instanceof SmallPlantPotBlockEntity be) {
                class_1799 plant = be.getPlant();
                if (!plant.method_7960()) {
                    // The local plant still refers to the old stack after setPlant swaps in
                    // class_1799.field_8037, so the drop below gets the removed plant. FILLED is
                    // cleared at the same step, so state and block entity agree.
                    world.method_8652(pos, state.method_11657(FILLED, false), 3);
                    be.setPlant(class_1799.field_8037);
                    class_2248.method_9577(world, pos, plant.method_7972());
                    world.method_8396(null, pos, class_3417.field_17606, class_3419.field_15245, 1.0f, 1.0f);
                }
            }
            // Only reached where world.method_8608() is false, because the client side returned
            // above.
            return class_1269.method_29236(world.method_8608());
        } else {
            // 非下蹲：如果是可收获的作物，单击收获并重置年龄
            if (world.method_8321(pos) instanceof SmallPlantPotBlockEntity be) {
                class_1799 plant = be.getPlant();
                if (!plant.method_7960() && plant.method_7909() instanceof class_1747 blockItem) {
                    class_2248 plantBlock = blockItem.method_7711();
                    if (plantBlock instanceof class_3830) {
                        int age = be.getPlantAge();
                        // Age below 2 yields nothing. Age 2 drops 1 plus method_43048(2) items and
                        // age 3 drops 2 plus it, so age 3 with a result of 1 drops 3. Age then
                        // returns to 1, and two more growth steps reach 3 again. Pitch is 0.8 plus
                        // a method_43057 value times 0.4.
                        if (age >= 2 && !world.method_8608()) {
                            int amount = age == 2 ? 1 + world.field_9229.method_43048(2)
                                    : 2 + world.field_9229.method_43048(2);
                            class_1799 drop = new class_1799(class_1802.field_16998, amount);
                            class_2248.method_9577(world, pos, drop);
                            world.method_8396(null, pos, class_3417.field_17617, class_3419.field_15245, 1.0f, 0.8f + world.field_9229.method_43057() * 0.4f);
                            be.setPlantAge(1);
                        }
                        // Every class_3830 plant claims the click on both sides, even when it is
                        // too young to harvest.
                        return class_1269.method_29236(world.method_8608());
                    }
                }
            }
            // Non-crop plants, or a missing block entity, give field_5811.
            return class_1269.field_5811;
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Block instances are compared, so a FILLED change on the same block drops nothing. Drops
        // happen only for a filled pot and only where world.method_8608() is false.
        if (state.method_26204() != newState.method_26204()) {
            if (state.method_11654(FILLED) && !world.method_8608()) {
                if (world.method_8321(pos) instanceof SmallPlantPotBlockEntity be) {
                    class_1799 plant = be.getPlant();
                    if (!plant.method_7960()) {
                        // A copy is dropped, not the stored instance.
                        class_2248.method_9577(world, pos, plant.method_7972());
                    }
                }
            }
        }
        // super runs last, after the block entity has been read.
        super.method_9536(state, world, pos, newState, moved);
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }
}
