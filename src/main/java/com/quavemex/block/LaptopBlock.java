/*
 * Defines a directional block with a staged screen, stored as an integer property from 0 to 4
 * beside the facing property. Placement faces the block opposite to the direction the placement
 * context reports. Interaction where method_8608 is false either resets the screen to 0 or
 * advances it through 1 to 4. The outline shape is a thin box chosen by facing, and CODEC rebuilds
 * the block through the constructor for both codec getters.
 */
package com.quavemex.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class LaptopBlock extends class_2383 {
    public static final MapCodec<LaptopBlock> CODEC = method_54094(LaptopBlock::new);

    @Override
    public MapCodec<LaptopBlock> method_53969() {
        return CODEC;
    }
    
    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2758 SCREEN = class_2758.method_11867("screen", 0, 4);
    
    // Thickness of laptop body
    private static final class_265 SHAPE_NORTH = class_2248.method_9541(1.5, 0, 2.0, 14.5, 2, 12.0);
    /**
     * Each box is 2 pixels tall and 13 wide across the facing axis and spans 10 along it, placed
     * at 4 to 14 for south and east and at 2 to 12 for north and west.
     */
    private static final class_265 SHAPE_SOUTH = class_2248.method_9541(1.5, 0, 4.0, 14.5, 2, 14.0);
    private static final class_265 SHAPE_EAST = class_2248.method_9541(4.0, 0, 1.5, 14, 2, 14.5);
    private static final class_265 SHAPE_WEST = class_2248.method_9541(2.0, 0, 1.5, 12.0, 2, 14.5);

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public LaptopBlock(class_4970.class_2251 properties) {
        super(properties);
        // A block created without a placement context starts facing field_11043 with the screen at
        // 0.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(SCREEN, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // FACING and SCREEN are the only properties the states carry, and every method_11657 call
        // in this class sets one of the two.
        builder.method_11667(new class_2769[]{FACING, SCREEN});
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Facing is the reverse (method_10153) of the direction the context gives, not that
        // direction itself.
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        int screenState = state.method_11654(SCREEN); // 0 = closed, 1 to 4 cycle on use

        // State changes and sounds happen only when method_8608 is false; on the other side the
        // method just computes its return value.
        if (!world.method_8608()) {
            // With method_18276 true the screen is closed; a screen already at 0 stays there with
            // no sound, so repeated use does nothing.
            if (player.method_18276()) {
                // Close Screen
                if (screenState != 0) {
                    world.method_8652(pos, state.method_11657(SCREEN, 0), 3);
                    world.method_8396(null, pos, class_3417.field_15105, class_3419.field_15245, 0.5F, 1.0F);
                }
            } else {
                
                // Trace: 0 becomes 1, 1 becomes 2, 3 becomes 4, and 4 wraps to 1, so this branch
                // never returns the screen to 0.
                int nextState = screenState == 0 ? 1 : (screenState >= 4 ? 1 : screenState+1);
                world.method_8652(pos, state.method_11657(SCREEN, nextState), 3);
                world.method_8396(null, pos, class_3417.field_14699, class_3419.field_15245, 0.5F, 1.0F);
            }
        }

        // The result depends only on method_8608, not on whether anything changed, so using an
        // already closed screen returns the same value.
        return class_1269.method_29236(world.method_8608());
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
            // Any facing not named below, including field_11043 and any vertical value, gets
            // SHAPE_NORTH.
            return switch ((class_2350) state.method_11654(FACING)) {
                case field_11035 -> SHAPE_SOUTH;
                case field_11034 -> SHAPE_EAST;
                case field_11039 -> SHAPE_WEST;
                default -> SHAPE_NORTH;
            };
     }

    public boolean method_9526(class_2680 state) {
        // Returns false for every state, whatever the facing or screen value.
        return false;
    }

}
