/*
 * Runs a facing stool that can carry a removable cushion. The cushion's vanilla color is kept in
 * the block state, while extended paint ids live in a ChairStoolBlockEntity keyed by
 * DyeCompatRegistry provider keys. On placement, any provider keys found in the item's custom data
 * are copied into that block entity. Item use adds a cushion, dyes it, paints it with a brush or,
 * with a sneak and an empty hand, removes it. A plain use spawns a SeatEntity at the stool and
 * mounts the player on it.
 */
package com.quavemex.block;

import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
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

public class StoolBlock extends class_2383 implements class_2343 {
    public static final MapCodec<StoolBlock> CODEC = method_54094(StoolBlock::new);

    public MapCodec<StoolBlock> method_53969() {
        return CODEC;
    }

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * Gates every dye, brush and removal path in method_55765.
     */
    public static final class_2746 HAS_CUSHION = class_2746.method_11825("has_cushion");

    /**
     * Holds only CouchBlock.CouchColor values; brush colors outside it are stored in the block
     * entity instead.
     */
    public static final class_2754<CouchBlock.CouchColor> CUSHION_COLOR = class_2754.method_11850("cushion_color", CouchBlock.CouchColor.class);

    /**
     * One 14x7x14 box inset 1 pixel on each side, used for every facing.
     */
    private static final class_265 SHAPE = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 7.0, 15.0);

    public StoolBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(HAS_CUSHION, false)
                .method_11657(CUSHION_COLOR, CouchBlock.CouchColor.WHITE)
        );
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, HAS_CUSHION, CUSHION_COLOR);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every stool gets a ChairStoolBlockEntity, which the paint and placement code look up by
        // position.
        return new ChairStoolBlockEntity(ModBlockEntities.STOOL_BE, pos, state);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // The block entity is removed only when the block type changes. Cushion or color state
        // changes keep the same block, so the stored extended ids survive them.
        if (!state.method_27852(newState.method_26204())) {
            level.method_8544(pos);
        }

        super.method_9536(state, level, pos, newState, movedByPiston);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        if (!world.method_8608()) {
            // method_57825 falls back to field_49302 when the stack has no custom data, so the
            // loop below still gets a compound to read.
            class_9279 customData = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
            class_2487 nbt = customData.method_57461();

            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof ChairStoolBlockEntity chairBE) {
                for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                    // Only keys present on the item are copied; every other provider key keeps the
                    // block entity's own value.
                    if (nbt.method_10545(provider.nbtKey())) {
                        chairBE.setExtendedColorId(provider.nbtKey(), nbt.method_10550(provider.nbtKey()));
                    }
                }
            }
        }
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        // Adding a cushion needs an empty stool and a non-sneaking player; a cushion is always
        // added as white.
        if (stack.method_31574(ModItems.WHITE_CUSHION) && !state.method_11654(HAS_CUSHION) && !player.method_18276()) {
            if (!world.method_8608()) {
                world.method_8652(pos, state.method_11657(HAS_CUSHION, true), 3);
                world.method_8396(null, pos, class_3417.field_15226, class_3419.field_15245, 1.0f, 1.0f);
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
            }
            return class_9062.field_47728;
        }

        // A vanilla dye only changes CUSHION_COLOR and leaves the extended ids untouched. A dye of
        // the current color returns success without using the item.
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

        // Brush painting has three branches: ids above 15, a color carried in the stack's NBT, and
        // plain vanilla colors. Each branch returns before the next.
        if (state.method_11654(HAS_CUSHION) && stack.method_7909() instanceof PaintBrushItem brushItem) {
            class_1767 brushDyeColor = brushItem.getDyeColor();
            CouchBlock.CouchColor currentColor = state.method_11654(CUSHION_COLOR);

            // Ids above 15 are written to the block entity, never to CUSHION_COLOR.
            if (brushDyeColor.method_7789() > 15) {
                int currentExtendedId = -1;
                ChairStoolBlockEntity existingBe = null;
                if (world.method_8321(pos) instanceof ChairStoolBlockEntity chairBE) {
                    existingBe = chairBE;
                    // The first provider whose id is 0 or more is taken as the current paint; -1
                    // means unpainted.
                    for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                        int id = chairBE.getExtendedColorId(provider.nbtKey());
                        if (id >= 0) { currentExtendedId = id; break; }
                    }
                }

                // Only the numeric id is compared, whatever provider key it came from. A match
                // sends a message and uses no paint.
                if (currentExtendedId == brushDyeColor.method_7789()) {
                    if (!world.method_8608()) {
                        player.method_43496(
                            class_2561.method_43469(
                                "message.fabulous-furnished.couch_already_same_paint",
                                class_2561.method_43470(brushDyeColor.method_15434())
                                    .method_27692(class_124.field_1054)
                            ).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                // Only a white cushion with no extended paint accepts an extended color; anything
                // else gets the already-painted message.
                if (currentColor == CouchBlock.CouchColor.WHITE && currentExtendedId == -1) {
                    if (!world.method_8608() && existingBe != null) {
                        // If the registry gives no key, the loop below still clears every id, but
                        // no new id is set; sound and paint use still follow.
                        String nbtKey = DyeCompatRegistry.getNbtKeyFor(brushDyeColor);

                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            // Clearing all keys first leaves at most one provider holding an id.
                            existingBe.setExtendedColorId(p.nbtKey(), -1);
                        }
                        if (nbtKey != null) {
                            existingBe.setExtendedColorId(nbtKey, brushDyeColor.method_7789());
                        }

                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;
                }

                if (!world.method_8608()) {
                    player.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.couch_already_painted")
                            .method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }

            // A null result means the stack carries no NBT color, and control falls through to the
            // vanilla path.
            DyeCompatRegistry.NbtBrushColor nbtColor = DyeCompatRegistry.getNbtBrushColor(stack);
            if (nbtColor != null) {
                int currentExtendedId = -1;
                ChairStoolBlockEntity existingBe = null;
                if (world.method_8321(pos) instanceof ChairStoolBlockEntity chairBE) {
                    existingBe = chairBE;
                    for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                        int id = chairBE.getExtendedColorId(provider.nbtKey());
                        if (id >= 0) { currentExtendedId = id; break; }
                    }
                }

                // Checks the id stored under the brush's own provider key; with no block entity
                // this is false.
                boolean alreadyThisColor = existingBe != null &&
                        existingBe.getExtendedColorId(nbtColor.provider().nbtKey()) == nbtColor.colorId();
                if (alreadyThisColor) {
                    if (!world.method_8608()) {
                        player.method_43496(
                            class_2561.method_43469(
                                "message.fabulous-furnished.couch_already_same_paint",
                                class_2561.method_43470(
                                        nbtColor.provider().nbtKey() + ":" + nbtColor.colorId())
                                    .method_27692(class_124.field_1054)
                            ).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                if (currentColor == CouchBlock.CouchColor.WHITE && currentExtendedId == -1) {
                    if (!world.method_8608() && existingBe != null) {
                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            existingBe.setExtendedColorId(p.nbtKey(), -1);
                        }
                        existingBe.setExtendedColorId(nbtColor.provider().nbtKey(), nbtColor.colorId());
                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;
                }

                if (!world.method_8608()) {
                    player.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.couch_already_painted")
                            .method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }

            // Reached only for brush ids of 15 or less that have no NBT color.
            CouchBlock.CouchColor newColor = CouchBlock.CouchColor.fromDyeColor(brushDyeColor);

            int currentExtendedId = -1;
            if (world.method_8321(pos) instanceof ChairStoolBlockEntity chairBE) {
                for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                    int id = chairBE.getExtendedColorId(provider.nbtKey());
                    if (id >= 0) { currentExtendedId = id; break; }
                }
            }

            // A white brush on a vanilla-colored cushion resets it to white and uses paint.
            if (newColor == CouchBlock.CouchColor.WHITE && currentColor != CouchBlock.CouchColor.WHITE) {
                if (!world.method_8608()) {
                    world.method_8652(pos, state.method_11657(CUSHION_COLOR, CouchBlock.CouchColor.WHITE), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }

            // With the same vanilla color and no extended paint, only a message is sent.
            if (currentColor == newColor && currentExtendedId == -1) {
                if (!world.method_8608()) {
                    player.method_43496(
                        class_2561.method_43469(
                            "message.fabulous-furnished.couch_already_same_paint",
                            class_2561.method_43470(currentColor.method_15434())
                                .method_27692(class_124.field_1054)
                        ).method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }

            // A non-white brush is refused on a cushion that is non-white or has extended paint. A
            // white brush passes this check.
            if ((currentColor != CouchBlock.CouchColor.WHITE || currentExtendedId != -1) && newColor != CouchBlock.CouchColor.WHITE) {
                if (!world.method_8608()) {
                    player.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.couch_already_painted")
                            .method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }

            // Reached in two cases: a non-white brush on a plain white cushion, or a white brush
            // on a white cushion with extended paint. For example, white state plus an extended id
            // of 20 with a white brush clears the id and keeps the state white.
            if (!world.method_8608()) {
                if (world.method_8321(pos) instanceof ChairStoolBlockEntity chairBE) {
                    for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                        chairBE.setExtendedColorId(provider.nbtKey(), -1);
                    }
                }
                world.method_8652(pos, state.method_11657(CUSHION_COLOR, newColor), 3);
                world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                PaintBrushItem.consumePaint(stack, player, hand);
            }
            return class_9062.field_47728;
        }

        // Removal needs sneaking, an empty hand and a cushion. It clears every extended id and
        // resets the color, and a white cushion drops unless method_7337 is true, so any paint is
        // lost.
        if (player.method_18276() && state.method_11654(HAS_CUSHION) && stack.method_7960()) {
            if (!world.method_8608()) {
                if (world.method_8321(pos) instanceof ChairStoolBlockEntity chairBE) {
                    for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                        chairBE.setExtendedColorId(provider.nbtKey(), -1);
                    }
                }
                world.method_8652(pos, state.method_11657(HAS_CUSHION, false).method_11657(CUSHION_COLOR, CouchBlock.CouchColor.WHITE), 3);
                world.method_8396(null, pos, class_3417.field_14983, class_3419.field_15245, 1.0f, 1.0f);
                if (!player.method_7337()) {
                    class_2248.method_9577(world, pos, new class_1799(ModItems.WHITE_CUSHION));
                }
            }
            return class_9062.field_47728;
        }

        // Any other item passes, so an empty non-sneaking hand reaches method_55766.
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hitResult) {
        if (!world.method_8608()) {
            // A player who is already riding something, or is sneaking, is not seated.
            if (player.method_5765()) {
                return class_1269.field_5811;
            }

            if (player.method_18276()) {
                return class_1269.field_5811;
            }

            // Check if a SeatEntity is already occupying this position
            boolean alreadyOccupied = !world.method_8390(
                    SeatEntity.class,
                    new class_238(pos),
                    e -> true
            ).isEmpty();

            if (alreadyOccupied) {
                return class_1269.field_5811;
            }

            // Create and spawn a SeatEntity for the player to ride
            SeatEntity seat = SeatEntity.create(world, pos, getYRotation(state));
            world.method_8649(seat);
            player.method_5804(seat);
            return class_1269.field_5812;
        }
        // The client reports success without spawning; the seat comes from the server.
        return class_1269.field_5812;
    }

    private static float getYRotation(class_2680 state) {
        class_2350 facing = state.method_11654(FACING);
        // Uses method_10144 of the facing direction as the yaw angle.
        return facing.method_10144();
    }

    public boolean method_9526(class_2680 state) {
        return true;
    }
}
