/*
 * Draws a spark over item stacks that are brushes or paint buckets of colours added by a loaded
 * DyeCompatProvider, tinted with that provider's accent colour. It runs at the end of class_332's
 * item decoration method, so the spark is drawn after the stack's own decorations. The provider
 * lookup walks every loaded provider on each call, and the first provider that claims the stack
 * decides the colour.
 */
package com.quavemex.mixin.client;

import com.quavemex.block.ModBlocks;
import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.item.ModItems;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public class GuiGraphicsMixin {

    @Unique private static final class_2960 FF_SPARK_ICON =
            class_2960.method_60655("fabulous-furnished", "textures/gui/spark_icon.png");

    @Inject(
            method = "renderItemDecorations(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;IILjava/lang/String;)V",
            at = @At("TAIL")
    )
    private void fabulousFurnished$renderDyeCompatIndicator(class_327 font, class_1799 stack, int x, int y, String label, CallbackInfo callback) {
        DyeCompatProvider provider = fabulousFurnished$getCustomPaintProvider(stack);
        if (provider == null) {
            return;
        }

        int accent = provider.accentColor();
        // Cast through Object because the mixin class is not declared as a class_332.
        class_332 graphics = (class_332) (Object) this;
        graphics.method_51448().method_22903();
        // Raised to z 300 so the spark sits above the item; the pose push and pop keep the shift
        // local.
        graphics.method_51448().method_46416(0.0f, 0.0f, 300.0f);
        // Splits the accent into red, green and blue bytes: an accent of 0xFF8000 gives 1.0,
        // 128/255 ≈ 0.502 and 0; the top byte is ignored and alpha is fixed at 1.
        RenderSystem.setShaderColor(
                ((accent >> 16) & 0xFF) / 255.0f,
                ((accent >> 8) & 0xFF) / 255.0f,
                (accent & 0xFF) / 255.0f,
                1.0f
        );
        graphics.method_25291(FF_SPARK_ICON, x + 6, y + 6, 0, 0.0f, 0.0f, 16, 16, 16, 16);
        // Reset to white so whatever is drawn afterwards is not tinted.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        graphics.method_51448().method_22909();
    }

    @Unique
    private static DyeCompatProvider fabulousFurnished$getCustomPaintProvider(class_1799 stack) {
        // Each provider's colours are checked in two forms, enum colours from getExtraColors and
        // bare names from getExtraColorNames, each mapped to a brush item and a paint bucket
        // block; a null mapping is skipped.
        for (DyeCompatProvider provider : DyeCompatRegistry.getLoaded()) {
            for (class_1767 color : provider.getExtraColors()) {
                class_1792 brush = ModItems.COLOR_TO_BRUSH.get(color);
                class_2248 bucket = ModBlocks.getColoredPaintBucket(color);
                if ((brush != null && stack.method_31574(brush)) || (bucket != null && stack.method_31574(bucket.method_8389()))) {
                    return provider;
                }
            }

            for (String colorName : provider.getExtraColorNames()) {
                class_1792 brush = ModItems.NAME_TO_BRUSH.get(colorName);
                // Buckets are looked up by the name with a prefix, so "teal" is looked up as
                // "paint_bucket_teal".
                class_2248 bucket = ModBlocks.getColoredPaintBucketByName("paint_bucket_" + colorName);
                if ((brush != null && stack.method_31574(brush)) || (bucket != null && stack.method_31574(bucket.method_8389()))) {
                    return provider;
                }
            }
        }

        // Null means no provider claims the stack, and the caller then draws nothing.
        return null;
    }
}
