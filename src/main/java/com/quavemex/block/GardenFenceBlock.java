package com.quavemex.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class GardenFenceBlock extends FenceBlock
{
	public GardenFenceBlock(BlockBehaviour.Properties properties)
	{
		super(properties);
	}

	/**
	 * Connects to every fence whatever its material, to gates only when their facing allows, and
	 * otherwise to solid sides unless Block.m_152463_ rejects them.
	 */
	@Override
	public boolean m_53329_(BlockState state, boolean isSideSolid, Direction direction)
	{
		if (state.m_60734_() instanceof FenceBlock)
		{
			return true;
		}

		return state.m_60734_() instanceof FenceGateBlock
                ? FenceGateBlock.m_53378_(state, direction)
                : !Block.m_152463_(state) && isSideSolid;
	}
}
