package com.quavemex.item;

import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5253;

/**
 * A brush with one dye color fixed when it is built. Its durability counts the paint uses left.
 */
public class PaintBrushItem extends class_1792 {
    private final class_1767 dyeColor;

    public PaintBrushItem(class_1767 dyeColor, class_1792.class_1793 properties) {
        super(properties);
        this.dyeColor = dyeColor;
    }

    public class_1767 getDyeColor() {
        return dyeColor;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        super.method_7851(stack, context, tooltip, flag);
        
        // First check if this brush IS a compat dye item
        // Extended colors have an id above 15
        DyeCompatProvider provider = null;
        int accentRgb = -1;
        
        // Colors with an id from 0 to 15 skip the color lookup. Only the stack data can give them
        // a provider.
        if (this.dyeColor.method_7789() > 15) {
            provider = DyeCompatRegistry.getProviderFor(this.dyeColor);
        }
        
        // Also check the stack data (for brushes painted with extended colors from compat mods)
        if (provider == null) {
            // This is checked only when the color lookup found nothing, so the item's own color
            // takes priority over stack data.
            DyeCompatRegistry.NbtBrushColor nbtColor = DyeCompatRegistry.getNbtBrushColor(stack);
            if (nbtColor != null) {
                provider = nbtColor.provider();
            }
        }
        
        // Without a provider, no extra tooltip line is added.
        if (provider != null) {
            accentRgb = provider.accentColor();
            // For example, 0x3366CC splits into r=0x33, g=0x66 and b=0xCC. Any high byte is
            // dropped and alpha is set to 255.
            int r = (accentRgb >> 16) & 0xFF;
            int g = (accentRgb >> 8) & 0xFF;
            int b = accentRgb & 0xFF;
            tooltip.add(class_2561.method_43470("✨ ")
                .method_27696(class_2583.field_24360.method_36139(
                    class_5253.class_5254.method_27764(255, r, g, b)))
                .method_10852(class_2561.method_43470(provider.displayName())));
        }
    }

    /**
     * Consume one durability point from a paint brush.
     * When the next damage would reach max damage, the brush is replaced with an empty brush.
     */
    public static void consumePaint(class_1799 stack, class_1657 player, class_1268 hand) {
        // Creative players never use up paint.
        if (!player.method_7337()) {
            // Damage by 1; the item is replaced instead when max damage would be reached
            int nextDamage = stack.method_7919() + 1;
            // With max damage 10, uses one to nine store damage 1 to 9. On the tenth use the next
            // value reaches 10, so the brush is replaced. A fresh brush therefore paints ten
            // times.
            if (nextDamage >= stack.method_7936()) {
                // At max damage → become empty brush
                player.method_6122(hand, new class_1799(ModItems.EMPTY_BRUSH));
            } else {
                stack.method_7974(nextDamage);
            }
        }
    }
}
