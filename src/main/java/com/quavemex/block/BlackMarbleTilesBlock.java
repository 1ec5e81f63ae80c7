/*
 * Implements a marble tile block that can be painted, with its look stored in three places: the
 * parent's COLOR value, a TINTED flag in the block state, and one extended colour id per
 * registered dye provider on a PaintableBlockEntity. When it is placed, extended ids saved in the
 * item's data are copied onto the block entity. Brush use is checked in a fixed order: extended
 * dyes (id above 15), brushes whose colour is stored in item NBT, the stripping brush, then
 * standard dyes, which fall through to the parent. A tile that already has any paint refuses new
 * paint until it is stripped. Only the server changes state or uses up paint, while the client
 * simply reports success.
 */
package com.quavemex.block;

import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.item.PaintBrushItem;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class BlackMarbleTilesBlock extends PaintableBlock implements class_2343 {

    public static final class_2746 TINTED = class_2746.method_11825("tinted");

    public BlackMarbleTilesBlock(class_4970.class_2251 settings) {
        super(settings);
        // A new tile starts with COLOR 0 and TINTED false, which the brush checks treat as
        // unpainted.
        this.method_9590(this.field_10647.method_11664().method_11657(COLOR, 0).method_11657(TINTED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(new class_2769[]{TINTED});
    }

    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PaintableBlockEntity(pos, state);
    }

    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // The block entity is removed only when a different block replaces this one; state-only
        // changes, such as setting TINTED, keep the stored extended ids.
        if (!state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        if (!world.method_8608()) {
            // The stack's data component falls back to an empty default, so a stack without saved
            // paint restores nothing and leaves the tile plain.
            class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
            class_2487 tag = data.method_57461();
            boolean anySet = false;
            if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                // Every registered provider whose key is in the tag gets its int id written back,
                // so a tile that was broken and placed again keeps its extended paint.
                for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                    if (tag.method_10545(p.nbtKey())) {
                        be.setExtendedColorId(p.nbtKey(), tag.method_10550(p.nbtKey()));
                        anySet = true;
                    }
                }
            }
            if (anySet) {
                // Extended paint always pairs TINTED true with COLOR 0; flag 3 updates neighbours
                // and sends the change to clients.
                world.method_8652(pos, state.method_11657(TINTED, true).method_11657(COLOR, 0), 3);
            }
        }
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state,
                                       class_1937 world, class_2338 pos,
                                       class_1657 player, class_1268 hand, class_3965 hit) {
        // Only paint brushes are handled here; any other item goes straight to the parent handler
        // at the end.
        if (stack.method_7909() instanceof PaintBrushItem brushItem) {
            class_1767 brushDyeColor = brushItem.getDyeColor();
            int currentColor = state.method_11654(COLOR);
            boolean currentTinted = state.method_11654(TINTED);

            // A dye id above 15 (for example 20) falls outside the 0 to 15 range that COLOR
            // covers, so it is stored as an extended id on the block entity.
            if (brushDyeColor.method_7789() > 15) {
                // The current extended id is the first non-negative id found in registry order; -1
                // means no provider holds one.
                int currentExtendedId = -1;
                if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                    for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                        int id = be.getExtendedColorId(p.nbtKey());
                        if (id >= 0) { currentExtendedId = id; break; }
                    }
                }
                // Painting the same extended colour again only sends a message, and no paint is
                // used up.
                if (currentExtendedId == brushDyeColor.method_7789()) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43469("message.fabulous-furnished.tile_already_same_paint", class_2561.method_43470(brushDyeColor.method_15434()).method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                // Any existing paint blocks the new paint; for example, a tile with COLOR 3
                // refuses here and has to be stripped first.
                if (currentColor != 0 || currentTinted || currentExtendedId != -1) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_painted").method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            // All providers' ids are reset first so the tile ends with at most one
                            // extended colour.
                            be.setExtendedColorId(p.nbtKey(), -1);
                        }
                        DyeCompatProvider provider = DyeCompatRegistry.getProviderFor(brushDyeColor);
                        // If no provider claims the colour, no id is stored, but the state below
                        // still becomes TINTED.
                        if (provider != null) {
                            be.setExtendedColorId(provider.nbtKey(), brushDyeColor.method_7789());
                        }
                    }
                    world.method_8652(pos, state.method_11657(TINTED, true).method_11657(COLOR, 0), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                // Success is returned on both sides, so the parent handler never runs for an
                // extended dye.
                return class_9062.field_47728;
            }

            // An NBT brush carries its provider and colour id in the stack, not in its dye colour,
            // and this branch repeats the extended-dye steps with that pair.
            DyeCompatRegistry.NbtBrushColor nbtColor = DyeCompatRegistry.getNbtBrushColor(stack);
            if (nbtColor != null) {
                int currentExtendedId = -1;
                if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                    for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                        int id = be.getExtendedColorId(p.nbtKey());
                        if (id >= 0) { currentExtendedId = id; break; }
                    }
                }
                if (world.method_8321(pos) instanceof PaintableBlockEntity be2
                        && be2.getExtendedColorId(nbtColor.provider().nbtKey()) == nbtColor.colorId()) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43469("message.fabulous-furnished.tile_already_same_paint", class_2561.method_43470(nbtColor.provider().nbtKey() + ":" + nbtColor.colorId()).method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                if (currentColor != 0 || currentTinted || currentExtendedId != -1) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_painted").method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            be.setExtendedColorId(p.nbtKey(), -1);
                        }
                        be.setExtendedColorId(nbtColor.provider().nbtKey(), nbtColor.colorId());
                    }
                    world.method_8652(pos, state.method_11657(TINTED, true).method_11657(COLOR, 0), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }

            // This brush colour strips paint: it clears every extended id, sets COLOR to 0 and
            // clears TINTED.
            if (brushDyeColor == class_1767.field_7952) {
                int currentExtendedId = -1;
                if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                    for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                        int id = be.getExtendedColorId(p.nbtKey());
                        if (id >= 0) { currentExtendedId = id; break; }
                    }
                }
                // A tile with no COLOR, no tint and no extended id is already bare, so nothing
                // changes and no paint is used up.
                if (currentColor == 0 && !currentTinted && currentExtendedId == -1) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_unpainted").method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            be.setExtendedColorId(p.nbtKey(), -1);
                        }
                    }
                    world.method_8652(pos, state.method_11657(COLOR, 0).method_11657(TINTED, false), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }

            // Standard dyes can't go over extended paint, so a TINTED tile refuses them.
            if (brushDyeColor.method_7789() <= 15) {
                if (currentTinted) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_painted").method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                // On an untinted tile, stale extended ids are cleared on the server before the
                // parent handler applies the standard colour.
                if (!world.method_8608()
                        && world.method_8321(pos) instanceof PaintableBlockEntity be) {
                    for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                        be.setExtendedColorId(p.nbtKey(), -1);
                    }
                }
            }
        }
        // Items that are not brushes, and standard dyes on untinted tiles, reach the parent
        // handler here.
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }
}
