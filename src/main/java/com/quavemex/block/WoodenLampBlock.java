/*
 * Defines a stackable wooden lamp block whose state carries a lit flag, flags for lamp neighbours
 * above and below, a facing and a LampColor, plus a LampBlockEntity for extra colour ids supplied
 * by DyeCompatProvider entries. Vertically adjacent WoodenLampBlocks form a chain: using any
 * member switches every lamp in it together. When EnergySystem is enabled, that switch only
 * happens if some lamp in the chain reaches a working GeneratorBlockEntity through an "outlet"
 * connection in EnergyConnectionsData. Painting with a PaintBrushItem sets either the COLOR
 * property or an extended id on the block entity, with at most one colour kept at a time.
 */
package com.quavemex.block;

import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.energy.Connection;
import com.quavemex.energy.EnergyConnectionsData;
import com.quavemex.energy.EnergySystem;
import com.quavemex.item.PaintBrushItem;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Each lamp gets a LampBlockEntity from method_10123, which holds the extended colour ids that the
 * painting and placement code read and write.
 */
public class WoodenLampBlock extends class_2248 implements class_2343 {
    /**
     * Reuses the property object from CeilingFanBlock rather than creating a new one.
     */
    public static final class_2746 LIT = CeilingFanBlock.LIT;
    public static final class_2746 ABOVE = class_2746.method_11825("above");
    public static final class_2746 BELOW = class_2746.method_11825("below");
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * The vanilla-range colour lives in the block state; ids from other providers are kept in the
     * block entity, and a lamp with COLOR WHITE and no extended id counts as unpainted.
     */
    public static final class_2754<LampColor> COLOR = class_2754.method_11850("color", LampColor.class);
    /**
     * Coordinates 3,0,3 to 13,16,13; method_9530 returns this for every state.
     */
    private static final class_265 SHAPE = class_2248.method_9541(3, 0, 3, 13, 16, 13);
    /**
     * Only stored and returned by getWoodType; nothing else in this class reads it.
     */
    private final String woodType;

    /**
     * The default state is unlit, with no lamp neighbours, facing field_11043 and WHITE, so a lamp
     * with no colour data places unpainted.
     */
    public WoodenLampBlock(class_4970.class_2251 settings, String woodType) {
        super(settings);
        this.woodType = woodType;
        method_9590(method_9564()
            .method_11657(LIT, false)
            .method_11657(ABOVE, false)
            .method_11657(BELOW, false)
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(COLOR, LampColor.WHITE));
    }

    public String getWoodType() { return woodType; }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property this class sets with method_11657 must be registered here.
        builder.method_11667(LIT, ABOVE, BELOW, FACING, COLOR);
    }

    /**
     * Builds the placement state: FACING comes from the context's direction, and ABOVE and BELOW
     * come from whether the blocks directly above and below are already lamps.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        class_1937 world = ctx.method_8045();
        boolean above = isLamp(world.method_8320(pos.method_10084()));
        boolean below = isLamp(world.method_8320(pos.method_10074()));
        class_2680 state = method_9564()
            .method_11657(FACING, ctx.method_8042().method_10153())
            .method_11657(ABOVE, above)
            .method_11657(BELOW, below);
        
        // Check if the placed item has a lamp color in its custom data
        class_1799 stack = ctx.method_8041();
        // Reads the colour from a "BlockStateTag" compound inside the item's custom data, if that
        // data exists.
        class_9279 blockStateData = stack.method_57824(class_9334.field_49628);
        if (blockStateData != null) {
            class_2487 nbt = blockStateData.method_57461();
            if (nbt.method_10545("BlockStateTag")) {
                class_2487 blockStateTag = nbt.method_10562("BlockStateTag");
                if (blockStateTag.method_10545("color")) {
                    String colorName = blockStateTag.method_10558("color");
                    // Matches the stored string against the name each LampColor returns; for
                    // example, a tag whose "color" equals WHITE's name yields WHITE, while a name
                    // that matches no constant leaves the default WHITE.
                    for (LampColor lampColor : LampColor.values()) {
                        if (lampColor.method_15434().equals(colorName)) {
                            state = state.method_11657(COLOR, lampColor);
                            break;
                        }
                    }
                }
            }
        }
        
        return state;
    }

    /**
     * Keeps ABOVE and BELOW current as neighbours change; isLamp accepts any WoodenLampBlock, so
     * lamps of different wood types still join one chain.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world, class_2338 pos, class_2338 neighborPos) {
        if (direction == class_2350.field_11036) return state.method_11657(ABOVE, isLamp(neighborState));
        if (direction == class_2350.field_11033) return state.method_11657(BELOW, isLamp(neighborState));
        // Updates from every other direction leave this block's own properties unchanged and defer
        // to the superclass.
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /**
     * Server-side use switches the whole chain; the client only reports success, and the server
     * decides whether anything actually changes.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (world.method_8608()) {
            // Client side: just swing hand (visual feedback)
            return class_1269.method_29236(true);
        }
        
        // The cast is safe here because the client case has already returned.
        class_3218 serverWorld = (class_3218) world;
        
        // Energy system disabled - toggle without checking connection
        if (!EnergySystem.isEnabled(serverWorld)) {
            // Without the energy system the new value is the inverse of the clicked lamp, applied
            // to the whole chain, so a chain of mixed lit states becomes uniform.
            boolean newLit = !state.method_11654(LIT);
            toggleLampChain(world, pos, newLit);
            world.method_8396(null, pos, class_3417.field_14699, class_3419.field_15245, 0.3f, 1.0f);
            return class_1269.method_29236(false);
        }
        
        // Energy system enabled - check connection to generator via outlet
        EnergyConnectionsData data = EnergyConnectionsData.get(serverWorld);
        
        // Find bottom of lamp chain
        class_2338 bottom = pos;
        // Walks down and then up from the clicked lamp while the next block is a lamp; bottom and
        // top bound the contiguous run, and a single lamp gives bottom == top.
        while (isLamp(world.method_8320(bottom.method_10074()))) {
            bottom = bottom.method_10074();
        }
        
        // Find top of lamp chain
        class_2338 top = pos;
        while (isLamp(world.method_8320(top.method_10084()))) {
            top = top.method_10084();
        }
        
        // Check if any lamp in chain is connected to an outlet that is connected to a working generator
        GeneratorBlockEntity connectedGen = null;
        // Scans the chain bottom to top and stops at the first lamp that leads to a working
        // generator. For example, in a three-lamp chain where only the top lamp is wired, the loop
        // checks two lamps and finds nothing before reaching it.
        for (class_2338 chainPos = bottom; chainPos.method_10264() <= top.method_10264(); chainPos = chainPos.method_10084()) {
            class_2680 lampState = world.method_8320(chainPos);
            if (lampState.method_26204() instanceof WoodenLampBlock) {
            // Check for outlet connections
            Connection outletConn = data.getConnectionsTo(chainPos).stream()
                .filter(c -> c.sourceId().equals("outlet"))
                .findFirst().orElse(null);
            
            // Only the first outlet connection into a lamp and the first generator connection into
            // that outlet are examined, so a lamp with several outlets is judged by one of them.
            if (outletConn != null) {
                // Check if outlet is connected to generator
                Connection genConn = data.getConnectionsTo(outletConn.sourcePos()).stream()
                    .filter(c -> c.sourceId().equals("generator"))
                    .findFirst().orElse(null);
                
                if (genConn != null) {
                    // The generator is looked up by the connection's source position; if no
                    // GeneratorBlockEntity stands there, the connection counts as not working.
                    class_2586 be = serverWorld.method_8321(genConn.sourcePos());
                    if (be instanceof GeneratorBlockEntity gen) {
                        // A generator qualifies when it is enabled and has positive energy, or is
                        // infinite itself, or the world has infinite energy enabled. Energy is
                        // only checked here, never drawn.
                        if (gen.isEnabled() && (gen.getEnergy() > 0 || gen.isInfinite() || EnergySystem.hasInfiniteEnergy(serverWorld))) {
                            connectedGen = gen;
                            break; // Found working generator
                        }
                    }
                }
            }
            } // end if lampState is WoodenLampBlock
        }
        
        // With no qualifying generator the lamp neither toggles nor plays a sound.
        if (connectedGen == null) {
            // No active generator connection - can't toggle
            return class_1269.field_5811;
        }
        
        // Toggle lamp on/off - all lamps in chain at once
        boolean currentLit = state.method_11654(LIT);
        // As in the energy-free path, the clicked lamp's current state decides the target for the
        // whole chain.
        boolean newLit = !currentLit;
        
        toggleLampChain(world, pos, newLit);
        
        // Play sound
        world.method_8396(null, pos, class_3417.field_14699, class_3419.field_15245, 0.3f, 1.0f);
        
        return class_1269.method_29236(false);
    }

    /**
     * Public so other code can switch a chain from any member; it recomputes the chain's bounds
     * itself and does not check energy.
     */
    public void toggleLampChain(class_1937 world, class_2338 startPos, boolean lit) {
        // Find bottom
        class_2338 bottom = startPos;
        while (isLamp(world.method_8320(bottom.method_10074()))) {
            bottom = bottom.method_10074();
        }
        
        // Find top
        class_2338 top = startPos;
        while (isLamp(world.method_8320(top.method_10084()))) {
            top = top.method_10084();
        }
        
        // Set all lamps in chain to the same lit state
        for (class_2338 chainPos = bottom; chainPos.method_10264() <= top.method_10264(); chainPos = chainPos.method_10084()) {
            // Re-reads each state so that only LIT changes and each lamp's COLOR, FACING and
            // neighbour flags are kept.
            class_2680 lampState = world.method_8320(chainPos);
            if (lampState.method_26204() instanceof WoodenLampBlock) {
                // The same block type stays in place, so method_9536 leaves energy connections
                // intact during toggles.
                world.method_8652(chainPos, lampState.method_11657(LIT, lit), 3);
            }
        }
    }

    /**
     * The block entity's extended colours are restored here rather than in method_9605, because
     * the block entity does not exist until the block is placed.
     */
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        
        // Server only, so the client does not write its own copy of the block entity data.
        if (!world.method_8608()) {
            // Apply color from item's custom data
            class_9279 nbtComp = stack.method_57825(
                class_9334.field_49628, 
                class_9279.field_49302);
            // method_57825 supplies an empty-data default, so an item without custom data simply
            // sets no extended ids.
            class_2487 nbt = nbtComp.method_57461();
            
            if (world.method_8321(pos) instanceof LampBlockEntity lampEntity) {
                // Apply extended color ids stored under each provider's key
                for (com.quavemex.compat.DyeCompatProvider provider : com.quavemex.compat.DyeCompatRegistry.getAll()) {
                    // Copies an int for each registered provider whose key is present; absent keys
                    // leave the block entity's value untouched.
                    if (nbt.method_10545(provider.nbtKey())) {
                        lampEntity.setExtendedColorId(provider.nbtKey(), nbt.method_10550(provider.nbtKey()));
                    }
                }
            }
        }
    }

    /**
     * Energy connections are dropped only when the block is replaced by a different block.
     * Property changes such as lighting or painting keep the same block and skip this branch.
     */
    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (!state.method_27852(newState.method_26204())) {
            if (world instanceof class_3218 serverWorld) {
                EnergyConnectionsData data =
                    EnergyConnectionsData.get(serverWorld);
                // Removes every connection recorded at this position, which unlinks the lamp from
                // its outlets.
                data.removeAllAt(pos);
            }
            // Runs on both sides, unlike the server-only connection cleanup above it.
            world.method_8544(pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    /**
     * Paint-brush handling has three branches, checked in order: a dye id above 15, an NBT brush
     * colour, and vanilla dyes. Each refuses a repeat of the same colour, refuses to paint over an
     * existing colour, and clears every extended id before applying a new one. Client and server
     * follow the same checks, but only the server changes anything.
     */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state,
                                                                 class_1937 world, class_2338 pos, class_1657 player,
                                                                 class_1268 hand, class_3965 hit) {
        if (stack.method_7909() instanceof PaintBrushItem) {
            class_1767 brushDyeColor = ((PaintBrushItem) stack.method_7909()).getDyeColor();
            // The COLOR read from the block state is compared against the brush in every branch
            // below.
            LampColor currentColor = state.method_11654(COLOR);
            
            // Handle custom colors from other mods (IDs above 15)
            if (brushDyeColor.method_7789() > 15) {
                // Check if lamp already has this EXACT color applied
                // Get current extended color ID from block entity
                int currentExtendedId = -1;
                // The current extended id is the first provider key holding a value of 0 or more;
                // -1 means that provider has nothing stored. The same scan is repeated in each
                // branch.
                LampBlockEntity be = null;
                if (world.method_8321(pos) instanceof LampBlockEntity lamp) {
                    be = lamp;
                    for (com.quavemex.compat.DyeCompatProvider _p :
                            com.quavemex.compat.DyeCompatRegistry.getAll()) {
                        int _id = be.getExtendedColorId(_p.nbtKey());
                        if (_id >= 0) { currentExtendedId = _id; break; }
                    }
                }
                
                // A repeat of the same extended id only sends a message; nothing is consumed.
                if (currentExtendedId == brushDyeColor.method_7789()) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43469("message.fabulous-furnished.lamp_already_same_paint", 
                            class_2561.method_43470(brushDyeColor.method_15434()).method_27692(class_124.field_1054)
                        ).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                
                // Check if lamp is painted at all (vanilla or extended)
                if (currentColor != LampColor.WHITE || currentExtendedId != -1) {
                    // Any existing colour blocks an extended brush. Unlike the vanilla branch,
                    // this branch has no bleaching case.
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.lamp_already_painted")
                            .method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                
                // Apply the custom color
                if (!world.method_8608() && be != null) {
                    // The key is resolved from the brush's dye through DyeCompatRegistry. The
                    // reset loop below runs before the new id is set, so at most one provider key
                    // holds a colour afterwards.
                    String nbtKey = com.quavemex.compat.DyeCompatRegistry.getNbtKeyFor(brushDyeColor);
                    // Reset old extended colors first
                    for (com.quavemex.compat.DyeCompatProvider _p :
                            com.quavemex.compat.DyeCompatRegistry.getAll()) {
                        be.setExtendedColorId(_p.nbtKey(), -1);
                    }
                    if (nbtKey != null) {
                        be.setExtendedColorId(nbtKey, brushDyeColor.method_7789());
                    }
                    
                    // Play sound
                    world.method_8396(null, pos, class_3417.field_28391, 
                        class_3419.field_15245, 1.0f, 1.0f);
                    
                    // Consume the paint item
                    com.quavemex.item.PaintBrushItem.consumePaint(stack, player, hand);
                }
                
                // Returned on both sides, even when no block entity was found and nothing changed.
                return class_9062.field_47728;
            }
            
            // Check for NBT-based color from third-party mods
            com.quavemex.compat.DyeCompatRegistry.NbtBrushColor nbtColor =
                com.quavemex.compat.DyeCompatRegistry.getNbtBrushColor(stack);
            // Reached only for dye ids of 15 or below; a brush carrying provider colour data in
            // NBT takes priority over its vanilla dye.
            if (nbtColor != null) {
                // Check if lamp already has this exact NBT color
                int currentExtendedId2 = -1;
                LampBlockEntity be = null;
                if (world.method_8321(pos) instanceof LampBlockEntity lamp) {
                    be = lamp;
                    for (com.quavemex.compat.DyeCompatProvider _p :
                            com.quavemex.compat.DyeCompatRegistry.getAll()) {
                        int _id = be.getExtendedColorId(_p.nbtKey());
                        if (_id >= 0) { currentExtendedId2 = _id; break; }
                    }
                }
                // Sameness here compares only the brush provider's key. A lamp holding the same
                // number under another provider's key is treated as already painted rather than as
                // the same colour.
                boolean alreadyThisColor = be != null &&
                    be.getExtendedColorId(nbtColor.provider().nbtKey()) == nbtColor.colorId();
                if (alreadyThisColor) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43469(
                            "message.fabulous-furnished.lamp_already_same_paint",
                            class_2561.method_43470(
                                nbtColor.provider().nbtKey() + ":" + nbtColor.colorId())
                                .method_27692(class_124.field_1054)
                        ).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                // A vanilla colour or any extended id blocks this brush.
                if (currentColor != LampColor.WHITE || currentExtendedId2 != -1) {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471(
                            "message.fabulous-furnished.lamp_already_painted")
                            .method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
                if (!world.method_8608() && be != null) {
                    for (com.quavemex.compat.DyeCompatProvider _p :
                            com.quavemex.compat.DyeCompatRegistry.getAll()) {
                        be.setExtendedColorId(_p.nbtKey(), -1);
                    }
                    // Clears all provider keys before writing, following the same single-colour
                    // rule as the extended branch.
                    be.setExtendedColorId(nbtColor.provider().nbtKey(), nbtColor.colorId());
                    world.method_8396(null, pos, class_3417.field_28391,
                        class_3419.field_15245, 1.0f, 1.0f);
                    com.quavemex.item.PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }
            
            // Apply vanilla color (IDs 0-15)
            LampColor newColor = LampColor.fromDyeColor(brushDyeColor);
            
            // Check current extended color
            int currentExtendedId = -1;
            // The vanilla branch needs the extended id as well, because a white brush may bleach
            // it and any other brush must be refused by it.
            if (world.method_8321(pos) instanceof LampBlockEntity lamp) {
                for (com.quavemex.compat.DyeCompatProvider _p :
                        com.quavemex.compat.DyeCompatRegistry.getAll()) {
                    int _id = lamp.getExtendedColorId(_p.nbtKey());
                    if (_id >= 0) { currentExtendedId = _id; break; }
                }
            }
            
            // Allow bleaching: white brush resets a vanilla-painted lamp
            if (newColor == LampColor.WHITE && currentColor != LampColor.WHITE) {
                // A white brush on a lamp with a non-WHITE COLOR sets it back to WHITE. Extended
                // ids are not touched in this case, because painting rules keep a vanilla colour
                // and an extended id from coexisting.
                if (!world.method_8608()) {
                    world.method_8652(pos, state.method_11657(COLOR, LampColor.WHITE), 3);
                    world.method_8396(null, pos, class_3417.field_28391, 
                        class_3419.field_15245, 1.0f, 1.0f);
                    com.quavemex.item.PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }
            
            // Allow bleaching: white vanilla brush removes custom color
            if (newColor == LampColor.WHITE && currentExtendedId != -1) {
                // A white brush on a lamp that is WHITE but holds an extended id clears every
                // provider key, which makes the lamp unpainted.
                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof LampBlockEntity lamp) {
                        for (com.quavemex.compat.DyeCompatProvider _p :
                                com.quavemex.compat.DyeCompatRegistry.getAll()) {
                            lamp.setExtendedColorId(_p.nbtKey(), -1);
                        }
                    }
                    world.method_8396(null, pos, class_3417.field_28391, 
                        class_3419.field_15245, 1.0f, 1.0f);
                    com.quavemex.item.PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }
            
            // Check if lamp already has the SAME color applied
            if (currentColor == newColor && currentExtendedId == -1) {
                // For example, a white brush on an unpainted lamp fails both bleaching checks and
                // ends here with the "same paint" message.
                if (!world.method_8608()) {
                    String colorName = currentColor.method_15434();
                    player.method_43496(class_2561.method_43469("message.fabulous-furnished.lamp_already_same_paint", 
                        class_2561.method_43470(colorName).method_27692(class_124.field_1054)
                    ).method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }
            
            // Check if lamp is painted at all (vanilla or extended)
            // Allow if only white (unpainted) vanilla color OR if painting white brush to any color
            if ((currentColor != LampColor.WHITE || currentExtendedId != -1) && newColor != LampColor.WHITE) {
                // The "&& newColor != WHITE" part is always true at this point, because every
                // white-brush case has already returned.
                if (!world.method_8608()) {
                    player.method_43496(class_2561.method_43471("message.fabulous-furnished.lamp_already_painted")
                        .method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }
            
            // Only an unpainted lamp with a non-white brush reaches here; extended ids are cleared
            // again before COLOR is set.
            if (!world.method_8608()) {
                if (world.method_8321(pos) instanceof LampBlockEntity lamp) {
                    // Clear all extended colors when applying vanilla color
                    for (com.quavemex.compat.DyeCompatProvider _p :
                            com.quavemex.compat.DyeCompatRegistry.getAll()) {
                        lamp.setExtendedColorId(_p.nbtKey(), -1);
                    }
                }
                
                world.method_8652(pos, state.method_11657(COLOR, newColor), 3);
                
                // Play sound
                world.method_8396(null, pos, class_3417.field_28391, 
                    class_3419.field_15245, 1.0f, 1.0f);
                
                // Consume the paint item
                com.quavemex.item.PaintBrushItem.consumePaint(stack, player, hand);
            }
            return class_9062.field_47728;
        }
        // Items other than paint brushes fall through to the default item interaction, which in
        // turn lets method_55766 handle switching the lamp.
        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LampBlockEntity(pos, state);
    }

    /**
     * Treats any WoodenLampBlock as a chain member, whatever its wood type or colour.
     */
    private static boolean isLamp(class_2680 state) {
        return state.method_26204() instanceof WoodenLampBlock;
    }
}
