/*
 * Turns a placeable coffee cup into something the user drinks. When use finishes, the inherited
 * consumption runs first. A server player then gets the trigger and a statistic increment, the
 * server side plays the drink sound, and a non-creative player receives an empty cup block item.
 * The use-time and animation overrides set how long the drink lasts, and both sound hooks return
 * the same sound used at the finish.
 */
package com.quavemex.item;

import com.quavemex.block.ModBlocks;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class CoffeeCupBlockItem extends class_1747 {
    public CoffeeCupBlockItem(class_2248 block, class_1792.class_1793 properties) {
        super(block, properties);
    }
    
    @Override
    public String method_7876() {
        // Fixed key, so the displayed name comes from this string whatever block the item places.
        return "item.fabulous-furnished.coffee_cup";
    }
    
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // 应用物品本身的食用效果
        super.method_7861(stack, world, user);
        
        // 触发消耗物品的进度条件并记录使用统计
        if (user instanceof class_3222 serverPlayer) {
            // Runs only for class_3222 users; other entities skip both the trigger and the
            // statistic increment.
            class_174.field_1198.method_8821(serverPlayer, stack);
            serverPlayer.method_7259(class_3468.field_15372.method_14956(this));
        }
        
        // 播放饮用咖啡声音
        if (!world.field_9236) {
            // Volume and pitch are both 1.0, and the sound is played at the three coordinates read
            // from user; the guard limits it to the side where world.field_9236 is false.
            world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(), 
                    class_3417.field_20613, class_3419.field_15248, 1.0F, 1.0F);
        }
        
        // 饮用后自动变为空咖啡杯方块
        if (user instanceof class_1657 player) {
            // 如果物品堆叠已用完，直接返回空杯方块物品
            if (stack.method_7960()) {
                // The returned stack takes the place of the drained one, so the hand ends up
                // holding one empty cup instead of nothing.
                return new class_1799(ModBlocks.EMPTY_COFFEE_CUP.method_8389());
            } else if (!player.method_7337()) {
                // 否则把空杯子给玩家
                class_1799 emptyCup = new class_1799(ModBlocks.EMPTY_COFFEE_CUP.method_8389(), 1);
                // If the insert fails the cup is dropped rather than discarded; the player keeps
                // the remaining coffee stack either way.
                if (!player.method_31548().method_7394(emptyCup)) {
                    player.method_7328(emptyCup, false);
                }
                return stack;
            }
        }
        
        // Users that are not players, and creative players, get the stack back and no empty cup.
        return stack;
    }
    
    @Override
    public int method_7881(class_1799 stack, class_1309 entity) {
        // 32 ticks of use pass before the finish step above runs.
        return 32; // 饮用动画所需时间
    }
    
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946; // 饮用动画
    }
    
    @Override
    public class_3414 method_21831() {
        return class_3417.field_20613;
    }
    
    /**
     * Same sound as the one played when drinking finishes.
     */
    @Override
    public class_3414 method_21830() {
        return class_3417.field_20613;
    }
}
