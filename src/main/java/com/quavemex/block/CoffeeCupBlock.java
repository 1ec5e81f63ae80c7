package com.quavemex.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Placed cup of coffee. Interacting either picks it up or drinks it, which turns it into the block
 * registered as empty_coffee_cup.
 */
public class CoffeeCupBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty ON_TABLE = BooleanProperty.m_61465_("on_table");

    /**
     * Coordinates run 0.25 to 0.75 on the two outer axes and 0 to 0.5 on the middle one, giving a
     * centred box half a block wide and half a block tall.
     */
    private static final VoxelShape SHAPE = Shapes.m_83048_(0.25, 0,   0.25, 0.75, 0.5, 0.75);

    public CoffeeCupBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.m_49959_(this.m_49966_()
            .m_61124_(FACING, Direction.NORTH)
            .m_61124_(ON_TABLE, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, ON_TABLE);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // ON_TABLE is true for every placed cup, while the registered default above is false.
        return this.m_49966_()
            .m_61124_(FACING, ctx.m_8125_().m_122424_())
            .m_61124_(ON_TABLE, true);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        player.m_21120_(hand);
        // Returns before any change while world.m_5776_() holds, so every edit below runs only
        // when it is false.
        if (world.m_5776_()) return InteractionResult.SUCCESS;

        if (player.m_6047_()) {
            // Give the coffee cup back
            ResourceLocation givenId = new ResourceLocation("fabulous-furnished", "coffee_cup");
            Item given = BuiltInRegistries.f_257033_.m_7745_(givenId);
            // If the lookup yields Items.f_41852_, nothing is given, but the block is still
            // removed below. When m_36054_ returns false, the stack goes to m_36176_ instead.
            if (given != Items.f_41852_) {
                ItemStack out = new ItemStack(given);
                if (!player.m_150109_().m_36054_(out)) {
                    player.m_36176_(out, false);
                }
            }
            world.m_7471_(pos, false);
            world.m_5594_(null, pos, SoundEvents.f_271339_, SoundSource.BLOCKS, 0.8F, 1.0F);
            return InteractionResult.SUCCESS;
        }

        // Apply a brief effect, then transform into empty_coffee_cup
        if (player != null) player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 1, 4, false, false));
        ResourceLocation emptyId = new ResourceLocation("fabulous-furnished", "empty_coffee_cup");
        Block empty = BuiltInRegistries.f_256975_.m_7745_(emptyId);
        // The new state uses EmptyCoffeeCupBlock's properties, so the block registered as
        // empty_coffee_cup must define FACING and ON_TABLE. Both values carry over from this cup.
        if (empty != Blocks.f_50016_) {
            world.m_7731_(pos, empty.m_49966_()
                .m_61124_(EmptyCoffeeCupBlock.FACING, state.m_61143_(FACING))
                .m_61124_(EmptyCoffeeCupBlock.ON_TABLE, state.m_61143_(ON_TABLE)), 3);
        }
        // The sound and SUCCESS follow even when the lookup failed and the full cup stayed in
        // place.
        world.m_5594_(null, pos, SoundEvents.f_11911_, SoundSource.PLAYERS, 0.5F, 1.0F);
        return InteractionResult.SUCCESS;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) { return SHAPE; }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) { return SHAPE; }
}
