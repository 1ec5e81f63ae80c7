package com.quavemex.block;

import com.quavemex.block.entity.CarpentryTableMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Table with no block entity and no state besides FACING. Each use builds a new
 * CarpentryTableMenu, so nothing is stored on the block.
 */
public class CarpentryTableBlock extends Block {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public CarpentryTableBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_()
                .m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        return this.m_49966_()
                .m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        player.m_21120_(hand);

        // When world.m_5776_() holds, this returns SUCCESS without opening anything. The menu is
        // opened only from the other side.
        if (world.m_5776_()) {
            return InteractionResult.SUCCESS;
        }

        // Open the Carpentry Table menu directly
        player.m_5893_(new MenuProvider() {
            @Override
            public Component m_5446_() {
                // This is a key, not display text, and it has to match the entry in the language
                // files.
                return Component.m_237115_("block.fabulous-furnished.carpentry_table");
            }

            @Override
            public AbstractContainerMenu m_7208_(int id, Inventory inv, Player p) {
                // ContainerLevelAccess.m_39289_ binds the menu to this world and pos, so it refers
                // back to the table that was clicked.
                return new CarpentryTableMenu(id, inv, ContainerLevelAccess.m_39289_(world, pos));
            }
        });

        return InteractionResult.CONSUME;
    }
}
