/*
 * Defines a lantern block that either stands on the block below or hangs from the block above, and
 * keeps HANGING, WATERLOGGED and ON_SLAB in its block state. method_9605 picks these values at
 * placement from the clicked face and the neighbours. method_9559 revises them when a neighbour
 * changes. method_9530 maps HANGING and ON_SLAB to one of four shapes. getRenderYOffset works out
 * the slab offset again from the live world, and method_31645 routes client and server ticks to
 * WoodenLanternBlockEntity.
 */
package com.quavemex.block;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2482;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2771;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Wooden Lantern Block - Supports various wood types.
 * Can be placed standing on top of blocks or hanging from below blocks.
 * Standing on a top slab or hanging from a bottom slab aligns the lantern to the slab.
 */
public class WoodenLanternBlock extends class_2248 implements class_3737, class_2343 {

    // Using Mojang's HANGING property
    public static final class_2746 HANGING = class_2741.field_16561;
    // Using Mojang's WATERLOGGED property
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    // True when the lantern stands on a top slab (-0.5 offset) or hangs from a bottom slab (+0.5 offset)
    public static final class_2746 ON_SLAB = class_2746.method_11825("on_slab");

    // Standing shape (when ON_SLAB is false)
    private static final class_265 STANDING_SHAPE = class_2248.method_9541(3.5, 0, 3.5, 12.5, 13, 12.5);
    // Hanging shape (when ON_SLAB is false)
    private static final class_265 HANGING_SHAPE = class_2248.method_9541(3.5, -4, 3.5, 12.5, 16, 12.5);
    // Standing shape (when ON_SLAB is true, lowered by 8/16 blocks onto the slab)
    private static final class_265 ON_SLAB_SHAPE = class_2248.method_9541(3.5, -8, 3.5, 12.5, 5, 12.5);
    // Hanging shape (when ON_SLAB is true, raised by 8/16 blocks into slab)
    private static final class_265 HANGING_ON_SLAB_SHAPE = class_2248.method_9541(3.5, 4, 3.5, 12.5, 24, 12.5);

    /**
     * Set once in the constructor and only read back through getWoodType; no block-state logic
     * here depends on it.
     */
    private final String woodType;

    public WoodenLanternBlock(class_4970.class_2251 properties, String woodType) {
        super(properties);
        this.woodType = woodType;
        // The default state has all three flags false, so an unadjusted lantern is standing, dry
        // and not on a slab.
        this.method_9590(this.method_9564()
                .method_11657(HANGING, false)
                .method_11657(WATERLOGGED, false)
                .method_11657(ON_SLAB, false));
    }

    public String getWoodType() {
        return woodType;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All three properties must be registered here, because every state this class builds sets
        // each of them through method_11657.
        builder.method_11667(HANGING, WATERLOGGED, ON_SLAB);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // The fluid is read at the target position before the lantern occupies it, and WATERLOGGED
        // becomes true only when that fluid is field_15910.
        class_3610 fluidState = context.method_8045().method_8316(context.method_8037());
        class_2350 clickedFace = context.method_8038();
        class_2338 abovePos = context.method_8037().method_10084();
        class_2680 aboveState = context.method_8045().method_8320(abovePos);
        class_2338 belowPos = context.method_8037().method_10074();
        class_2680 belowState = context.method_8045().method_8320(belowPos);

        // The lantern hangs when the clicked face is field_11033, or when the block above is
        // non-air and method_26206 holds for its field_11033 face. Otherwise it stands, even if
        // nothing supports it from below, since placement is never rejected here.
        boolean hanging = clickedFace == class_2350.field_11033
                || (!aboveState.method_26215() && aboveState.method_26206(context.method_8045(), abovePos, class_2350.field_11033));

        // Only the supporting neighbour is examined: the block above when hanging, the block below
        // when standing. A slab of the other field_11501 value there leaves onSlab false.
        boolean onSlab = false;
        if (hanging) {
            if (aboveState.method_26204() instanceof class_2482) {
                class_2771 slabType = aboveState.method_11654(class_2482.field_11501);
                if (slabType == class_2771.field_12679) {
                    onSlab = true;
                }
            }
        } else {
            if (belowState.method_26204() instanceof class_2482) {
                class_2771 slabType = belowState.method_11654(class_2482.field_11501);
                if (slabType == class_2771.field_12681) {
                    onSlab = true;
                }
            }
        }

        return this.method_9564()
                .method_11657(HANGING, hanging)
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910)
                .method_11657(ON_SLAB, onSlab);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                   class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // A waterlogged lantern schedules a water tick on every neighbour update so the
        // surrounding water keeps flowing.
        if (state.method_11654(WATERLOGGED)) {
            level.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(level));
        }

        // While hanging, only an update from the field_11036 side counts. Losing support from
        // above does not break the lantern: it switches to standing and recomputes ON_SLAB from
        // the block below, using the same field_12681 test as placement.
        if (state.method_11654(HANGING)) {
            if (direction == class_2350.field_11036 && !neighborState.method_26206(level, neighborPos, class_2350.field_11033)) {
                class_2680 belowState = level.method_8320(pos.method_10074());
                return state.method_11657(HANGING, false)
                        .method_11657(ON_SLAB, belowState.method_26204() instanceof class_2482
                                && belowState.method_11654(class_2482.field_11501) == class_2771.field_12681);
            }
        } else {
            // A standing lantern that loses support below is replaced by the block state of its
            // own fluid state, so what remains follows WATERLOGGED.
            if (direction == class_2350.field_11033 && !neighborState.method_26206(level, neighborPos, class_2350.field_11036)) {
                return state.method_26227().method_15759();
            }
        }

        return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // Each ON_SLAB shape is the plain shape shifted by 8 pixels. For example, standing 0..13
        // becomes -8..5, and hanging -4..16 becomes 4..24, so the box reaches into the adjacent
        // block.
        if (state.method_11654(HANGING)) {
            return state.method_11654(ON_SLAB) ? HANGING_ON_SLAB_SHAPE : HANGING_SHAPE;
        } else {
            return state.method_11654(ON_SLAB) ? ON_SLAB_SHAPE : STANDING_SHAPE;
        }
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged lantern reports a non-falling water state from method_15729(false).
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    /**
     * Gets the Y render offset for the lantern based on its state and surrounding blocks.
     *
     * @return Y offset to apply during rendering (-0.5, 0, or +0.5)
     */
    public static double getRenderYOffset(class_1937 level, class_2338 pos, class_2680 state) {
        // The slab is read from the world on each call rather than taken from ON_SLAB, so the two
        // can differ until method_9559 next runs. For example, a hanging lantern under a
        // field_12679 slab returns 0.5, while any non-slab neighbour returns 0.0. The explicit 0.0
        // branches give the same result as the fallthrough.
        boolean isHanging = state.method_11654(HANGING);

        if (isHanging) {
            class_2338 abovePos = pos.method_10084();
            class_2680 aboveState = level.method_8320(abovePos);

            if (aboveState.method_26204() instanceof class_2482) {
                class_2771 slabType = aboveState.method_11654(class_2482.field_11501);
                if (slabType == class_2771.field_12679) {
                    return 0.5;
                } else if (slabType == class_2771.field_12681) {
                    return 0.0;
                }
            }
            return 0.0;
        } else {
            class_2338 belowPos = pos.method_10074();
            class_2680 belowState = level.method_8320(belowPos);

            if (belowState.method_26204() instanceof class_2482) {
                class_2771 slabType = belowState.method_11654(class_2482.field_11501);
                if (slabType == class_2771.field_12681) {
                    return -0.5;
                } else if (slabType == class_2771.field_12679) {
                    return 0.0;
                }
            }
            return 0.0;
        }
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every lantern gets a block entity, including standing ones, whose swing state the entity
        // keeps at zero.
        return new WoodenLanternBlockEntity(pos, state);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // Using custom block entity renderer
        return class_2464.field_11456;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // level.field_9236 chooses the client or the server lambda. The cast to
        // WoodenLanternBlockEntity inside each lambda relies on createTickerHelper passing the
        // ticker on only for ModBlockEntities.WOODEN_LANTERN_BE.
        return createTickerHelper(type, ModBlockEntities.WOODEN_LANTERN_BE,
                level.field_9236
                        ? (tickLevel, tickPos, tickState, tickEntity) -> WoodenLanternBlockEntity.clientTick(tickLevel, tickPos, tickState, (WoodenLanternBlockEntity) tickEntity)
                        : (tickLevel, tickPos, tickState, tickEntity) -> WoodenLanternBlockEntity.serverTick(tickLevel, tickPos, tickState, (WoodenLanternBlockEntity) tickEntity));
    }

    /**
     * Helper method for creating block entity ticker
     */
    @Nullable
    protected static <E extends class_2586, A extends class_2586> class_5558<A> createTickerHelper(
            class_2591<A> givenType, class_2591<E> expectedType, class_5558<? super E> ticker) {
        // The types are compared by reference. On a mismatch the method returns null, so other
        // block-entity types get no ticker, and the unchecked cast happens only after the types
        // are confirmed equal.
        return expectedType == givenType ? (class_5558<A>) ticker : null;
    }
}
