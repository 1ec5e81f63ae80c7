/*
 * A wall clock that keeps a 20-tick timer going for as long as it stands. Placement and being
 * added to the world both schedule a tick. Each tick plays a sound if any player is within a box
 * grown 4 blocks around it, then schedules the next tick. The outline is a thin plate against the
 * side opposite FACING.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public class WallClockBlock extends class_2383{
    /**
     * Built from the properties constructor; both method_53969 and getCodec return this same
     * codec.
     */
    public static final MapCodec<WallClockBlock> CODEC = method_54094(WallClockBlock::new);
    @Override
    public MapCodec<WallClockBlock> method_53969() {
        return CODEC;
    }

	public static final class_2753 FACING = class_2383.field_11177;

    /**
     * The plate spans 2.5 to 13.5 pixels, 11 wide and 11 tall, and is 2 pixels deep; for NORTH it
     * sits at z 14 to 16.
     */
    private static final class_265 SHAPE_NORTH = method_9541(2.5, 2.5, 14, 13.5, 13.5, 16);
    private static final class_265 SHAPE_SOUTH = method_9541(2.5, 2.5, 0, 13.5, 13.5, 2);
    private static final class_265 SHAPE_EAST  = method_9541(0, 2.5, 2.5, 2, 13.5, 13.5);
    private static final class_265 SHAPE_WEST  = method_9541(14, 2.5, 2.5, 16, 13.5, 13.5);

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }


	public WallClockBlock(class_4970.class_2251 properties) {
		super(properties);
		this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043));
	}


	/* BlockState Management */


	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(FACING);
	}

    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2680 state = this.method_9564().method_11657(FACING, context.method_8042().method_10153());
        // This schedules a tick during placement; method_9615 also schedules one on the server
        // when the block is added.
        context.method_8045().method_39279(context.method_8037(), this, 20);
        return state;
    }

	public void method_9615(class_2680 state, class_1937 level, class_2338 pos, class_2680 oldState,
			boolean notify) {
		if (!level.method_8608()) {
			level.method_39279(pos, this, 20);
		}
	}

	protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
		double radius = 4.0;
		// The unit box at pos grown by 4 on every side is 9 blocks across, so a player up to about
		// 4 blocks away in any direction counts as nearby.
		class_238 area = new class_238(pos).method_1014(radius);
		boolean nearby = !level.method_18467(class_1657.class, area).isEmpty();
		if (nearby) {
			level.method_8396(null, pos, class_3417.field_15204.comp_349(), class_3419.field_15245, 0.4f, 0.95f);
		}
		// Scheduling again on every tick, whether or not a player was near, keeps the loop
		// running; without it the clock would tick only once.
		level.method_39279(pos, this, 20);
	}


	/* Interaction & Logic */

	public boolean method_9526(class_2680 state) {
		// Returns false for every state of this block.
		return false;
	}

	/* Rendering and shapes */
	@Override
	public class_265 method_9530(class_2680 state, class_1922 getter, class_2338 pos, class_3726 ctx) {
		// The default branch covers NORTH and any other facing value.
		return switch (state.method_11654(FACING)) {
			case field_11035 -> SHAPE_SOUTH;
			case field_11034  -> SHAPE_EAST;
			case field_11039  -> SHAPE_WEST;
			default    -> SHAPE_NORTH;
		};
	}
}
