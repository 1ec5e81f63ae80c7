/*
 * Defines a thin, dyeable curtain panel that faces one horizontal way, links to same-facing
 * curtains beside, above and below it, and opens or closes as one connected group. Placement and
 * every neighbour change recompute the LEFT, RIGHT, ABOVE and BELOW flags through
 * computeConnections, while a plain use walks the linked group breadth-first and sets OPEN on all
 * of it. Colour lives in two places that the use-with-item handler keeps apart: the vanilla
 * palette in the COLOR block-state property, and extended ids held per provider key in
 * CurtainBlockEntity. Paint brushes only colour a curtain that is white with no extended id, so a
 * painted curtain first needs a white brush; a plain dye item swaps vanilla colours freely but is
 * refused once an extended id is set.
 */
package com.quavemex.block;

import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.item.PaintBrushItem;
import com.mojang.serialization.MapCodec;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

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
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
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

public class CurtainBlock extends class_2383 implements class_2343 {
    /**
     * Codec built from the single-argument constructor; the codec accessor just below returns it.
     */
    public static final MapCodec<CurtainBlock> CODEC = method_54094(CurtainBlock::new);

    public MapCodec<CurtainBlock> method_53969() {
        return CODEC;
    }

    /**
     * Reuses the parent class's horizontal facing property, so FACING only takes the four
     * horizontal directions.
     */
    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * True while the curtain is drawn back; the collision shape is then empty, and a plain use
     * flips it for the whole linked group.
     */
    public static final class_2746 OPEN = class_2746.method_11825("open");
    /**
     * LEFT, RIGHT, ABOVE and BELOW are cached connection flags, each true when the block on that
     * side is a curtain with the same FACING; computeConnections rewrites all four together.
     */
    public static final class_2746 LEFT = class_2746.method_11825("left");
    public static final class_2746 RIGHT = class_2746.method_11825("right");
    public static final class_2746 ABOVE = class_2746.method_11825("above");
    public static final class_2746 BELOW = class_2746.method_11825("below");
    /**
     * Colour uses the couch colour enum, so curtains and couches share one palette; extended
     * colours are not in this property but in the block entity.
     */
    public static final class_2754<CouchBlock.CouchColor> COLOR = class_2754.method_11850("color", CouchBlock.CouchColor.class);

    /**
     * Closed panels are one pixel thick and lie against the side opposite FACING: facing north
     * gives z 15 to 16, the south edge, and facing south gives z 0 to 1, the north edge.
     */
    private static final class_265 SHAPE_NORTH_CLOSED = class_2248.method_9541(0, 0, 15, 16, 16, 16);
    private static final class_265 SHAPE_SOUTH_CLOSED = class_2248.method_9541(0, 0, 0, 16, 16, 1);
    private static final class_265 SHAPE_EAST_CLOSED = class_2248.method_9541(0, 0, 0, 1, 16, 16);
    private static final class_265 SHAPE_WEST_CLOSED = class_2248.method_9541(15, 0, 0, 16, 16, 16);

    /**
     * Upper bound on how many positions the open/close walk may collect; see the loop condition in
     * propagateOpenClose.
     */
    private static final int MAX_CHAIN_PROPAGATION = 50;

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public CurtainBlock(class_4970.class_2251 properties) {
        super(properties);
        // Default state: facing north, closed, no connections, white.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043).method_11657(OPEN, false).method_11657(LEFT, false).method_11657(RIGHT, false).method_11657(ABOVE, false).method_11657(BELOW, false).method_11657(COLOR, CouchBlock.CouchColor.WHITE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property set on a state anywhere in this class must be registered here, or setting
        // it fails.
        builder.method_11667(FACING, OPEN, LEFT, RIGHT, ABOVE, BELOW, COLOR);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The curtain faces back toward the placing player, the opposite of the player's
        // horizontal facing.
        class_2350 facing = ctx.method_8042().method_10153();
        class_1937 level = ctx.method_8045();
        class_2338 pos = ctx.method_8037();

        class_2680 state = this.method_9564().method_11657(FACING, facing);
        // Connection flags are set at placement so the new panel joins existing same-facing
        // curtains before any neighbour update arrives.
        state = computeConnections(state, level, pos, facing);

        class_1799 stack = ctx.method_8041();
        // Optional custom data on the item; a colour saved under BlockStateTag.color is matched by
        // its string name against the palette, and an absent or unknown name leaves the default
        // white.
        var data = stack.method_57824(class_9334.field_49628);
        if (data != null) {
            class_2487 tag = data.method_57461();
            if (tag.method_10545("BlockStateTag")) {
                class_2487 blockState = tag.method_10562("BlockStateTag");
                if (blockState.method_10545("color")) {
                    String colorName = blockState.method_10558("color");
                    for (CouchBlock.CouchColor color : CouchBlock.CouchColor.values()) {
                        if (color.method_15434().equals(colorName)) {
                            state = state.method_11657(COLOR, color);
                            break;
                        }
                    }
                }
            }
        }

        return state;
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Any neighbour change recomputes all four flags, not only the one for the changed
        // direction, using the stored FACING.
        class_2350 facing = state.method_11654(FACING);
        return computeConnections(state, world, pos, facing);
    }

    private class_2680 computeConnections(class_2680 state, class_1922 level, class_2338 pos, class_2350 facing) {
        // The two horizontal directions at right angles to FACING; for a north-facing curtain
        // these are east and west, so rows run sideways across the panel's face.
        class_2350 leftDir = facing.method_10170();
        class_2350 rightDir = facing.method_10160();

        boolean connLeft = isCurtainNeighbor(level, pos.method_10093(leftDir), facing);
        boolean connRight = isCurtainNeighbor(level, pos.method_10093(rightDir), facing);
        boolean connAbove = isCurtainNeighbor(level, pos.method_10084(), facing);
        boolean connBelow = isCurtainNeighbor(level, pos.method_10074(), facing);

        return state.method_11657(LEFT, connLeft).method_11657(RIGHT, connRight)
                .method_11657(ABOVE, connAbove).method_11657(BELOW, connBelow);
    }

    /**
     * A neighbour counts only if it is a curtain with exactly the same facing; a curtain turned
     * another way, or any other block, leaves the flag false.
     */
    private boolean isCurtainNeighbor(class_1922 level, class_2338 neighborPos, class_2350 facing) {
        class_2680 neighborState = level.method_8320(neighborPos);
        if (neighborState.method_26204() instanceof CurtainBlock) {
            return neighborState.method_11654(FACING) == facing;
        }
        return false;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (state.method_11654(OPEN)) {
            return getClosedShape(state.method_11654(FACING));
        }
        return getClosedShape(state.method_11654(FACING));
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Open curtains have no collision at all, so entities pass through; closed ones block with
        // the thin panel.
        if (state.method_11654(OPEN)) {
            return class_259.method_1073();
        }
        return getClosedShape(state.method_11654(FACING));
    }

    /**
     * Any facing other than south, east or west falls back to the north shape.
     */
    private class_265 getClosedShape(class_2350 facing) {
        return switch (facing) {
            case field_11035 -> SHAPE_SOUTH_CLOSED;
            case field_11034 -> SHAPE_EAST_CLOSED;
            case field_11039 -> SHAPE_WEST_CLOSED;
            default -> SHAPE_NORTH_CLOSED;
        };
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Plain dye item: the colour changes on the server only, but both sides return success so
        // the use is consumed either way.
        if (stack.method_7909() instanceof class_1769 dyeItem) {
            if (!world.method_8608()) {
                // -1 means no extended colour; the loop keeps the first provider, in registry
                // order, whose id is 0 or more.
                int currentExtendedId = -1;
                if (world.method_8321(pos) instanceof CurtainBlockEntity be) {
                    for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                        int id = be.getExtendedColorId(provider.nbtKey());
                        if (id >= 0) {
                            currentExtendedId = id;
                            break;
                        }
                    }
                }

                // A plain dye cannot overwrite an extended colour; the player is told and nothing
                // changes.
                if (currentExtendedId != -1) {
                    player.method_43496(class_2561.method_43471("message.fabulous-furnished.curtain_already_painted").method_27692(class_124.field_1065));
                    return class_9062.field_47728;
                }

                CouchBlock.CouchColor newColor = CouchBlock.CouchColor.fromDyeColor(dyeItem.method_7802());
                // Re-dyeing with the current colour does nothing and keeps the dye; otherwise the
                // new state is stored, a sound plays, and one dye is used unless the player is in
                // creative mode.
                if (state.method_11654(COLOR) != newColor) {
                    world.method_8652(pos, state.method_11657(COLOR, newColor), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0F, 1.0F);
                    if (!player.method_7337()) {
                        stack.method_7934(1);
                    }
                }
            }
            return class_9062.field_47728;
        }

        // Paint brush: three cases follow, chosen by the brush's colour id and its item data, and
        // each returns success so the plain-use handler never opens the curtain from a brush
        // click.
        if (stack.method_7909() instanceof PaintBrushItem brushItem) {
            class_1767 brushDyeColor = brushItem.getDyeColor();
            CouchBlock.CouchColor currentColor = state.method_11654(COLOR);

            if (brushDyeColor.method_7789() > 15) {
                // Extended color (id above 15) -- use CurtainBlockEntity extended color map
                int currentExtendedId = -1;
                // be stays null when no curtain block entity is found; painting is then skipped,
                // yet the use still succeeds.
                CurtainBlockEntity be = null;
                if (world.method_8321(pos) instanceof CurtainBlockEntity curtain) {
                    be = curtain;
                    for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                        int id = be.getExtendedColorId(provider.nbtKey());
                        if (id >= 0) {
                            currentExtendedId = id;
                            break;
                        }
                    }
                }

                // Compared against the first extended id found, by number only.
                if (currentExtendedId == brushDyeColor.method_7789()) {
                    if (!world.method_8608()) {
                        String colorName = brushDyeColor.method_15434();
                        player.method_43496(class_2561.method_43469("message.fabulous-furnished.curtain_already_same_paint", class_2561.method_43470(colorName).method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                // Extended paint is applied only to a white curtain with no extended id; every
                // provider key is cleared first, so afterwards only the brush's provider key holds
                // an id.
                if (currentColor == CouchBlock.CouchColor.WHITE && currentExtendedId == -1) {
                    if (!world.method_8608() && be != null) {
                        // The registry maps the brush colour to a provider key; with a null key
                        // the ids are still cleared and paint is still consumed, but no new id is
                        // stored.
                        String nbtKey = DyeCompatRegistry.getNbtKeyFor(brushDyeColor);
                        // Clear all existing providers
                        for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                            be.setExtendedColorId(provider.nbtKey(), -1);
                        }
                        if (nbtKey != null) {
                            be.setExtendedColorId(nbtKey, brushDyeColor.method_7789());
                        }
                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0F, 1.0F);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;
                }

                // Any other state, a vanilla colour or a different extended one, is refused with a
                // message.
                if (!world.method_8608()) {
                    player.method_43496(class_2561.method_43471("message.fabulous-furnished.curtain_already_painted").method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            } else {
                // Brush carrying an extended color in its item data
                DyeCompatRegistry.NbtBrushColor nbtColor = DyeCompatRegistry.getNbtBrushColor(stack);
                // A null result means the brush carries no extended colour in its data, and
                // control moves on to the vanilla path.
                if (nbtColor != null) {
                    int currentExtNbt = -1;
                    CurtainBlockEntity be = null;
                    if (world.method_8321(pos) instanceof CurtainBlockEntity curtain) {
                        be = curtain;
                        for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                            int id = be.getExtendedColorId(provider.nbtKey());
                            if (id >= 0) { currentExtNbt = id; break; }
                        }
                    }
                    // Unlike the id-only check in the branch above, this reads the id stored under
                    // this brush's own provider key.
                    boolean alreadyThisColor = (be != null) && (be.getExtendedColorId(nbtColor.provider().nbtKey()) == nbtColor.colorId());
                    if (alreadyThisColor) {
                        if (!world.method_8608()) {
                            // The colour is shown as providerKey:id, since no display name is
                            // looked up here.
                            player.method_43496(class_2561.method_43469("message.fabulous-furnished.curtain_already_same_paint", class_2561.method_43470(nbtColor.provider().nbtKey() + ":" + nbtColor.colorId()).method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                        }
                        return class_9062.field_47728;
                    }
                    // Same rule as the branch above: only white curtains with no extended id
                    // accept the paint, with the key taken from the brush data.
                    if (currentColor == CouchBlock.CouchColor.WHITE && currentExtNbt == -1) {
                        if (!world.method_8608() && be != null) {
                            for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                                be.setExtendedColorId(provider.nbtKey(), -1);
                            }
                            be.setExtendedColorId(nbtColor.provider().nbtKey(), nbtColor.colorId());
                            world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0F, 1.0F);
                            PaintBrushItem.consumePaint(stack, player, hand);
                        }
                        return class_9062.field_47728;
                    }
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.curtain_already_painted").method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                // Vanilla color path — check if block already has extended color
                int existingExtendedId = -1;
                if (world.method_8321(pos) instanceof CurtainBlockEntity be) {
                    for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                        int id = be.getExtendedColorId(provider.nbtKey());
                        if (id >= 0) {
                            existingExtendedId = id;
                            break;
                        }
                    }
                }

                // Worked cases for the checks below: red curtain plus white brush resets to white;
                // white curtain with an extended id plus white brush clears the ids; red plus red
                // warns; white plus blue paints blue; red plus blue is refused, so a white brush
                // is needed first.
                CouchBlock.CouchColor newColor = CouchBlock.CouchColor.fromDyeColor(brushDyeColor);
                if (newColor == CouchBlock.CouchColor.WHITE && currentColor != CouchBlock.CouchColor.WHITE) {
                    // White brush: reset to white
                    if (!world.method_8608()) {
                        // Only the COLOR property changes here; the block entity's extended ids
                        // are not touched.
                        world.method_8652(pos, state.method_11657(COLOR, CouchBlock.CouchColor.WHITE), 3);
                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0F, 1.0F);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;
                }
                // Reached only with a white curtain, because a non-white one was handled just
                // above, so the COLOR property is left as it is.
                if (newColor == CouchBlock.CouchColor.WHITE && existingExtendedId != -1) {
                    // White brush on extended: clear extended IDs
                    if (!world.method_8608()) {
                        if (world.method_8321(pos) instanceof CurtainBlockEntity be) {
                            for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                                be.setExtendedColorId(provider.nbtKey(), -1);
                            }
                        }
                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0F, 1.0F);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;
                }

                if (currentColor == newColor && existingExtendedId == -1) {
                    // Same vanilla color, no extended — same color warning
                    if (!world.method_8608()) {
                        String colorName = currentColor.method_15434();
                        player.method_43496(class_2561.method_43469("message.fabulous-furnished.curtain_already_same_paint", class_2561.method_43470(colorName).method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                // Paint an unpainted curtain, or reset to white
                if (currentColor == CouchBlock.CouchColor.WHITE && existingExtendedId == -1 || newColor == CouchBlock.CouchColor.WHITE) {
                    // Clear any extended data before applying the vanilla color
                    if (!world.method_8608()) {
                        // Extended ids are cleared before the vanilla colour is written, so the
                        // block entity holds no id beside the newly painted state.
                        if (world.method_8321(pos) instanceof CurtainBlockEntity be) {
                            for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                                be.setExtendedColorId(provider.nbtKey(), -1);
                            }
                        }
                        world.method_8652(pos, state.method_11657(COLOR, newColor), 3);
                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0F, 1.0F);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;
                }

                // Reached for a curtain that already has a different non-white vanilla colour or
                // an extended colour.
                if (!world.method_8608()) {
                    player.method_43496(class_2561.method_43471("message.fabulous-furnished.curtain_already_painted").method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }
        }

        // Any other item lets the plain-use handler run, so clicking with it opens or closes the
        // curtain.
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client returns success without changing anything; the server does the toggle and its
        // state updates reach clients.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        // The new value comes from the clicked block alone; every linked curtain is then set to
        // that same value, so a group in mixed states ends up uniform.
        boolean newOpen = !state.method_11654(OPEN);
        propagateOpenClose(world, pos, state.method_11654(FACING), newOpen);
        // Different sounds for opening and closing; a null player makes it audible to every nearby
        // player, including the one who clicked.
        world.method_8396(null, pos, newOpen ? class_3417.field_14983 : class_3417.field_15226, class_3419.field_15245, 1.0F, 1.0F);
        return class_1269.field_5812;
    }

    /**
     * Breadth-first walk from the clicked block over same-facing curtains linked left, right,
     * above and below, the same sides the connection flags use.
     */
    private void propagateOpenClose(class_1937 level, class_2338 startPos, class_2350 facing, boolean open) {
        Set<class_2338> visited = new HashSet<>();
        Queue<class_2338> queue = new LinkedList<>();
        queue.add(startPos);
        // Positions are marked visited when queued, not when processed, so a block reachable from
        // two sides is queued once.
        visited.add(startPos);

        // The walk stops once the visited set holds more than MAX_CHAIN_PROPAGATION positions;
        // because visited includes blocks still waiting in the queue, those can be left in their
        // old state, so in a 10 by 10 wall only the part reached before the set passes 50 entries
        // changes.
        while (!queue.isEmpty() && visited.size() <= MAX_CHAIN_PROPAGATION) {
            class_2338 current = queue.poll();
            class_2680 currentState = level.method_8320(current);

            // Re-checked here because the block may have changed since it was queued; the start
            // block passes through this check too.
            if (!(currentState.method_26204() instanceof CurtainBlock)) continue;
            if (currentState.method_11654(FACING) != facing) continue;

            // Blocks already in the target state are not rewritten, avoiding needless updates.
            if (currentState.method_11654(OPEN) != open) {
                level.method_8652(current, currentState.method_11657(OPEN, open), 3);
            }

            class_2350 leftDir = facing.method_10170();
            class_2350 rightDir = facing.method_10160();
            class_2338[] neighbors = {
                current.method_10093(leftDir),
                current.method_10093(rightDir),
                current.method_10084(),
                current.method_10074()
            };

            for (class_2338 neighbor : neighbors) {
                if (visited.contains(neighbor)) continue;
                class_2680 neighborState = level.method_8320(neighbor);
                if (neighborState.method_26204() instanceof CurtainBlock && neighborState.method_11654(FACING) == facing) {
                    visited.add(neighbor);
                    queue.add(neighbor);
                }
            }
        }
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }

    // Restore extended colors stored under each provider's key in the item's custom data
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        if (!world.method_8608()) {
            // Missing custom data is treated as an empty compound, so nothing is copied; each
            // provider key found there is copied into the block entity, where a negative value
            // removes the key instead.
            var data = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
            class_2487 tag = data.method_57461();
            if (world.method_8321(pos) instanceof CurtainBlockEntity be) {
                for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                    if (tag.method_10545(provider.nbtKey())) {
                        be.setExtendedColorId(provider.nbtKey(), tag.method_10550(provider.nbtKey()));
                    }
                }
            }
        }
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CurtainBlockEntity(pos, state);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // The block entity is removed only when the block becomes a different block; changes to
        // OPEN, COLOR or the connection flags keep it and its extended colours.
        if (!state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
        super.method_9536(state, world, pos, newState, movedByPiston);
    }
}
