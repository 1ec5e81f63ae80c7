/*
 * Lets players paint this block and its subclasses with a paint brush, keeping the colour only in
 * the block state. Using a brush runs one handler. A white brush resets the colour to 0. Any other
 * supported colour can only be applied to a block that is still 0. Repainting the same colour or
 * painting over a different colour is refused with a chat message. Dye colours become state values
 * through one shared mapping, and getColorIndexFromDye exposes that mapping to other code.
 */
package com.quavemex.block;

import com.quavemex.item.PaintBrushItem;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

/**
 * 可涂装方块基类。
 * <p>
 * 持画笔右键可为无色方块上漆（14 种颜色）；已涂漆的方块需先涂回无色才能换色。
 * 持白色画笔可将方块涂回无色（0）。
 * <p>
 * 颜色通过 Block State 属性 {@link #COLOR}（整型，0 = 无色，1–14 = 各染料颜色）持久化，
 * 无需 BlockEntity。
 */
public class PaintableBlock extends class_2248 {

    /**
     * 可上漆方块的颜色状态。
     * 0 = 无色，1–14 = 对应染料颜色（白色与黑色除外）。
     * 继承此类的方块无需另行添加颜色属性，直接复用本常量即可。
     */
    public static final class_2758 COLOR = class_2758.method_11867("color", 0, 14);

    public PaintableBlock(class_4970.class_2251 properties) {
        super(properties);
        // Sets COLOR to 0 in the default state, so every newly placed block starts unpainted.
        method_9590(this.field_10647.method_11664().method_11657(COLOR, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Registering COLOR here adds it to every state of this block. A subclass that adds its
        // own properties must still call super, or reading COLOR from its states will throw.
        builder.method_11667(COLOR);
    }

    /**
     * Example: a block at 0 used with a brush whose colour maps to 5 becomes 5. Using the same
     * brush again only shows the same-paint message. A brush mapping to 7 shows the
     * already-painted message. A white brush then returns it to 0, so painting works again.
     */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
                                      class_2338 pos, class_1657 player, class_1268 hand,
                                      class_3965 hit) {
        if (!(stack.method_7909() instanceof PaintBrushItem paintBrush)) {
            // Any item that is not a paint brush passes through to the default interaction, so
            // other items keep their normal use on this block.
            return class_9062.field_47731;
        }

        class_1767 dyeColor = paintBrush.getDyeColor();
        int currentColor = state.method_11654(COLOR);

        // 白色画笔：涂回无色
        if (dyeColor == class_1767.field_7952) {
            if (currentColor == 0) {
                // Messages, state changes, sounds and paint use happen only when the world is not
                // client side, so each happens once. The client still returns the success result.
                if (!world.method_8608()) {
                    player.method_43496(
                            class_2561.method_43471("message.fabulous-furnished.tile_already_unpainted")
                                    .method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }
            if (!world.method_8608()) {
                // Flag 3 notifies neighbours and sends the new state to clients.
                world.method_8652(pos, state.method_11657(COLOR, 0), 3);
                world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                // Paint is used only when the colour really changes, never when the action is
                // refused.
                PaintBrushItem.consumePaint(stack, player, hand);
            }
            return class_9062.field_47728;
        }

        // 染料笔
        int newColorIndex = getColorIndex(dyeColor);
        if (newColorIndex == -1) {
            // Brush colours with no state index fall through like a non-brush item, so they change
            // nothing.
            return class_9062.field_47731;
        }

        // 颜色一致：提示并拦截
        if (currentColor == newColorIndex) {
            if (!world.method_8608()) {
                String colorName = dyeColor.method_15434();
                player.method_43496(
                        class_2561.method_43469("message.fabulous-furnished.tile_already_same_paint",
                                        new Object[]{class_2561.method_43470(colorName).method_27692(class_124.field_1054)})
                                .method_27692(class_124.field_1065));
            }
            return class_9062.field_47728;
        }

        // 已涂漆（不同颜色）：拦截
        if (currentColor != 0) {
            if (!world.method_8608()) {
                player.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.tile_already_painted")
                                .method_27692(class_124.field_1065));
            }
            return class_9062.field_47728;
        }

        // 成功涂漆
        if (!world.method_8608()) {
            world.method_8652(pos, state.method_11657(COLOR, newColorIndex), 3);
            world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
            PaintBrushItem.consumePaint(stack, player, hand);
        }
        return class_9062.field_47728;
    }

    /**
     * 将染料颜色转换为 Block State 颜色索引（1–14），不支持的颜色返回 -1。
     */
    public static int getColorIndexFromDye(class_1767 color) {
        return getColorIndex(color);
    }

    private static int getColorIndex(class_1767 color) {
        // Maps the 14 supported dye constants to 1–14 in a fixed order. Stored block states depend
        // on these numbers, so reordering cases would change the colour of existing blocks. Every
        // other constant returns -1.
        return switch (color) {
            case field_7946 -> 1;
            case field_7958 -> 2;
            case field_7951 -> 3;
            case field_7947 -> 4;
            case field_7961 -> 5;
            case field_7954 -> 6;
            case field_7944 -> 7;
            case field_7967 -> 8;
            case field_7955 -> 9;
            case field_7945 -> 10;
            case field_7966 -> 11;
            case field_7957 -> 12;
            case field_7942 -> 13;
            case field_7964 -> 14;
            default -> -1;  // 其余颜色不支持上漆
        };
    }

}
