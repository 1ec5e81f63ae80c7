/*
 * Makes a pillar block that an axe-class item (class_1743) turns into a supplied stripped block,
 * keeping its axis. The supplier is read only at use time, and any other item goes to the parent's
 * handling. On the non-client side it swaps the block, plays a sound and damages the tool by 1.
 */
package com.quavemex.block;

import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2465;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

public class StrippablePillarBlock extends class_2465 {
    private final Supplier<? extends class_2248> strippedBlock;
    
    public StrippablePillarBlock(class_4970.class_2251 properties, Supplier<? extends class_2248> strippedBlock) {
        super(properties);
        this.strippedBlock = strippedBlock;
    }
    
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Non-axe items keep the parent behavior unchanged.
        if (!(stack.method_7909() instanceof class_1743)) {
            return super.method_55765(stack, state, level, pos, player, hand, hit);
        }
        
        if (!level.method_8608()) {
            // Starts from the target's default state, so only the axis is carried over below.
            class_2680 strippedState = strippedBlock.get().method_9564();
            
            // The axis is copied only if the target block has the property, so targets without it
            // still work.
            if (strippedState.method_28498(field_11459)) {
                strippedState = strippedState.method_11657(
                    field_11459,
                    state.method_11654(field_11459)
                );
            }
            
            level.method_8652(pos, strippedState, 11);
            level.method_8396(null, pos, class_3417.field_14675, class_3419.field_15245, 1.0f, 1.0f);
            
            // One point of damage goes to the slot that matches the hand used: field_6173 for the
            // main hand, otherwise field_6171.
            stack.method_7970(1, player, hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        }
        
        // Both sides return the result chosen from the client flag.
        return class_9062.method_55644(level.method_8608());
    }
}
