/*
 * A table block that joins with neighbouring tables. Four boolean side flags record whether the
 * block to the north, south, east or west is also a TableBlock, and a fifth flag records whether
 * the block holds water. Placement sets every flag from the surroundings. Each horizontal
 * neighbour update refreshes the flag for that one side and, while the block holds water,
 * schedules a water tick. The outline shape is built from the side flags, so a corner leg is drawn
 * only when neither adjoining side is connected, and a row of tables reads as one surface.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

public class TableBlock extends class_2248 implements class_3737 {

    /**
     * The codec is built from the single-argument constructor, so it needs only the block
     * settings.
     */
    public static final MapCodec<TableBlock> CODEC = method_54094(TableBlock::new);

    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    public static final class_2746 NORTH = class_2741.field_12489;
    public static final class_2746 SOUTH = class_2741.field_12540;
    public static final class_2746 EAST = class_2741.field_12487;
    public static final class_2746 WEST = class_2741.field_12527;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    /**
     * Boxes are in sixteenths of a block. The top spans the whole footprint from height 14 to 16,
     * and each leg rises from 0 to 14, so the legs meet the top exactly.
     */
    private static final class_265 TABLE_TOP = class_2248.method_9541(0.0, 14.0, 0.0, 16.0, 16.0, 16.0);

    /**
     * Each leg is a 2 by 2 column inset one unit from its corner. For example, LEG_NW covers x 1
     * to 3 and z 1 to 3, because north is low z and west is low x.
     */
    private static final class_265 LEG_NW = class_2248.method_9541(1.0, 0.0, 1.0, 3.0, 14.0, 3.0);
    private static final class_265 LEG_NE = class_2248.method_9541(13.0, 0.0, 1.0, 15.0, 14.0, 3.0);
    private static final class_265 LEG_SW = class_2248.method_9541(1.0, 0.0, 13.0, 3.0, 14.0, 15.0);
    private static final class_265 LEG_SE = class_2248.method_9541(13.0, 0.0, 13.0, 15.0, 14.0, 15.0);

    public TableBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state is unconnected and dry; placement replaces every flag with values read
        // from the world.
        this.method_9590(
                this.method_9564()
                        .method_11657(NORTH, false)
                        .method_11657(SOUTH, false)
                        .method_11657(EAST, false)
                        .method_11657(WEST, false)
                        .method_11657(WATERLOGGED, false)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(NORTH, SOUTH, EAST, WEST, WATERLOGGED);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_1922 level = context.method_8045();
        class_2338 pos = context.method_8037();
        // The fluid is read at the target position before the table replaces it, so a table placed
        // into water starts waterlogged.
        class_3610 fluidState = level.method_8316(pos);

        // The fluid type must equal the water fluid exactly, so any other fluid leaves WATERLOGGED
        // false.
        return this.method_9564()
                .method_11657(NORTH, connectsTo(level, pos, class_2350.field_11043))
                .method_11657(SOUTH, connectsTo(level, pos, class_2350.field_11035))
                .method_11657(EAST, connectsTo(level, pos, class_2350.field_11034))
                .method_11657(WEST, connectsTo(level, pos, class_2350.field_11039))
                .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                  class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // While waterlogged, every neighbour update schedules a tick for the water at this
        // position, using water's own tick delay, so the water can keep flowing out of the table.
        if (state.method_11654(WATERLOGGED)) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
        }

        // Only horizontal directions have a side flag. An up or down update returns the state
        // unchanged, which also keeps getPropertyForDirection from being reached with a direction
        // it rejects.
        return direction.method_10166().method_10179()
                ? state.method_11657(getPropertyForDirection(direction), connectsTo(world, pos, direction))
                : state;
    }

    /**
     * Only the neighbour's block is checked, not its flags. Any instance of TableBlock, subclasses
     * included, counts as connected, and each of the two tables sets its own flag for the shared
     * side.
     */
    private boolean connectsTo(class_1922 level, class_2338 pos, class_2350 direction) {
        class_2338 neighborPos = pos.method_10093(direction);
        class_2680 neighborState = level.method_8320(neighborPos);
        return neighborState.method_26204() instanceof TableBlock;
    }

    /**
     * The caller must pass a horizontal direction, because up or down throws
     * IllegalArgumentException.
     */
    private class_2746 getPropertyForDirection(class_2350 direction) {
        return switch (direction) {
            case field_11043 -> NORTH;
            case field_11035 -> SOUTH;
            case field_11034 -> EAST;
            case field_11039 -> WEST;
            default -> throw new IllegalArgumentException("Invalid direction: " + direction);
        };
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The shape starts as the top alone, and each leg that is kept is joined onto it.
        class_265 shape = TABLE_TOP;

        boolean north = state.method_11654(NORTH);
        boolean south = state.method_11654(SOUTH);
        boolean east = state.method_11654(EAST);
        boolean west = state.method_11654(WEST);

        // Leave out each corner leg that sits next to a connected table.
        if (!north && !west) shape = class_259.method_1084(shape, LEG_NW);
        if (!north && !east) shape = class_259.method_1084(shape, LEG_NE);
        if (!south && !west) shape = class_259.method_1084(shape, LEG_SW);
        if (!south && !east) shape = class_259.method_1084(shape, LEG_SE);

        // For example, with only EAST true, the two west legs remain and both east legs are left
        // out. With all four flags true, the shape is the top slab alone.
        return shape;
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged table reports the water fluid's still state with falling set to false;
        // otherwise it reports the parent's fluid state.
        return state.method_11654(WATERLOGGED)
                ? class_3612.field_15910.method_15729(false)
                : super.method_9545(state);
    }

    /**
     * Returns true for every state, whatever its flags.
     */
    public boolean method_9526(class_2680 state) {
        return true;
    }
}
