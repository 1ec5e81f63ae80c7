/*
 * An empty paint bucket that becomes a full PaintBucketBlock at USES 1, keeping its FACING, when a
 * dye is used on it. Vanilla dye items are tried first through ModBlocks.getColoredPaintBucket.
 * Otherwise the held item's registry id is compared with getDyeItemId for each extra colour name
 * of each loaded provider that has no getExtraColors() entries. The first match picks the bucket
 * registered as "paint_bucket_<name>". Where world.method_8608() is false, it uses one dye unless
 * player.method_7337() is true, plays a sound and calls PaintBucketBlock's splash helpers.
 */
package com.quavemex.block;

import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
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
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_9062;

/**
 * 空涂料桶方块。
 * 手持原版或兼容模组的染料右键，变为对应颜色的涂料桶。
 */
public class PaintBucketEmptyBlock extends class_2383 {
    public static final MapCodec<PaintBucketEmptyBlock> CODEC =
            method_54094(PaintBucketEmptyBlock::new);

    @Override
    public MapCodec<PaintBucketEmptyBlock> method_53969() {
        return CODEC;
    }

    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * This box is 10 by 11 by 10, a little larger than the filled bucket's 8 by 9 by 8.
     */
    private static final class_265 SHAPE = method_9541(3.0, 0.0, 3.0, 13.0, 11.0, 13.0);

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public PaintBucketEmptyBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9564()
            .method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
                                      class_2338 pos, class_1657 player, class_1268 hand,
                                      class_3965 hit) {
        // A dye item whose colour has no bucket is not rejected; it falls through to the id search
        // below.
        if (stack.method_7909() instanceof class_1769 dyeItem) {
            class_1767 color = dyeItem.method_7802();
            class_2248 coloredBucket = ModBlocks.getColoredPaintBucket(color);
            if (coloredBucket != null) {
                if (!world.method_8608()) {
                    if (!player.method_7337()) {
                        stack.method_7934(1);
                    }
                    class_2350 facing = state.method_11654(FACING);
                    world.method_8652(pos, coloredBucket.method_9564()
                        .method_11657(PaintBucketBlock.FACING, facing)
                        .method_11657(PaintBucketBlock.USES, 1), 3);
                    world.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBucketBlock.spawnPaintSplash((class_3218) world, pos, color);
                }
                // Success is returned on both sides, so the client does not go on to other
                // handling.
                return class_9062.field_47728;
            }
        }

        // The held item's id is looked up once, then compared against every provider colour.
        class_2960 heldItemId = class_7923.field_41178.method_10221(stack.method_7909());
        for (DyeCompatProvider provider : DyeCompatRegistry.getLoaded()) {
            // This uses the same provider filter as PaintBucketBlock, so every bucket made here
            // can be found again by its name there.
            if (!provider.getExtraColors().isEmpty()) continue;
            List<String> colorNames = new ArrayList<>(provider.getExtraColorNames());
            for (int i = 0; i < colorNames.size(); i++) {
                String prefixedColorName = colorNames.get(i);
                class_2960 dyeItemId = provider.getDyeItemId(prefixedColorName);
                if (dyeItemId != null && dyeItemId.equals(heldItemId)) {
                    class_2248 coloredBucket = ModBlocks.getColoredPaintBucketByName("paint_bucket_" + prefixedColorName);
                    if (coloredBucket != null) {
                        if (!world.method_8608()) {
                            if (!player.method_7337()) {
                                stack.method_7934(1);
                            }
                            class_2350 facing = state.method_11654(FACING);
                            world.method_8652(pos, coloredBucket.method_9564()
                                .method_11657(PaintBucketBlock.FACING, facing)
                                .method_11657(PaintBucketBlock.USES, 1), 3);
                            world.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1.0f, 1.0f);
                            // The name, not a class_1767, picks the particles here, matching what
                            // PaintBucketBlock sprays for the same colour.
                            PaintBucketBlock.spawnPaintSplashRgb((class_3218) world, pos, prefixedColorName);
                        }
                        return class_9062.field_47728;
                    }
                }
            }
        }
        // Items that are not dyes, and dyes with no matching bucket, pass so the click can go on
        // to default handling.
        return class_9062.field_47731;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }
}
