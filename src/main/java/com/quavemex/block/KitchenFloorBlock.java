/*
 * Implements a paintable floor tile on top of PaintableBlock. The parent's COLOR holds a vanilla
 * dye index, and the added TINTED flag marks that the colour instead lives in the
 * PaintableBlockEntity as per-provider extended ids keyed by each DyeCompatProvider's nbtKey.
 * Placement copies any provider ids found in the item's component tag into the block entity and
 * switches the state to TINTED. Brush use picks one of four cases: extended-id brush, compat NBT
 * brush, the field_7952 brush that clears paint, and other vanilla colours passed to super. A
 * painted tile refuses a second paint, so paint must be cleared with the field_7952 brush before
 * recolouring.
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

public class KitchenFloorBlock extends PaintableBlock implements class_2343 {
    /**
     * When true, the colour is read from the block entity's extended ids. Every path here that
     * sets it true also forces COLOR to 0.
     */
    public static final class_2746 TINTED = class_2746.method_11825("tinted");

    public KitchenFloorBlock(class_4970.class_2251 settings) {
        super(settings);
        // COLOR is declared by PaintableBlock. Both properties start at the unpainted values, 0
        // and false.
        this.method_9590(this.field_10647.method_11664()
            .method_11657(COLOR, 0)
            .method_11657(TINTED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // The super call registers the parent's COLOR first. Without it, the method_11657(COLOR,
        // ...) calls in this class would refer to a property the state does not have.
        super.method_9515(builder);
        builder.method_11667(TINTED);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new PaintableBlockEntity(ModBlockEntities.KITCHEN_FLOOR_BE, pos, state);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // method_8544 runs only when the block becomes a different block. A paint change keeps the
        // block, so it skips this step, while super is called in both cases.
        if (!state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);

        if (!world.method_8608()) {
            // Read paint data from the item's data components
            class_9279 componentData = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
            class_2487 tag = componentData.method_57461();

            // Each registered provider's key is looked up in the tag. Example: a tag holding one
            // provider's key with value 20 leads to setExtendedColorId(key, 20), anySet becomes
            // true, and the state is rewritten as TINTED true, COLOR 0. A tag holding several
            // provider keys sets all of them.
            boolean anySet = false;
            if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                for (DyeCompatProvider dye : DyeCompatRegistry.getAll()) {
                    if (tag.method_10545(dye.nbtKey())) {
                        be.setExtendedColorId(dye.nbtKey(), tag.method_10550(dye.nbtKey()));
                        anySet = true;
                    }
                }
            }
            // With no matching key, or no PaintableBlockEntity at pos, the placed state is left as
            // it was.
            if (anySet) {
                world.method_8652(pos, state.method_11657(TINTED, true).method_11657(COLOR, 0), 3);
            }
        }
    }

    /**
     * Only PaintBrushItem stacks are handled here, and every branch that handles one returns
     * field_47728 on both sides, whether or not it painted. State writes, sounds, messages and
     * paint use happen only where method_8608 is false. Non-brush items and vanilla-colour brushes
     * reach super at the end.
     */
    @Override
    protected class_9062 method_55765(
            class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
            class_1657 player,
            class_1268 hand, class_3965 hit) {

        // --- Paint brush logic ---
        if (stack.method_7909() instanceof PaintBrushItem brushItem) {
            class_1767 brushDyeColor = brushItem.getDyeColor();
            int currentColor = state.method_11654(COLOR);
            boolean currentTinted = state.method_11654(TINTED);

            // Dye ids above 15 take the extended branch. Ids 0 to 15 go through the NBT,
            // field_7952 and vanilla checks below.
            if (brushDyeColor.method_7789() > 15) {
                // Extended dye brush
                int currentExtendedId = -1;
                // currentExtendedId becomes the first non-negative id in registry order. It stays
                // -1 when no provider has an id or no PaintableBlockEntity is present.
                if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                    for (DyeCompatProvider dye : DyeCompatRegistry.getAll()) {
                        int id = be.getExtendedColorId(dye.nbtKey());
                        if (id >= 0) { currentExtendedId = id; break; }
                    }
                }
                // Using the same colour again only sends a message naming the colour, and no paint
                // is used.
                if (currentExtendedId == brushDyeColor.method_7789()) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43469("message.fabulous-furnished.tile_already_same_paint",
                            class_2561.method_43470(brushDyeColor.method_15434()).method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                // COLOR not 0, TINTED, or any stored extended id all count as already painted.
                if (currentColor != 0 || currentTinted || currentExtendedId != -1) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_painted").method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                        // Every provider's id is cleared first, so after repainting at most the
                        // brush's provider holds an id. If getProviderFor returns null, nothing is
                        // written back.
                        for (DyeCompatProvider dye : DyeCompatRegistry.getAll()) {
                            be.setExtendedColorId(dye.nbtKey(), -1);
                        }
                        DyeCompatProvider provider = DyeCompatRegistry.getProviderFor(brushDyeColor);
                        if (provider != null) {
                            be.setExtendedColorId(provider.nbtKey(), brushDyeColor.method_7789());
                        }
                    }
                    // The order is: state rewrite, then the sound, then consumePaint. Every
                    // refusal above returns before any of them.
                    world.method_8652(pos, state.method_11657(TINTED, true).method_11657(COLOR, 0), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;

            } else {
                // Check the compat NBT brush color first
                var nbtColor = DyeCompatRegistry.getNbtBrushColor(stack);
                // This check runs before the field_7952 and vanilla-colour checks, so compat
                // colour data on the stack takes priority over the brush's own dye colour.
                if (nbtColor != null) {
                    int currentExtendedId = -1;
                    if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                        for (DyeCompatProvider dye : DyeCompatRegistry.getAll()) {
                            int id = be.getExtendedColorId(dye.nbtKey());
                            if (id >= 0) { currentExtendedId = id; break; }
                        }
                    }
                    // The same-colour test compares only the brush's provider key. An id stored
                    // under another provider counts as other paint and is caught by the check
                    // below.
                    boolean alreadyThisColor = world.method_8321(pos) instanceof PaintableBlockEntity paintable
                        && paintable.getExtendedColorId(nbtColor.provider().nbtKey()) == nbtColor.colorId();
                    if (alreadyThisColor) {
                        if (!world.method_8608()) {
                            player.method_43496(class_2561.method_43469("message.fabulous-furnished.tile_already_same_paint",
                                class_2561.method_43470(nbtColor.provider().nbtKey() + ":" + nbtColor.colorId()).method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                        }
                        return class_9062.field_47728;
                    }
                    // This is the same refusal rule as the extended branch: any existing paint
                    // blocks the NBT colour.
                    if (currentColor != 0 || currentTinted || currentExtendedId != -1) {
                        if (!world.method_8608()) {
                            player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_painted").method_27692(class_124.field_1065));
                        }
                        return class_9062.field_47728;
                    }
                    if (!world.method_8608()) {
                        if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                            for (DyeCompatProvider dye : DyeCompatRegistry.getAll()) {
                                // Clearing every provider before writing the brush's id leaves
                                // exactly one stored id.
                                be.setExtendedColorId(dye.nbtKey(), -1);
                            }
                            be.setExtendedColorId(nbtColor.provider().nbtKey(), nbtColor.colorId());
                        }
                        world.method_8652(pos, state.method_11657(TINTED, true).method_11657(COLOR, 0), 3);
                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;
                }

                // Vanilla dye brush
                if (brushDyeColor == class_1767.field_7952) {
                    // The field_7952 brush acts as the remover. The labelled break exits the loop
                    // just as a plain break would, keeping the first non-negative id.
                    int currentExtendedId = -1;
                    if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                        dye: for (DyeCompatProvider dye2 : DyeCompatRegistry.getAll()) {
                            int id = be.getExtendedColorId(dye2.nbtKey());
                            if (id >= 0) { currentExtendedId = id; break dye; }
                        }
                    }
                    // A tile with nothing to remove gets a message, and no paint is used.
                    if (currentColor == 0 && !currentTinted && currentExtendedId == -1) {
                        if (!world.method_8608()) {
                            player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_unpainted").method_27692(class_124.field_1065));
                        }
                        return class_9062.field_47728;
                    }
                    if (!world.method_8608()) {
                        // Clearing resets all three markers: provider ids to -1, TINTED to false
                        // and COLOR to 0. This is the state the refusal checks above treat as
                        // unpainted.
                        if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                            for (DyeCompatProvider dye2 : DyeCompatRegistry.getAll()) {
                                be.setExtendedColorId(dye2.nbtKey(), -1);
                            }
                        }
                        world.method_8652(pos, state.method_11657(TINTED, false).method_11657(COLOR, 0), 3);
                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;

                } else if (brushDyeColor.method_7789() <= 15) {
                    // Vanilla dye color
                    if (currentTinted) {
                        // Only a TINTED tile is refused here. An untinted tile that already has a
                        // COLOR is passed on to super.
                        if (!world.method_8608()) {
                            player.method_43496(class_2561.method_43471("message.fabulous-furnished.tile_already_painted").method_27692(class_124.field_1065));
                        }
                        return class_9062.field_47728;
                    }
                    if (!world.method_8608()) {
                        if (world.method_8321(pos) instanceof PaintableBlockEntity be) {
                            // Leftover provider ids are cleared before super applies the vanilla
                            // colour. This happens only where method_8608 is false, and the state
                            // is not rewritten here.
                            for (DyeCompatProvider dye : DyeCompatRegistry.getAll()) {
                                be.setExtendedColorId(dye.nbtKey(), -1);
                            }
                        }
                    }
                    // Fall through to super for vanilla dye logic
                }
            }
        }

        // Reached for non-brush items and for vanilla-colour brushes on an untinted tile.
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

}
