/*
 * Paintable tile block that, besides the parent's COLOR property, can hold one extended dye color
 * stored per provider key on its PaintableBlockEntity and flagged by the TINTED state property. On
 * placement, values under provider keys in the item's tag are copied into the block entity. On use
 * with a PaintBrushItem, the handler checks four cases in order: a dye id above 15, a color read
 * from the brush's NBT, the field_7952 brush that strips paint, and standard dyes that are passed
 * to PaintableBlock. Extended colors go only onto a bare tile (COLOR 0, not tinted, no stored id),
 * so changing one means stripping the tile first.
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
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class MarbleTilesBlock extends PaintableBlock implements class_2343 {

    // Set when the tile carries an extended (compat) dye color stored on the block entity
    public static final class_2746 TINTED = class_2746.method_11825("tinted");

    public MarbleTilesBlock(class_4970.class_2251 settings) {
        super(settings);
        // This default (COLOR 0, TINTED false) is exactly the bare tile that the canApply checks
        // below accept.
        method_9590(field_10647.method_11664().method_11657(COLOR, 0).method_11657(TINTED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Calling super first keeps the parent's COLOR property registered alongside TINTED.
        super.method_9515(builder);
        builder.method_11667(TINTED);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PaintableBlockEntity(ModBlockEntities.MARBLE_TILES_BE, pos, state);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // method_27852 is given the new state's block. The COLOR and TINTED updates made by this
        // class keep the same block, so they do not reach method_8544.
        if (!state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // Everything below runs only when world.method_8608() is false.
        if (world.method_8608()) return;

        // The second argument is the fallback when the stack lacks the component, so the tag read
        // never needs a null check.
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        boolean anySet = false;
        if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
            // Every provider whose key is present is copied. If the tag has ints under two
            // providers' keys, both ids are stored.
            for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                if (tag.method_10545(provider.nbtKey())) {
                    be.setExtendedColorId(provider.nbtKey(), tag.method_10550(provider.nbtKey()));
                    anySet = true;
                }
            }
        }
        // The state changes only if at least one key matched. Otherwise the tile keeps the default
        // untinted state.
        if (anySet) {
            world.method_8652(pos, state.method_11657(TINTED, true).method_11657(COLOR, 0), 3);
        }
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
                                      class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Non-brush items skip all of this and go straight to the parent handler at the end.
        if (stack.method_7909() instanceof PaintBrushItem brushItem) {
            class_1767 brushDyeColor = brushItem.getDyeColor();
            int currentColor = state.method_11654(COLOR);
            boolean currentTinted = state.method_11654(TINTED);

            // Ids 0 to 15 are handled by the later branches. Any id above 15 is treated as an
            // extended color and always returns from this branch.
            if (brushDyeColor.method_7789() > 15) {
                // -1 means nothing is stored. The first provider, in getAll() order, that has a
                // non-negative id supplies the current value.
                int currentExtendedId = -1;
                if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                    for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                        int id = be.getExtendedColorId(p.nbtKey());
                        if (id >= 0) { currentExtendedId = id; break; }
                    }
                }

                // For example, a brush with id 20 on a tile that has 20 stored under any provider
                // gets the same-paint message and changes nothing.
                if (currentExtendedId == brushDyeColor.method_7789()) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43469(
                            "message.fabulous-furnished.tile_already_same_paint",
                            class_2561.method_43470(brushDyeColor.method_15434()).method_27692(class_124.field_1054)
                        ).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                // Painting over any existing color, standard or extended, is refused. The player
                // must strip the tile with the field_7952 brush first.
                boolean canApply = (currentColor == 0) && !currentTinted && (currentExtendedId == -1);

                if (!canApply) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_painted")
                            .method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                // World changes, the sound and paint use happen only when method_8608() is false.
                // Both branches return field_47728.
                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                        // Resetting every key first leaves at most one provider id set after the
                        // assignment below.
                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            be.setExtendedColorId(p.nbtKey(), -1);
                        }
                        DyeCompatProvider provider = DyeCompatRegistry.getProviderFor(brushDyeColor);
                        // If getProviderFor finds no provider, every id stays at -1 after the
                        // reset above.
                        if (provider != null) {
                            be.setExtendedColorId(provider.nbtKey(), brushDyeColor.method_7789());
                        }
                    }
                    world.method_8652(pos, state.method_11657(TINTED, true).method_11657(COLOR, 0), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }

            // This is reached only by brushes with ids 0 to 15. Because it comes before the
            // field_7952 test, a field_7952 brush that carries an NBT color paints instead of
            // stripping.
            DyeCompatRegistry.NbtBrushColor nbtColor = DyeCompatRegistry.getNbtBrushColor(stack);
            if (nbtColor != null) {
                int currentExtendedId = -1;
                if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                    for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                        int id = be.getExtendedColorId(p.nbtKey());
                        if (id >= 0) { currentExtendedId = id; break; }
                    }
                }

                // Unlike the id branch, this compares only the value stored under the NBT color's
                // own provider key against its colorId.
                boolean alreadyThisColor = world.method_8321(pos) instanceof PaintableBlockEntity target
                    && target.getExtendedColorId(nbtColor.provider().nbtKey()) == nbtColor.colorId();

                if (alreadyThisColor) {
                    if (!world.method_8608()) {
                        // The message shows the text "key:colorId".
                        player.method_43496(class_2561.method_43469(
                            "message.fabulous-furnished.tile_already_same_paint",
                            class_2561.method_43470(nbtColor.provider().nbtKey() + ":" + nbtColor.colorId())
                                .method_27692(class_124.field_1054)
                        ).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                boolean canApply = (currentColor == 0) && !currentTinted && (currentExtendedId == -1);

                if (!canApply) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_painted")
                            .method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            be.setExtendedColorId(p.nbtKey(), -1);
                        }
                        // After the reset, only the NBT color's provider key holds an id.
                        be.setExtendedColorId(nbtColor.provider().nbtKey(), nbtColor.colorId());
                    }
                    world.method_8652(pos, state.method_11657(TINTED, true).method_11657(COLOR, 0), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }

            // The field_7952 brush removes paint. It clears standard COLOR, TINTED and all stored
            // ids in one use.
            if (brushDyeColor == class_1767.field_7952) {
                int currentExtendedId = -1;
                if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                    for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                        int id = be.getExtendedColorId(p.nbtKey());
                        if (id >= 0) { currentExtendedId = id; break; }
                    }
                }

                // Any one of the three kinds of paint is enough to allow removal. A fully bare
                // tile only gets the already-unpainted message, and no paint is used.
                boolean canRemove = (currentColor != 0) || currentTinted || (currentExtendedId != -1);
                if (!canRemove) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_unpainted")
                            .method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            be.setExtendedColorId(p.nbtKey(), -1);
                        }
                    }
                    // Both properties return to the default bare values.
                    world.method_8652(pos, state.method_11657(TINTED, false).method_11657(COLOR, 0), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            } else if (brushDyeColor.method_7789() <= 15) {
                // A tinted tile refuses standard dyes, so an extended color is never overwritten
                // without first being stripped.
                if (currentTinted) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_painted")
                            .method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                // Stored ids are reset before the parent handler applies the standard color.
                if (!world.method_8608() && world.method_8321(pos) instanceof PaintableBlockEntity be) {
                    for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                        be.setExtendedColorId(provider.nbtKey(), -1);
                    }
                }
            }
        }
        // Non-brush items and standard dyes on untinted tiles end up in PaintableBlock's handler.
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }
}
