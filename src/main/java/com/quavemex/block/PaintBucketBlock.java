/*
 * A filled paint bucket that counts dips in USES, from 1 up to 8. Using an empty brush on it gives
 * a coloured brush, plays a sound, sprays paint particles, then raises USES or, at 8, turns it
 * into the empty bucket with the same facing. A colour comes either from the vanilla dyeColor
 * given to the constructor or from a named extra colour. Extra colours belong to a loaded
 * DyeCompatRegistry provider with no getExtraColors() entries and are matched on the registry path
 * "paint_bucket_<name>". A method_18276 click at USES 1 gives the dye back and empties the bucket.
 * The static splash helpers are also used by PaintBucketEmptyBlock.
 */
package com.quavemex.block;

import com.quavemex.FabulousFurnished;
import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.item.ModItems;
import com.quavemex.particle.ModParticles;
import com.quavemex.particle.PaintParticleColors;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2400;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5253;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * 涂料桶方块 — 存储涂料，可被画笔蘸取
 *
 * 通过 uses 属性表示剩余量：
 * 1. uses=1: 装满颜料 ← 对空桶使用染料获得
 * 2. 每次蘸取后 +1
 * 3. uses=8 时再蘸取一次后变回空桶
 */
public class PaintBucketBlock extends class_2383 {
    /**
     * The codec always builds the block with class_1767.field_7952, so it does not carry the
     * instance's dyeColor.
     */
    public static final MapCodec<PaintBucketBlock> CODEC =
            method_54094(props -> new PaintBucketBlock(props, class_1767.field_7952));

    @Override
    public MapCodec<PaintBucketBlock> method_53969() {
        return CODEC;
    }

    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * USES is 1 when full and goes up one per dip. A dip at 8 empties the bucket, so a bucket
     * lasts 8 dips in total.
     */
    public static final class_2758 USES = class_2758.method_11867("uses", 1, 8);

    private static final class_265 SHAPE = method_9541(4.0, 0.0, 4.0, 12.0, 9.0, 12.0);

    /**
     * dyeColor picks the vanilla brush and the dye given back. Buckets for extra colours are told
     * apart by their registry path, not by this value.
     */
    private final class_1767 dyeColor;

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public PaintBucketBlock(class_4970.class_2251 properties, class_1767 dyeColor) {
        super(properties);
        this.dyeColor = dyeColor;
        this.method_9590(this.method_9564()
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(USES, 1));
    }

    public class_1767 getDyeColor() {
        return dyeColor;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, USES);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
                                      class_2338 pos, class_1657 player, class_1268 hand,
                                      class_3965 hit) {
        int uses = state.method_11654(USES);

        if (stack.method_31574(ModItems.EMPTY_BRUSH)) {
            if (!world.method_8608()) {
                // A null brush means no match was found. Then nothing is used up and the state is
                // left as it is, though the method still returns success.
                class_1799 coloredBrush = getColoredBrushStack();
                if (coloredBrush != null) {
                    if (!player.method_7337()) {
                        stack.method_7934(1);
                    }
                    // If the inventory cannot take the brush, it is dropped at the player instead
                    // of being lost.
                    if (!player.method_31548().method_7394(coloredBrush)) {
                        player.method_7328(coloredBrush, false);
                    }
                    world.method_8396(null, pos, class_3417.field_37332, class_3419.field_15245, 1.0f, 1.0f);

                    // Only field_7952 buckets look up an extra-colour name. A match sprays that
                    // colour's particles; anything else falls back to the dye colour's particles.
                    if (dyeColor == class_1767.field_7952) {
                        String nbtColorName = resolveNbtProviderColorName();
                        if (nbtColorName != null) {
                            spawnPaintSplashRgb((class_3218) world, pos, nbtColorName);
                        } else {
                            spawnPaintSplash((class_3218) world, pos, dyeColor);
                        }
                    } else {
                        spawnPaintSplash((class_3218) world, pos, dyeColor);
                    }

                    // For example, a dip at USES 3 stores 4. A dip at USES 8 swaps the block for
                    // PAINT_BUCKET_EMPTY, carrying FACING over.
                    if (uses >= 8) {
                        class_2350 facing = state.method_11654(FACING);
                        world.method_8652(pos, ModBlocks.PAINT_BUCKET_EMPTY.method_9564()
                            .method_11657(PaintBucketEmptyBlock.FACING, facing), 3);
                    } else {
                        world.method_8652(pos, state.method_11657(USES, uses + 1), 3);
                    }
                }
            }
            return class_9062.field_47728;
        }

        return class_9062.field_47731;
    }

    /**
     * Returns the first colour name whose "paint_bucket_" + name equals this block's registry
     * path. Only loaded providers with empty getExtraColors() are checked. Null means none
     * matched.
     */
    private String resolveNbtProviderColorName() {
        class_2960 blockKey = class_7923.field_41175.method_10221(this);
        String blockPath = blockKey.method_12832();
        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
            if (p.isLoaded() && p.getExtraColors().isEmpty()) {
                for (String colorName : p.getExtraColorNames()) {
                    if (blockPath.equals("paint_bucket_" + colorName)) {
                        return colorName;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Pouring back is allowed only while the bucket is full (USES 1).
        if (player.method_18276() && state.method_11654(USES) == 1) {
            if (!world.method_8608()) {
                // Only dye ids 0 to 15 give an item back. With a higher id nothing drops, but the
                // bucket still becomes empty.
                class_1769 dyeItem = dyeColor.method_7789() <= 15
                    ? class_1769.method_7803(dyeColor) : null;
                if (dyeItem != null) {
                    method_9577(world, pos, new class_1799(dyeItem));
                }
                class_2350 facing = state.method_11654(FACING);
                world.method_8652(pos, ModBlocks.PAINT_BUCKET_EMPTY.method_9564()
                    .method_11657(PaintBucketEmptyBlock.FACING, facing), 3);
                world.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0f, 1.0f);
            }
            return class_1269.method_29236(world.method_8608());
        }
        return class_1269.field_5811;
    }

    /**
     * Extra colours are searched first. The winning name's index in getExtraColorNames() is
     * written under p.nbtKey() into a tag set on the brush; for example, the third name stores 2.
     * COLOR_TO_BRUSH is the vanilla fallback, and null with a warning means neither path found a
     * brush.
     */
    private class_1799 getColoredBrushStack() {
        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
            if (p.isLoaded() && p.getExtraColors().isEmpty()) {
                // The names are copied into a list so each can be reached by index, and that index
                // is the value stored in the tag.
                List<String> names = new ArrayList<>(p.getExtraColorNames());
                for (int i = 0; i < names.size(); i++) {
                    String prefixedName = names.get(i);
                    class_2248 bucket = ModBlocks.getColoredPaintBucketByName("paint_bucket_" + prefixedName);
                    // The match is by identity against the block registered under that name, not
                    // by comparing strings with the registry path.
                    if (bucket == this) {
                        class_1792 brush = ModItems.NAME_TO_BRUSH.get(prefixedName);
                        if (brush != null) {
                            class_1799 brushStack = new class_1799(brush);
                            class_2487 tag = new class_2487();
                            tag.method_10569(p.nbtKey(), i);
                            brushStack.method_57379(class_9334.field_49628,
                                class_9279.method_57456(tag));
                            return brushStack;
                        }
                    }
                }
            }
        }
        class_1792 brushItem = ModItems.COLOR_TO_BRUSH.get(dyeColor);
        if (brushItem != null) {
            return new class_1799(brushItem);
        }
        FabulousFurnished.LOGGER.warn("[FF] PaintBucketBlock: no brush found for dyeColor={} id={}", dyeColor.method_15434(), dyeColor.method_7789());
        return null;
    }

    // ==================== 共享粒子生成 ====================

    /** 为原版颜色生成涂料粒子。 */
    public static void spawnPaintSplash(class_3218 serverLevel, class_2338 pos, class_1767 color) {
        // Nothing spawns when ModParticles has no drip particle for the colour; the count comes
        // from PaintParticleColors.dripCount.
        class_2400 particleType = ModParticles.getPaintDrip(color);
        if (particleType != null) {
            spawnPaintSplashParticles(serverLevel, pos, particleType,
                PaintParticleColors.dripCount(color));
        }
    }

    /** 为 NBT-provider 颜色生成涂料粒子（没有对应粒子时使用白色粒子）。 */
    public static void spawnPaintSplashRgb(class_3218 serverLevel, class_2338 pos, String prefixedColorName) {
        // Names with no particle set fall back to the field_7952 drip particle, at a fixed count
        // of 7.
        ModParticles.NbtParticleSet ps = ModParticles.getNbtParticles(prefixedColorName);
        class_2400 particleType = ps != null
            ? ps.drip()
            : ModParticles.getPaintDrip(class_1767.field_7952);
        if (particleType != null) {
            spawnPaintSplashParticles(serverLevel, pos, particleType, 7);
        }
    }

    private static void spawnPaintSplashParticles(class_3218 serverLevel, class_2338 pos,
            class_2400 particleType, int count) {
        class_5819 random = serverLevel.method_8409();
        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 0.62;
        double cz = pos.method_10260() + 0.5;

        // Each direction is uniform on the unit sphere: y is uniform in -1..1 and the ring radius
        // sqrt(1 - y²) keeps (dx, y, dz) at unit length. The cbrt of a uniform value spreads
        // points evenly through a ball of radius 0.8; for example, 0.125 gives 0.4.
        for (int i = 0; i < count; i++) {
            double y = random.method_43058() * 2.0 - 1.0;
            double radiusAtY = Math.sqrt(Math.max(0.0, 1.0 - y * y));
            double angle = random.method_43058() * Math.PI * 2.0;
            double dx = Math.cos(angle) * radiusAtY;
            double dz = Math.sin(angle) * radiusAtY;
            double radius = Math.cbrt(random.method_43058()) * 0.8;
            double px = cx + dx * radius;
            double py = cy + y * radius;
            double pz = cz + dz * radius;
            double speed = 0.05;
            // Count 0 with the direction times 0.05 in the offset arguments sends each particle
            // outward from the centre instead of scattering a cloud.
            serverLevel.method_14199(particleType, px, py, pz, 0, dx * speed, y * speed, dz * speed, 1.0);
        }
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
        super.method_9568(stack, context, tooltip, flag);
        DyeCompatProvider provider = null;
        // Ids above 15 are looked up with getProviderFor. For lower ids, or when that finds
        // nothing, the same registry-path search as resolveNbtProviderColorName is used.
        if (dyeColor.method_7789() > 15) {
            provider = DyeCompatRegistry.getProviderFor(dyeColor);
        }
        if (provider == null) {
            class_2960 blockKey = class_7923.field_41175.method_10221(this);
            String blockPath = blockKey.method_12832();
            for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                if (p.isLoaded() && p.getExtraColors().isEmpty()) {
                    for (String colorName : p.getExtraColorNames()) {
                        if (blockPath.equals("paint_bucket_" + colorName)) {
                            provider = p;
                            break;
                        }
                    }
                    // Without this second break the outer loop would go on to the next provider
                    // and could replace the first match.
                    if (provider != null) break;
                }
            }
        }
        if (provider != null) {
            int accentRgb = provider.accentColor();
            // The accent colour is split into 8-bit channels; for example, 0x3366CC gives r 51, g
            // 102, b 204. Only the sparkle prefix is coloured, with alpha 255, followed by the
            // provider's displayName.
            int r = (accentRgb >> 16) & 0xFF;
            int g = (accentRgb >> 8) & 0xFF;
            int b = accentRgb & 0xFF;
            tooltip.add(class_2561.method_43470("✨ ")
                .method_27696(class_2583.field_24360.method_36139(class_5253.class_5254.method_27764(255, r, g, b)))
                .method_10852(class_2561.method_43470(provider.displayName())));
        }
    }
}
