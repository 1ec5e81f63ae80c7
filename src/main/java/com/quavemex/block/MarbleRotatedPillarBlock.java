/*
 * Defines a second axis-oriented pillar block with the same connection logic as its sibling, but
 * it matches only its own type. Two boolean properties record whether the blocks directly above
 * and below are MarbleRotatedPillarBlock instances. They are set from the world at placement and
 * kept current by updates from those two directions. The axis comes from the superclass and
 * defaults to field_11052.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1750;
import net.minecraft.class_1936;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

public class MarbleRotatedPillarBlock extends class_2465 {
    
    public static final MapCodec<MarbleRotatedPillarBlock> CODEC = method_54094(MarbleRotatedPillarBlock::new);

    @Override
    public MapCodec<? extends class_2465> method_53969() {
        return CODEC;
    }
    
    /**
     * These properties are created here with the same names as those in MarblePillarBlock, but
     * they are separate objects.
     */
    public static final class_2746 CONNECTED_UP = class_2746.method_11825("connected_up");
    public static final class_2746 CONNECTED_DOWN = class_2746.method_11825("connected_down");

    public MarbleRotatedPillarBlock(class_4970.class_2251 settings) {
        super(settings);
        // Connection flags start false and change on placement and through neighbor updates.
        this.method_9590(this.method_9564()
                .method_11657(class_2465.field_11459, class_2350.class_2351.field_11052)  // Default Y
                .method_11657(CONNECTED_UP, false)
                .method_11657(CONNECTED_DOWN, false));
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The axis comes from the superclass placement, and then both flags are read from the
        // blocks above and below in the context's world.
        class_2680 state = super.method_9605(ctx);
        class_2338 pos = ctx.method_8037();
        return state
                .method_11657(CONNECTED_UP, isSamePillar(ctx.method_8045().method_8320(pos.method_10084())))
                .method_11657(CONNECTED_DOWN, isSamePillar(ctx.method_8045().method_8320(pos.method_10074())));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);  // This handles AXIS property
        builder.method_11667(CONNECTED_UP, CONNECTED_DOWN);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, 
                                   class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Only an update from field_11036 or field_11033 changes a flag; the world and positions
        // passed in are not read.
        if (direction == class_2350.field_11036) {
            return state.method_11657(CONNECTED_UP, isSamePillar(neighborState));
        }
        if (direction == class_2350.field_11033) {
            return state.method_11657(CONNECTED_DOWN, isSamePillar(neighborState));
        }
        
        return state;
    }

    private boolean isSamePillar(class_2680 neighbor) {
        // Only MarbleRotatedPillarBlock and its subclasses count, so a MarblePillarBlock stacked
        // on this block leaves the flag false.
        return neighbor.method_26204() instanceof MarbleRotatedPillarBlock;
    }
}
