/*
 * Runs a chair block whose facing, cushion flag and vanilla cushion color live in block state,
 * while extra color ids, one per compat provider, live in a ChairStoolBlockEntity. Placing a chair
 * turns it toward the placer and copies any provider color ids from the item's block-entity data
 * into the new block entity. Item use is checked in a fixed order: add a white cushion, dye it
 * with a vanilla dye, paint it with a paint brush, or remove it by sneaking with an empty hand.
 * Any other item passes on to plain use, which spawns a SeatEntity and mounts the player. The
 * brush paths paint only a cushion that is white and has no extended id set.
 */
package com.quavemex.block;

import com.quavemex.entity.SeatEntity;
import com.quavemex.item.ModItems;
import com.quavemex.item.PaintBrushItem;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class ChairBlock extends class_2383 implements class_2343 {

    /**
     * Built from the constructor by the parent's codec helper and returned by the codec accessor
     * below.
     */
    public static final MapCodec<ChairBlock> CODEC = method_54094(ChairBlock::new);

    @Override
    public MapCodec<ChairBlock> method_53969() {
        return CODEC;
    }

    /**
     * Reuses the horizontal-facing parent's property, so the parent's rotation and mirroring
     * handling applies to this chair unchanged.
     */
    public static final class_2753 FACING = class_2383.field_11177;
    public static final class_2746 HAS_CUSHION = class_2746.method_11825("has_cushion");
    /**
     * Shares CouchBlock's color enum, so chairs and couches use the same color set; in the brush
     * logic WHITE counts as unpainted.
     */
    public static final class_2754<CouchBlock.CouchColor> CUSHION_COLOR = class_2754.method_11850("cushion_color", CouchBlock.CouchColor.class);

    /**
     * Sizes are in pixels, 16 per block: the seat covers x and z from 2 to 14 and reaches height
     * 8.
     */
    private static final class_265 SEAT = class_2248.method_9541(2, 0, 2, 14, 8, 14);
    /**
     * Each backrest is 2 pixels thick against one edge and runs from y 8 to 19, 3 pixels above the
     * block top; BACK_NORTH sits at z 12 to 14, the south edge, behind a sitter who looks north.
     */
    private static final class_265 BACK_NORTH = class_2248.method_9541(2, 8, 12, 14, 19, 14);
    private static final class_265 BACK_SOUTH = class_2248.method_9541(2, 8, 2, 14, 19, 4);
    private static final class_265 BACK_EAST = class_2248.method_9541(2, 8, 2, 4, 19, 14);
    private static final class_265 BACK_WEST = class_2248.method_9541(12, 8, 2, 14, 19, 14);

    /**
     * Seat and back are merged once per direction, so shape lookups below only pick a constant.
     */
    private static final class_265 SHAPE_NORTH = class_259.method_1084(SEAT, BACK_NORTH);
    private static final class_265 SHAPE_SOUTH = class_259.method_1084(SEAT, BACK_SOUTH);
    private static final class_265 SHAPE_EAST = class_259.method_1084(SEAT, BACK_EAST);
    private static final class_265 SHAPE_WEST = class_259.method_1084(SEAT, BACK_WEST);

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public ChairBlock(class_4970.class_2251 properties) {
        super(properties);
        // New chairs start facing north, without a cushion and with a white cushion color, so
        // cushion placement never has to set a color.
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(HAS_CUSHION, false)
                .method_11657(CUSHION_COLOR, CouchBlock.CouchColor.WHITE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, HAS_CUSHION, CUSHION_COLOR);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Takes the opposite of the placer's horizontal facing, so a player looking east gets a
        // chair facing west, toward them; cushion and color come from the default state.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every chair gets a block entity, because the extended color ids are stored there rather
        // than in block state.
        return new ChairStoolBlockEntity(ModBlockEntities.CHAIR_BE, pos, state);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // The block entity is removed only when the block itself changes; cushion or color changes
        // keep it and its stored ids.
        if (!state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
        super.method_9536(state, world, pos, newState, movedByPiston);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // Server only; the block-entity data component defaults to an empty component, so the tag
        // read below always exists.
        if (!world.method_8608()) {
            class_9279 data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
            class_2487 tag = data.method_57461();
            class_2586 be = world.method_8321(pos);
            if (be instanceof ChairStoolBlockEntity chair) {
                // Copy every provider's color id carried in the placed item's block entity data.
                for (com.quavemex.compat.DyeCompatProvider provider : com.quavemex.compat.DyeCompatRegistry.getAll()) {
                    // Only keys present on the item are copied; providers without a key keep the
                    // block entity's default of -1.
                    if (tag.method_10545(provider.nbtKey())) {
                        chair.setExtendedColorId(provider.nbtKey(),
                                tag.method_10550(provider.nbtKey()));
                    }
                }
            }
        }
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // North, and any other value, falls to the default branch.
        return switch (state.method_11654(FACING)) {
            case field_11035 -> SHAPE_SOUTH;
            case field_11034 -> SHAPE_EAST;
            case field_11039 -> SHAPE_WEST;
            default -> SHAPE_NORTH;
        };
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // ── White cushion placement ──────────────────────────────────────
        if (stack.method_31574(ModItems.WHITE_CUSHION) && !state.method_11654(HAS_CUSHION) && !player.method_18276()) {
            if (!world.method_8608()) {
                // Flag 3 both notifies neighbours and sends the new state to clients.
                world.method_8652(pos, state.method_11657(HAS_CUSHION, true), 3);
                world.method_8396(null, pos, class_3417.field_15226, class_3419.field_15245, 1.0f, 1.0f);
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
            }
            // Success is returned on both sides, so the client swings the hand while the server
            // makes the change.
            return class_9062.field_47728;
        }

        // ── Vanilla dye item — sets vanilla CUSHION_COLOR ────────────────
        if (state.method_11654(HAS_CUSHION) && stack.method_7909() instanceof class_1769 dyeItem) {
            CouchBlock.CouchColor newColor = CouchBlock.CouchColor.fromDyeColor(dyeItem.method_7802());
            CouchBlock.CouchColor currentColor = state.method_11654(CUSHION_COLOR);
            if (currentColor != newColor) {
                if (!world.method_8608()) {
                    world.method_8652(pos, state.method_11657(CUSHION_COLOR, newColor), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    if (!player.method_7337()) {
                        stack.method_7934(1);
                    }
                }
            }
            return class_9062.field_47728;
        }

        // ── Paint brush ──────────────────────────────────────────────────
        if (state.method_11654(HAS_CUSHION) && stack.method_7909() instanceof PaintBrushItem brushItem) {
            class_1767 brushDyeColor = brushItem.getDyeColor();

            CouchBlock.CouchColor currentColor  = state.method_11654(CUSHION_COLOR);

            // ── Brush colors beyond the vanilla ids live on the block entity ──
            if (brushDyeColor.method_7789() > 15) {
                // NBT path: read stored colorId from the live BlockEntity.
                int currentExtendedId = -1;
                // The same first-found read appears in each brush path and in the sit-blocking
                // checks below.
                ChairStoolBlockEntity be = world.method_8321(pos) instanceof ChairStoolBlockEntity c ? c : null;
                if (be != null) {
                    for (var provider : com.quavemex.compat.DyeCompatRegistry.getAll()) {
                        int colorId = be.getExtendedColorId(provider.nbtKey());
                        // Takes the first id of zero or more in registry order; which provider
                        // held it is not kept, so only the number is compared below.
                        if (colorId >= 0) { currentExtendedId = colorId; break; }
                    }
                }

                // Example: a stored id of 20 under any provider and a brush id of 20 give the
                // same-paint message and use no paint.
                if (currentExtendedId == brushDyeColor.method_7789()) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43469(
                                "message.fabulous-furnished.couch_already_same_paint",
                                class_2561.method_43470(brushDyeColor.method_15434())
                                        .method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                // Paint goes on only when the state color is WHITE and no extended id is set; a
                // painted cushion has to be reset first, by a white brush or by removing the
                // cushion.
                if (currentColor == CouchBlock.CouchColor.WHITE && currentExtendedId == -1) {
                    if (!world.method_8608() && be != null) {
                        String nbtKey = com.quavemex.compat.DyeCompatRegistry.getNbtKeyFor(brushDyeColor);
                        // Every provider's id is cleared first so at most one id stays set; the
                        // new id is stored only when the registry returns a key for this color.
                        for (var p : com.quavemex.compat.DyeCompatRegistry.getAll())
                            be.setExtendedColorId(p.nbtKey(), -1);
                        if (nbtKey != null) be.setExtendedColorId(nbtKey, brushDyeColor.method_7789());
                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;
                } else {
                    if (!world.method_8608()) player.method_43496(
                            class_2561.method_43471("message.fabulous-furnished.couch_already_painted").method_27692(class_124.field_1065));
                    return class_9062.field_47728;
                }
            }

            // ── Extended path — brush color carried in the item's NBT ──
            com.quavemex.compat.DyeCompatRegistry
                    .NbtBrushColor nbtColor = com.quavemex.compat.DyeCompatRegistry.getNbtBrushColor(stack);
            if (nbtColor != null) {
                // Read the first stored colorId of any provider.
                int currentExtendedId = -1;
                ChairStoolBlockEntity be = world.method_8321(pos) instanceof ChairStoolBlockEntity c ? c : null;
                if (be != null) {
                    for (var provider : com.quavemex.compat.DyeCompatRegistry.getAll()) {
                        int colorId = be.getExtendedColorId(provider.nbtKey());
                        if (colorId >= 0) { currentExtendedId = colorId; break; }
                    }
                }

                // Unlike the first-found read above, this compares against the brush's own
                // provider key, so the same number under another provider does not count as
                // already painted.
                boolean alreadyThisColor = be != null
                        && be.getExtendedColorId(nbtColor.provider().nbtKey()) == nbtColor.colorId();

                if (alreadyThisColor) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43469(
                                "message.fabulous-furnished.couch_already_same_paint",
                                class_2561.method_43470(nbtColor.provider().nbtKey() + ":" + nbtColor.colorId())
                                        .method_27692(class_124.field_1054))
                                .method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                // Same rule as the extended-id path: only an unpainted white cushion takes the new
                // provider color.
                if (currentColor == CouchBlock.CouchColor.WHITE && currentExtendedId == -1) {
                    if (!world.method_8608() && be != null) {
                        for (var p : com.quavemex.compat.DyeCompatRegistry.getAll())
                            be.setExtendedColorId(p.nbtKey(), -1);
                        be.setExtendedColorId(nbtColor.provider().nbtKey(), nbtColor.colorId());
                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;
                } else {
                    if (!world.method_8608())
                        player.method_43496(
                                class_2561.method_43471("message.fabulous-furnished.couch_already_painted")
                                        .method_27692(class_124.field_1065));
                    return class_9062.field_47728;
                }
            }

            // ── Normal vanilla path ───────────────────────────────────────
            CouchBlock.CouchColor newColor = CouchBlock.CouchColor.fromDyeColor(brushDyeColor);

            // Read current extended colorId from BE NBT for same-brush check.
            int currentId = -1;
            if (world.method_8321(pos) instanceof ChairStoolBlockEntity be) {
                for (var provider : com.quavemex.compat.DyeCompatRegistry.getAll()) {
                    int id = be.getExtendedColorId(provider.nbtKey());
                    if (id >= 0) { currentId = id; break; }
                }
            }

            // Special case: brush WHITE removes vanilla paint.
            if (newColor == CouchBlock.CouchColor.WHITE && currentColor != CouchBlock.CouchColor.WHITE) {
                if (!world.method_8608()) {
                    world.method_8652(pos, state.method_11657(CUSHION_COLOR, CouchBlock.CouchColor.WHITE), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }

            // Example: a white brush on a plain white cushion with no extended id lands here and
            // gets the same-paint message.
            if (currentColor == newColor && currentId == -1) {
                if (!world.method_8608()) {
                    player.method_43496(class_2561.method_43469(
                            "message.fabulous-furnished.couch_already_same_paint",
                            class_2561.method_43470(currentColor.method_15434())
                                    .method_27692(class_124.field_1054))
                            .method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }

            // If currently WHITE (unpainted) or brush is WHITE, clear extended paint too.
            if (currentColor == CouchBlock.CouchColor.WHITE && currentId == -1
                    || newColor == CouchBlock.CouchColor.WHITE) {
                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof ChairStoolBlockEntity be) {
                        for (var p : com.quavemex.compat.DyeCompatRegistry.getAll())
                            be.setExtendedColorId(p.nbtKey(), -1);
                    }
                    world.method_8652(pos, state.method_11657(CUSHION_COLOR, newColor), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }

            // Every remaining case is a cushion that already carries another color; nothing
            // changes and no paint is used.
            if (!world.method_8608()) {
                player.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.couch_already_painted")
                                .method_27692(class_124.field_1065));
            }
            return class_9062.field_47728;
        }

        // ── Remove cushion with shift + empty hand ───────────────────────
        if (player.method_18276() && state.method_11654(HAS_CUSHION) && stack.method_7960()) {
            if (!world.method_8608()) {
                // Clear any extended color paint from the BE before resetting to WHITE.
                if (world.method_8321(pos) instanceof ChairStoolBlockEntity be) {
                    for (var provider : com.quavemex.compat.DyeCompatRegistry.getAll())
                        be.setExtendedColorId(provider.nbtKey(), -1);
                }
                // The color is reset to WHITE in the same update, so the next cushion placed
                // starts unpainted.
                world.method_8652(pos, state.method_11657(HAS_CUSHION, false).method_11657(CUSHION_COLOR, CouchBlock.CouchColor.WHITE), 3);
                world.method_8396(null, pos, class_3417.field_14983, class_3419.field_15245, 1.0f, 1.0f);
                // Creative players get no cushion back, matching the placement branch, which does
                // not use one up for them.
                if (!player.method_7337()) {
                    class_2248.method_9577(world, pos, new class_1799(ModItems.WHITE_CUSHION));
                }
            }
            return class_9062.field_47728;
        }

        // ── Sit ──────────────────────────────────────────────────────────
        // Only pass through to the standard sit path if no item action was taken
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client reports success without acting; only the server creates the seat.
        if (world.method_8608()) return class_1269.field_5812;

        // A player already riding something, or sneaking, is not seated.
        if (player.method_5765() || player.method_18276()) {
            return class_1269.field_5811;
        }

        // The box spans this block cell; any SeatEntity inside it counts as occupied.
        boolean alreadyOccupied = !world.method_8390(SeatEntity.class, new class_238(pos), e -> true).isEmpty();
        if (alreadyOccupied) {
            return class_1269.field_5811;
        }

        // The seat takes its yaw from the chair's facing; it is added to the world and then the
        // player mounts it.
        SeatEntity seat = SeatEntity.create(world, pos, getYRotation(state));
        world.method_8649(seat);
        player.method_5804(seat);
        return class_1269.field_5812;
    }

    private static float getYRotation(class_2680 state) {
        // Gives the facing as a yaw in degrees: south 0, west 90, north 180, east 270.
        return state.method_11654(FACING).method_10144();
    }

    public boolean method_9526(class_2680 state) {
        // Returns true for every state, whatever the cushion or facing.
        return true;
    }

}
