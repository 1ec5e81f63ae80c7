/*
 * Produces a wooden lantern's break effect: 25 block particles are scattered from random points
 * inside the broken block's cell. They are drawn from the lantern state with ON_SLAB forced to
 * false. The method returns true to its caller.
 */
package com.quavemex.particle;

import com.quavemex.block.WoodenLanternBlock;

import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_638;
import net.minecraft.class_702;

/**
 * 木制灯笼粒子助手类
 */
public class WoodenLanternParticleHelper {
    
    /**
     * 处理灯笼破坏时的粒子效果
     */
    public static boolean addDestroyEffects(class_2680 state, class_638 level, class_2338 pos, class_702 particleEngine) {
        // ON_SLAB is cleared so every particle carries the state with ON_SLAB false, whichever
        // variant was broken.
        class_2680 particleState = state.method_11657(WoodenLanternBlock.ON_SLAB, false);
        
        // 大量灯笼原始材质粒子向四周散射
        for (int i = 0; i < 25; i++) {
            // Start point is the block's minimum corner plus a random offset on each axis, keeping
            // particles within the block's cell.
            double xPos = pos.method_10263() + level.field_9229.method_43058();
            double yPos = pos.method_10264() + level.field_9229.method_43058();
            double zPos = pos.method_10260() + level.field_9229.method_43058();
            // Subtracting 0.5 centres each velocity component on zero, so particles scatter in all
            // directions rather than drifting one way.
            double xSpeed = (level.field_9229.method_43058() - 0.5) * 0.3;
            double ySpeed = (level.field_9229.method_43058() - 0.5) * 0.3;
            double zSpeed = (level.field_9229.method_43058() - 0.5) * 0.3;
            // class_2388 pairs the particle type with the block state, so each particle is built
            // from that state.
            level.method_8406(new class_2388(class_2398.field_11217, particleState), xPos, yPos, zPos, xSpeed, ySpeed, zSpeed);
        }
        
        // Returns true unconditionally, whatever happened in the loop.
        return true;
    }
}
