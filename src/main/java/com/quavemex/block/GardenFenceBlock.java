package com.quavemex.block;

import net.minecraft.class_2248;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class GardenFenceBlock extends class_2354
{
	public GardenFenceBlock(class_4970.class_2251 properties)
	{
		super(properties);
	}

	/**
	 * Connects to every fence whatever its material, to gates only when their facing allows, and
	 * otherwise to solid sides unless class_2248.method_9581 rejects them.
	 */
	@Override
	public boolean method_26375(class_2680 state, boolean isSideSolid, class_2350 direction)
	{
		if (state.method_26204() instanceof class_2354)
		{
			return true;
		}

		return state.method_26204() instanceof class_2349
                ? class_2349.method_16703(state, direction)
                : !class_2248.method_9581(state) && isSideSolid;
	}
}
