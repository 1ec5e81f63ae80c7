/*
 * Models a pile of books whose block state holds a facing, a stack count from 0 to 3 and a
 * vertical flag. Using the block's own item on it raises the count until the cap. A sneaking use
 * with no item either takes one book back off as a dropped item, or flips the vertical flag once
 * the pile is full. The outline box grows with the count, and its footprint turns with the facing
 * axis.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

public class StackedBooksBlock extends class_2383 {
    /**
     * Built from the constructor through method_54094, and returned by both codec accessors below.
     */
    public static final MapCodec<StackedBooksBlock> CODEC = method_54094(StackedBooksBlock::new);

    public MapCodec<StackedBooksBlock> method_53969() {
        return CODEC;
    }

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * A value of 0 is the pile as first placed. Each step adds 4 pixels of height, so 3 reaches
     * the full 16-pixel block height.
     */
    public static final class_2758 BOOKS = class_2758.method_11867("stack_count", 0, 3);

    /**
     * Only changed when the count is 3, and never read by the shape code.
     */
    public static final class_2746 VERTICAL = class_2746.method_11825("vertical");

    /**
     * North/south boxes span 10 pixels on x (3 to 13) and 12 on z (2 to 14); the east/west boxes
     * swap those spans. Heights are 4, 8, 12 and 16 for counts 0 to 3.
     */
    private static final class_265 SHAPE_0_NS = class_2248.method_9541(3.0, 0.0, 2.0, 13.0,  4.0, 14.0);
    private static final class_265 SHAPE_1_NS = class_2248.method_9541(3.0, 0.0, 2.0, 13.0,  8.0, 14.0);
    private static final class_265 SHAPE_2_NS = class_2248.method_9541(3.0, 0.0, 2.0, 13.0, 12.0, 14.0);
    private static final class_265 SHAPE_3_NS = class_2248.method_9541(3.0, 0.0, 2.0, 13.0, 16.0, 14.0);
    private static final class_265 SHAPE_0_EW = class_2248.method_9541(2.0, 0.0, 3.0, 14.0,  4.0, 13.0);
    private static final class_265 SHAPE_1_EW = class_2248.method_9541(2.0, 0.0, 3.0, 14.0,  8.0, 13.0);
    private static final class_265 SHAPE_2_EW = class_2248.method_9541(2.0, 0.0, 3.0, 14.0, 12.0, 13.0);
    private static final class_265 SHAPE_3_EW = class_2248.method_9541(2.0, 0.0, 3.0, 14.0, 16.0, 13.0);

    public StackedBooksBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(BOOKS, 0)
                .method_11657(VERTICAL, false)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, BOOKS, VERTICAL);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Faces opposite method_8042 of the placement context, so the pile turns toward the
        // placer; the count and the vertical flag keep their defaults.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        int books = state.method_11654(BOOKS);
        
        // Only the block's own item counts, and only below the cap. At 3 the method returns
        // field_47731, which lets other handling run; for example a count of 2 becomes 3, then
        // further books are refused.
        if (stack.method_7909() == ModBlocks.STACKED_BOOKS.method_8389() && books < 3) {
            // Both sides return success, but only the non-client side writes the new state, takes
            // the item and plays the sound.
            if (!level.method_8608()) {
                // Players for whom method_7337 is true keep their item.
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
                level.method_8652(pos, state.method_11657(BOOKS, books + 1), 3);
                level.method_8396(null, pos, class_3417.field_17482, class_3419.field_15245, 1.0f, 1.0f);
            }
            return class_9062.field_47728;
        }
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hit) {
        int books = state.method_11654(BOOKS);
        boolean vertical = state.method_11654(VERTICAL);
        
        // Without sneaking, nothing happens and field_5811 is returned.
        if (player.method_18276()) {
            if (!level.method_8608()) {
                // A full pile toggles orientation instead of shrinking, so from 3 the count is not
                // lowered here.
                if (books == 3) {
                    level.method_8652(pos, state.method_11657(VERTICAL, !vertical), 3);
                    level.method_8396(null, pos, class_3417.field_17482, class_3419.field_15245, 1.0f, 0.8f);
                } else if (books > 0) {
                    level.method_8652(pos, state.method_11657(BOOKS, books - 1), 3);
                    
                    class_2248.method_9577(level, pos, new class_1799(ModBlocks.STACKED_BOOKS));
                    level.method_8396(null, pos, class_3417.field_17482, class_3419.field_15245, 1.0f, 0.8f);
                }
            }
            // The result is chosen from the client flag, so both sides report the same handled
            // interaction.
            return class_1269.method_29236(level.method_8608());
        }
        
        return class_1269.field_5811;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_2350 direction = state.method_11654(FACING);
        int books = state.method_11654(BOOKS);
        // North, south and any other facing use the north/south boxes.
        boolean isEastWest = direction == class_2350.field_11034 || direction == class_2350.field_11039;
        
        return switch (books) {
            case 1 -> isEastWest ? SHAPE_1_EW : SHAPE_1_NS;
            case 2 -> isEastWest ? SHAPE_2_EW : SHAPE_2_NS;
            case 3 -> isEastWest ? SHAPE_3_EW : SHAPE_3_NS;
            // Covers 0 and any value outside 1 to 3.
            default -> isEastWest ? SHAPE_0_EW : SHAPE_0_NS;
        };
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }
}
