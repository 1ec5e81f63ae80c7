/*
 * Lets a coffee jar either refill an empty coffee cup block in the world or, on any other target,
 * place itself normally. Using it on the block registered as empty_coffee_cup swaps that block on
 * the server for coffee_cup with the same facing and table flags, and plays a sound. For a
 * non-creative player it also takes one jar and hands back an empty jar item. Both blocks and the
 * empty jar are looked up in the registries by id on every use rather than held as fields.
 */
package com.quavemex.item;

import com.quavemex.block.CoffeeCupBlock;
import com.quavemex.block.EmptyCoffeeCupBlock;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

public class CoffeeGlassJarBlockItem extends class_1747 {
    // 空咖啡杯方块的ID
    private static final class_2960 EMPTY_CUP_BLOCK_ID =
            class_2960.method_60655("fabulous-furnished", "empty_coffee_cup");
    // 空玻璃罐物品的ID
    private static final class_2960 EMPTY_JAR_ITEM_ID =
            class_2960.method_60655("fabulous-furnished", "empty_coffee_glass_jar");
    
    public CoffeeGlassJarBlockItem(class_2248 block, class_1792.class_1793 properties) {
        super(block, properties);
    }
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 targetState = level.method_8320(pos);
        class_1657 player = context.method_8036();
        
        // 如果目标方块是空咖啡杯，进行右键交互逻辑
        class_2248 emptyCupBlock = class_7923.field_41175.method_10223(EMPTY_CUP_BLOCK_ID);
        // Matches on block identity only, so the empty cup qualifies in any of its states.
        if (targetState.method_26204() == emptyCupBlock) {
            // World and inventory changes happen only when method_8608 is false, but both sides
            // reach the same return below, so neither side falls through to placement.
            if (!level.method_8608()) {
                // 将空咖啡杯替换为咖啡杯方块
                // 获取coffee_cup方块
                class_2960 coffeeCupId = class_2960.method_60655(
                    "fabulous-furnished", "coffee_cup"
                );
                class_2248 coffeeCupBlock = class_7923.field_41175.method_10223(coffeeCupId);
                // If the lookup yields class_2246.field_10124, the block is left as it is, but the
                // sound and the jar exchange below still happen.
                if (coffeeCupBlock != class_2246.field_10124) {
                    // 复制方块状态（方向、是否在桌上）
                    class_2680 newState = coffeeCupBlock.method_9564()
                            .method_11657(CoffeeCupBlock.FACING, targetState.method_11654(EmptyCoffeeCupBlock.FACING))
                            .method_11657(CoffeeCupBlock.ON_TABLE, targetState.method_11654(EmptyCoffeeCupBlock.ON_TABLE));
                    // Reading EmptyCoffeeCupBlock.FACING and ON_TABLE from targetState relies on
                    // the identity check above, which guarantees the target is the empty cup that
                    // carries those properties.
                    level.method_8652(pos, newState, 3);
                }
                
                // 播放音效
                level.method_8396(null, pos, class_3417.field_14826, 
                        class_3419.field_15245, 0.8F, 1.0F);
                
                // 消耗这个物品并返回空的玻璃罐物品
                if (player != null && !player.method_7337()) {
                    // A null player, or one for whom method_7337 is true, keeps the jar and gets
                    // no empty jar back.
                    context.method_8041().method_7934(1);
                    
                    class_1792 emptyJarItem = class_7923.field_41178.method_10223(EMPTY_JAR_ITEM_ID);
                    // When the empty-jar lookup yields class_1802.field_8162, the jar is still
                    // used up but nothing is returned.
                    if (emptyJarItem != class_1802.field_8162) {
                        class_1799 emptyJar = new class_1799(emptyJarItem);
                        // A failed insert drops the empty jar at the player instead.
                        if (!player.method_31548().method_7394(emptyJar)) {
                            player.method_7328(emptyJar, false);
                        }
                    }
                }
            }
            // Returned on both sides whenever the target is the empty cup, so the jar is never
            // placed against it.
            return class_1269.field_5812;
        }
        
        // 否则正常放置方块
        return super.method_7884(context);
    }
    
    @Override
    public String method_7876() {
        // 返回物品的翻译键，与lang文件中的键匹配
        return "item.fabulous-furnished.coffee_glass_jar";
    }
}
