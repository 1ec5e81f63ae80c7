/*
 * A directional, waterloggable counter whose top can be swapped by using a smooth plank on it.
 * Placement sets FACING from the context and WATERLOGGED from the fluid already there, and
 * rotation and mirroring turn FACING. A qualifying plank use stores the plank's block in the
 * CounterBlockEntity made by method_10123, spends one item unless method_7337 holds, and plays a
 * sound, all only when method_8608 is false.
 */
package com.quavemex.block;

import com.quavemex.block.entity.CounterBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class CounterBlock extends class_2248 implements class_2343, class_3737 {
    /**
     * FACING and WATERLOGGED are the only state properties, so method_9515 must register both
     * before the constructor sets their defaults.
     */
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    
    /**
     * A full cube from 0 to 16 on each axis, so the outline fills the whole block space.
     */
    private static final class_265 SHAPE = class_2248.method_9541(
        0, 0, 0, 16, 16, 16
    );
    
    private final class_2248 defaultTopBlock;
    
    public CounterBlock(class_4970.class_2251 settings, class_2248 defaultTopBlock) {
        super(settings);
        this.defaultTopBlock = defaultTopBlock;
        // The default state faces field_11043 and is dry; placement overrides both.
        method_9590(method_9564()
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(WATERLOGGED, false));
    }
    
    public class_2248 getDefaultTopBlock() {
        return defaultTopBlock;
    }
    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, WATERLOGGED);
    }
    
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Reads the fluid already at the target, so a counter placed in water starts waterlogged,
        // while any other fluid leaves it dry.
        class_3610 fluidState = ctx.method_8045().method_8316(ctx.method_8037());
        // FACING takes the opposite of the context direction: if method_8042 gives north, the
        // counter faces south.
        return method_9564()
            .method_11657(FACING, ctx.method_8042().method_10153())
            .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }
    
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }
    
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                          class_1657 player, class_1268 hand, class_3965 hit) {
        // An empty stack, or any item whose block is not a listed smooth plank, returns
        // field_47731 and changes nothing.
        if (stack.method_7960() || !isWoodenSmoothPlank(stack.method_7909().method_8389())) {
            return class_9062.field_47731;
        }
        
        // Changes happen only when method_8608 is false and the entity at pos is a
        // CounterBlockEntity; otherwise the same result is still returned.
        if (!world.method_8608() && world.method_8321(pos) instanceof CounterBlockEntity counter) {
            // Replaces any previous top, even with the same plank, and the item is still spent.
            class_2248 newTopBlock = class_2248.method_9503(stack.method_7909());
            counter.setTopBlock(newTopBlock);
            
            if (!player.method_7337()) {
                stack.method_7934(1);
            }
            
            world.method_8396(null, pos, class_3417.field_14718, 
                class_3419.field_15245, 1.0f, 1.0f);
        }
        
        // Both sides return field_47728, so the client gets the same result without touching the
        // block entity.
        return class_9062.field_47728;
    }
    
    /**
     * Maps the item to its block with method_9503 and compares identity against fourteen smooth
     * plank blocks.
     */
    private boolean isWoodenSmoothPlank(class_1792 item) {
        class_2248 block = class_2248.method_9503(item);
        return block == ModBlocks.SMOOTH_PLANKS_OAK ||
               block == ModBlocks.SMOOTH_PLANKS_SPRUCE ||
               block == ModBlocks.SMOOTH_PLANKS_BIRCH ||
               block == ModBlocks.SMOOTH_PLANKS_JUNGLE ||
               block == ModBlocks.SMOOTH_PLANKS_ACACIA ||
               block == ModBlocks.SMOOTH_PLANKS_DARK_OAK ||
               block == ModBlocks.SMOOTH_PLANKS_MANGROVE ||
               block == ModBlocks.SMOOTH_PLANKS_CHERRY ||
               block == ModBlocks.SMOOTH_PLANKS_CRIMSON ||
               block == ModBlocks.SMOOTH_PLANKS_WARPED ||
               block == ModBlocks.SMOOTH_PLANKS_MAPLE ||
               block == ModBlocks.SMOOTH_PLANKS_CINDER ||
               block == ModBlocks.SMOOTH_PLANKS_PALE ||
               block == ModBlocks.SMOOTH_PLANKS_SPICEWOOD;
    }
    
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each counter gets its own CounterBlockEntity, which holds the top set in method_55765.
        return new CounterBlockEntity(pos, state);
    }
    
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
    
    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }
    
    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // method_10345 turns the mirror into a rotation for the current facing, which method_26186
        // applies to the whole state.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
    
    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged counter reports still water (method_15729 with false); otherwise the
        // parent's fluid state is used.
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }
}
