package com.quavemex.block;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

// Vertical slab block - stands upright in the world (like walls but just vertical strips)
public class VerticalSlabBlock extends class_2248 implements class_3737, class_2343 {
    
    /**
     * Stored as the "type" block state property; its values are the strings from VerticalSlabType.
     */
    public static final class_2754<VerticalSlabType> TYPE = class_2754.method_11850("type", VerticalSlabType.class);
    /**
     * Only the four horizontal directions are allowed, so FACING is never up or down.
     */
    public static final class_2754<class_2350> FACING = class_2754.method_11849("facing", class_2350.class, 
        class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039);
    public static final class_2746 WATERLOGGED = class_2741.field_12508;
    
    // Outline shapes of a single slab for each facing
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(0, 0, 0, 16, 16, 8);
    /**
     * Coordinates are in sixteenths of a block. Each single shape fills the half on its FACING
     * side, e.g. SOUTH_SHAPE spans z 8 to 16.
     */
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(0, 0, 8, 16, 16, 16);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(8, 0, 0, 16, 16, 16);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(0, 0, 0, 8, 16, 16);
    
    // The source block whose textures this vertical slab uses
    private final class_2248 textureSourceBlock;
    
    public VerticalSlabBlock(class_4970.class_2251 settings, class_2248 textureSourceBlock) {
        super(settings);
        this.textureSourceBlock = textureSourceBlock;
        method_9590(method_9564()
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(TYPE, VerticalSlabType.SINGLE)
            .method_11657(WATERLOGGED, false)
        );
    }
    
    /**
     * Gets the source block this vertical slab gets textures from.
     */
    public class_2248 getTextureSourceBlock() {
        return this.textureSourceBlock;
    }
    
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // The primary state is set with initPrimaryState rather than setPrimaryState because a new
        // entity has no world yet, so there is nothing to mark dirty or sync.
        VerticalSlabBlockEntity be = new VerticalSlabBlockEntity(pos, state);
        be.initPrimaryState(this.textureSourceBlock.method_9564());
        return be;
    }
    
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, TYPE, WATERLOGGED);
    }
    
    // Calculate the outline shape based on type and facing
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // A DOUBLE fills the whole cell whatever FACING says.
        if (state.method_11654(TYPE) == VerticalSlabType.DOUBLE) {
            return class_259.method_1077();
        }
        
        return switch (state.method_11654(FACING)) {
            case field_11043 -> NORTH_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            case field_11034 -> EAST_SHAPE;
            case field_11039 -> WEST_SHAPE;
            // Unreachable, since FACING only allows the four horizontal values.
            default -> NORTH_SHAPE;
        };
    }
    
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        class_2350 facing = ctx.method_8042();
        class_2350 clickedSide = ctx.method_8038();
        
        // When clicking the side face of a block, place the slab against that block
        if (clickedSide.method_10166().method_10179()) {
            // Example: clicking the east face of a block puts the slab in the cell east of it with
            // FACING west. WEST_SHAPE (x 0 to 8) then sits flush against the clicked block.
            // Clicking a top or bottom face keeps the player's horizontal facing.
            facing = clickedSide.method_10153();
        }
        
        // Only the water fluid itself counts, so flowing water at the spot does not waterlog the
        // slab.
        class_3610 fluidState = ctx.method_8045().method_8316(pos);
        
        return this.method_9564()
            .method_11657(FACING, facing)
            .method_11657(TYPE, VerticalSlabType.SINGLE)
            .method_11657(WATERLOGGED, fluidState.method_15772() == class_3612.field_15910);
    }
    
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        
        // Server side only. The setter marks the entity dirty and pushes the new state to clients.
        if (!world.method_8608() && world.method_8321(pos) instanceof VerticalSlabBlockEntity vsbe) {
            // If placed as SINGLE, set the primary state to this block's texture source
            if (state.method_11654(TYPE) == VerticalSlabType.SINGLE) {
                vsbe.setPrimaryState(this.textureSourceBlock.method_9564());
            }
        }
    }
    
    /**
     * Merges a second half into a SINGLE slab when any block item is used on any horizontal face
     * of it. The pass results hand the click on to the default handling.
     */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                         class_1657 player, class_1268 hand, class_3965 hit) {
        // Only handle SINGLE type
        if (state.method_11654(TYPE) != VerticalSlabType.SINGLE) {
            return class_9062.field_47731;
        }
        
        // Get the placed block item
        if (!(stack.method_7909() instanceof class_1747 blockItem)) {
            return class_9062.field_47731;
        }
        
        // Ignore clicks on the top or bottom face
        if (hit.method_17780().method_10166() == class_2350.class_2351.field_11052) {
            return class_9062.field_47731;
        }
        
        // A vertical slab item contributes its texture source, and any other block contributes its
        // own default state.
        class_2248 secondaryBlock = blockItem.method_7711();
        
        // If placing another VerticalSlabBlock, get its texture source
        // Otherwise use the block directly
        class_2680 secondaryState;
        if (secondaryBlock instanceof VerticalSlabBlock vsb) {
            secondaryState = vsb.getTextureSourceBlock().method_9564();
        } else {
            secondaryState = secondaryBlock.method_9564();
        }
        
        // Convert to DOUBLE
        if (!world.method_8608()) {
            // Change to DOUBLE and remove waterlogging
            class_2680 newState = state
                .method_11657(TYPE, VerticalSlabType.DOUBLE)
                .method_11657(WATERLOGGED, false);
            // The state changes first. Only properties of the same block change, so the block
            // entity is kept and can then be given the second half. Waterlogging is cleared
            // because the cell is now full.
            world.method_8652(pos, newState, 3);
            
            // Set the secondary state in the block entity
            if (world.method_8321(pos) instanceof VerticalSlabBlockEntity vsbe) {
                vsbe.setSecondaryState(secondaryState);
            }
            
            // Consume the item (unless creative)
            if (!player.method_7337()) {
                stack.method_7934(1);
            }
            
            // Play place sound
            world.method_8396(null, pos, secondaryState.method_26231().method_10598(), 
                class_3419.field_15245, 1.0f, 1.0f);
        }
        
        // The client returns success without changing anything, so the click counts as used on
        // both sides. The server's update then arrives through the block entity sync.
        return class_9062.field_47728;
    }
    
    public boolean method_9616(class_2680 state, class_1750 context) {
        // Never replaced by placing another block
        return false;
    }
    
    /**
     * Drops only the added half. A SINGLE, a creative player, or a null secondary adds nothing
     * here.
     */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // If breaking a DOUBLE, drop the secondary block
        if (!player.method_7337() && !world.method_8608() && 
            state.method_11654(TYPE) == VerticalSlabType.DOUBLE &&
            world.method_8321(pos) instanceof VerticalSlabBlockEntity vsbe) {
            
            class_2680 secondary = vsbe.getSecondaryState();
            if (secondary != null) {
                // Find the vertical slab block that uses this secondary state as its texture source
                class_2248 secondaryBlock = secondary.method_26204();
                // If the secondary block is the texture source of a listed vertical slab, that
                // slab item is dropped. Any other block is dropped as itself.
                class_2248 secVerticalSlab = findVerticalSlabForSource(secondaryBlock);
                
                if (secVerticalSlab != null) {
                    // Drop the vertical slab item
                    class_2248.method_9577(world, pos, new class_1799(secVerticalSlab));
                } else {
                    // Fallback - drop the secondary block directly
                    class_2248.method_9577(world, pos, new class_1799(secondary.method_26204()));
                }
            }
        }
        
        return super.method_9576(world, pos, state, player);
    }
    
    @Override
    public class_3610 method_9545(class_2680 state) {
        // A waterlogged slab reports still water.
        return state.method_11654(WATERLOGGED) 
            ? class_3612.field_15910.method_15729(false)
            : super.method_9545(state);
    }
    
    /**
     * Get the VerticalSlabBlock from a BlockItem if it exists.
     */
    @Nullable
    private static VerticalSlabBlock getVerticalSlabFromItem(class_1799 stack) {
        if (stack.method_7909() instanceof class_1747 blockItem) {
            class_2248 block = blockItem.method_7711();
            if (block instanceof VerticalSlabBlock vsb) {
                return vsb;
            }
        }
        return null;
    }
    
    /**
     * Find the VerticalSlabBlock that uses the given source block as its texture source.
     * This is used when breaking a composite (DOUBLE) block to determine what items to drop.
     * 
     * @param sourceBlock The block to find a vertical slab for (e.g., OAK_PLANKS)
     * @return The VerticalSlabBlock that uses that source, or null if not found
     */
    @Nullable
    private static class_2248 findVerticalSlabForSource(class_2248 sourceBlock) {
        // Search ALL vertical slab blocks from all registration sets
        for (class_2248 vslab : allVerticalSlabs()) {
            // Linear scan over every list. If two slabs share a source block, the first in list
            // order wins.
            if (vslab instanceof VerticalSlabBlock vslabBlock && 
                vslabBlock.getTextureSourceBlock() == sourceBlock) {
                return vslab;
            }
        }
        return null;
    }
    
    /**
     * Returns an Iterable of ALL vertical slab blocks from all ModBlocks lists.
     * The lists are read lazily when the Iterable is iterated.
     */
    private static Iterable<class_2248> allVerticalSlabs() {
        // List.of rejects null elements, so every ModBlocks list must already be assigned when
        // this runs. Otherwise it throws NullPointerException.
        List<List<class_2248>> lists = List.of(
            ModBlocks.VERTICAL_SLABS,
            ModBlocks.BIG_PLANKS_VERTICAL_SLABS,
            ModBlocks.DOUBLE_BIG_PLANKS_VERTICAL_SLABS,
            ModBlocks.ZIGZAG_PLANKS_VERTICAL_SLABS,
            ModBlocks.SMOOTH_WOOD_FAM_VERTICAL_SLABS,
            ModBlocks.TILED_PLANKS_FAM_VERTICAL_SLABS,
            ModBlocks.PLANKS_VERTICAL_SLABS
        );
        
        // Each for-loop gets a fresh iterator over all the lists joined end to end.
        return () -> lists.stream()
            .flatMap(Collection::stream)
            .iterator();
    }
    
    // Slab type: one half filled or both halves filled
    public enum VerticalSlabType implements class_3542 {
        /**
         * These strings are the property values written into block states and models. Renaming
         * them changes how saved states read back.
         */
        SINGLE("single"),
        DOUBLE("double");
        
        private final String name;
        
        VerticalSlabType(String name) {
            this.name = name;
        }
        
        @Override
        public String method_15434() {
            return this.name;
        }
    }
}
