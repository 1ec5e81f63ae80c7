package com.quavemex.block;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_4970;

/**
 * Holds the mod's block references and per-family lists, plus two queues of deferred setup work
 * that the resolve methods run.
 */
public class ModBlocks {
    /**
     * Pending work for resolveBlocks. Each entry runs at most once per completed pass, because the
     * list is emptied afterwards.
     */
    private static final List<Runnable> _resolvers = new ArrayList<>();
    /**
     * Pending work for resolveItems. It is kept apart from block work so resolveAll can control
     * the order of the two.
     */
    private static final List<Runnable> _itemResolvers = new ArrayList<>();

    /** Runs every pending block resolver once, then clears the list. */
    public static void resolveBlocks() {
        // A resolver must not add a new block resolver from inside run(). Doing so changes the
        // ArrayList during iteration, and the iterator throws ConcurrentModificationException.
        for (Runnable r : _resolvers) r.run();
        // The list is cleared only after the loop ends. If any resolver throws, this line is
        // skipped, and the list still holds the resolvers that already ran. The next call runs
        // them again.
        _resolvers.clear();
    }

    /** Runs every pending item resolver once, then clears the list. */
    public static void resolveItems() {
        // The block loop's rule applies here too. A resolver that adds to _itemResolvers during
        // iteration throws ConcurrentModificationException.
        for (Runnable r : _itemResolvers) r.run();
        // After clearing, a repeat call does nothing until new item resolvers are added.
        _itemResolvers.clear();
    }

    /** Convenience method that runs block resolution, then item resolution. */
    public static void resolveAll() {
        // Block resolvers run first, so every item resolver runs after all pending block resolvers
        // have finished. If a block resolver throws, resolveItems is never reached on this call.
        resolveBlocks();
        resolveItems();
    }

    /* Shared basic properties for simple blocks */
    private static final class_4970.class_2251 WOOD_PROPS =
            class_4970.class_2251.method_9637()
                    .method_9629(2.0F, 3.0F)
                    .method_9626(class_2498.field_11547)
                    .method_29292();

    /**
     * Non-final static fields like this start as null. Anything that reads one before it is
     * assigned gets null.
     */
    public static class_2248 SMALL_PLANT_POT;
    /**
     * The list reference is fixed, but the contents are not. Every list here starts empty.
     */
    public static final List<class_2248> CABINETS = new ArrayList<>();
    public static final List<class_2248> SMOOTH_PLANKS = new ArrayList<>();
    public static final List<class_2248> BIG_PLANKS = new ArrayList<>();
    /**
     * Only three per-wood plank fields exist below: cinder, maple and spicewood. The other
     * families declare fourteen.
     */
    public static final List<class_2248> PLANKS = new ArrayList<class_2248>();

    public static final List<class_2248> DOUBLE_BIG_PLANKS = new ArrayList<>();
    public static final List<class_2248> ZIGZAG_PLANKS = new ArrayList<>();
    public static final List<class_2248> SMOOTH_WOOD = new ArrayList<>();
    public static final List<class_2248> TILED_PLANKS = new ArrayList<>();

    // — Derived subtype families —
    public static final List<class_2248> BIG_PLANKS_SLABS = new ArrayList<>();
    /**
     * Each family gets three derived lists: slabs, stairs and vertical slabs.
     */
    public static final List<class_2248> BIG_PLANKS_STAIRS = new ArrayList<>();
    public static final List<class_2248> BIG_PLANKS_VERTICAL_SLABS = new ArrayList<>();
    public static final List<class_2248> DOUBLE_BIG_PLANKS_SLABS = new ArrayList<>();
    public static final List<class_2248> DOUBLE_BIG_PLANKS_STAIRS = new ArrayList<>();
    public static final List<class_2248> DOUBLE_BIG_PLANKS_VERTICAL_SLABS = new ArrayList<>();
    public static final List<class_2248> ZIGZAG_PLANKS_SLABS = new ArrayList<>();
    public static final List<class_2248> ZIGZAG_PLANKS_STAIRS = new ArrayList<>();
    public static final List<class_2248> ZIGZAG_PLANKS_VERTICAL_SLABS = new ArrayList<>();
    /**
     * The _FAM_ infix keeps these derived lists distinct from the SMOOTH_WOOD and TILED_PLANKS
     * base lists above.
     */
    public static final List<class_2248> SMOOTH_WOOD_FAM_SLABS = new ArrayList<>();
    public static final List<class_2248> SMOOTH_WOOD_FAM_STAIRS = new ArrayList<>();
    public static final List<class_2248> SMOOTH_WOOD_FAM_VERTICAL_SLABS = new ArrayList<>();
    public static final List<class_2248> TILED_PLANKS_FAM_SLABS = new ArrayList<>();
    public static final List<class_2248> TILED_PLANKS_FAM_STAIRS = new ArrayList<>();
    public static final List<class_2248> TILED_PLANKS_FAM_VERTICAL_SLABS = new ArrayList<>();
    public static final List<class_2248> PLANKS_SLABS = new ArrayList<>();
    public static final List<class_2248> PLANKS_STAIRS = new ArrayList<>();
    public static final List<class_2248> PLANKS_VERTICAL_SLABS = new ArrayList<>();

    /**
     * The per-wood fields in each family follow one fixed order of fourteen woods, from oak
     * through spicewood. Adding a wood means adding it to every family in the same position.
     */
    public static class_2248 SMOOTH_PLANKS_OAK;
    public static class_2248 SMOOTH_PLANKS_SPRUCE;
    public static class_2248 SMOOTH_PLANKS_BIRCH;
    public static class_2248 SMOOTH_PLANKS_JUNGLE;
    public static class_2248 SMOOTH_PLANKS_ACACIA;
    public static class_2248 SMOOTH_PLANKS_DARK_OAK;
    public static class_2248 SMOOTH_PLANKS_MANGROVE;
    public static class_2248 SMOOTH_PLANKS_CHERRY;
    public static class_2248 SMOOTH_PLANKS_CRIMSON;
    public static class_2248 SMOOTH_PLANKS_WARPED;
    public static class_2248 SMOOTH_PLANKS_MAPLE;
    public static class_2248 SMOOTH_PLANKS_CINDER;
    public static class_2248 SMOOTH_PLANKS_PALE;
    public static class_2248 SMOOTH_PLANKS_SPICEWOOD;

    /**
     * Cabinet and counter fields cover the same fourteen woods in the same order. CABINETS and
     * COUNTERS are the matching lists.
     */
    public static class_2248 OAK_CABINET;
    public static class_2248 SPRUCE_CABINET;
    public static class_2248 BIRCH_CABINET;
    public static class_2248 JUNGLE_CABINET;
    public static class_2248 ACACIA_CABINET;
    public static class_2248 DARK_OAK_CABINET;
    public static class_2248 MANGROVE_CABINET;
    public static class_2248 CHERRY_CABINET;
    public static class_2248 CRIMSON_CABINET;
    public static class_2248 WARPED_CABINET;
    public static class_2248 MAPLE_CABINET;
    public static class_2248 CINDER_CABINET;
    public static class_2248 PALE_CABINET;
    public static class_2248 SPICEWOOD_CABINET;

    public static final List<class_2248> COUNTERS = new ArrayList<>();

    public static class_2248 OAK_COUNTER;
    public static class_2248 SPRUCE_COUNTER;
    public static class_2248 BIRCH_COUNTER;
    public static class_2248 JUNGLE_COUNTER;
    public static class_2248 ACACIA_COUNTER;
    public static class_2248 DARK_OAK_COUNTER;
    public static class_2248 MANGROVE_COUNTER;
    public static class_2248 CHERRY_COUNTER;
    public static class_2248 CRIMSON_COUNTER;
    public static class_2248 WARPED_COUNTER;
    public static class_2248 MAPLE_COUNTER;
    public static class_2248 CINDER_COUNTER;
    public static class_2248 PALE_COUNTER;
    public static class_2248 SPICEWOOD_COUNTER;

    /**
     * Fourteen woods, in the same order as the smooth planks above.
     */
    public static class_2248 BIG_PLANKS_OAK;
    public static class_2248 BIG_PLANKS_SPRUCE;
    public static class_2248 BIG_PLANKS_BIRCH;
    public static class_2248 BIG_PLANKS_JUNGLE;
    public static class_2248 BIG_PLANKS_ACACIA;
    public static class_2248 BIG_PLANKS_DARK_OAK;
    public static class_2248 BIG_PLANKS_MANGROVE;
    public static class_2248 BIG_PLANKS_CHERRY;
    public static class_2248 BIG_PLANKS_CRIMSON;
    public static class_2248 BIG_PLANKS_WARPED;

    public static class_2248 BIG_PLANKS_MAPLE;
    public static class_2248 BIG_PLANKS_CINDER;
    public static class_2248 BIG_PLANKS_PALE;
    public static class_2248 BIG_PLANKS_SPICEWOOD;

    public static class_2248 PLANKS_CINDER;
    public static class_2248 PLANKS_MAPLE;
    public static class_2248 PLANKS_SPICEWOOD;

    public static class_2248 DOUBLE_BIG_PLANKS_OAK;
    public static class_2248 DOUBLE_BIG_PLANKS_SPRUCE;
    public static class_2248 DOUBLE_BIG_PLANKS_BIRCH;
    public static class_2248 DOUBLE_BIG_PLANKS_JUNGLE;
    public static class_2248 DOUBLE_BIG_PLANKS_ACACIA;
    public static class_2248 DOUBLE_BIG_PLANKS_DARK_OAK;
    public static class_2248 DOUBLE_BIG_PLANKS_MANGROVE;
    public static class_2248 DOUBLE_BIG_PLANKS_CHERRY;
    public static class_2248 DOUBLE_BIG_PLANKS_CRIMSON;
    public static class_2248 DOUBLE_BIG_PLANKS_WARPED;
    public static class_2248 DOUBLE_BIG_PLANKS_MAPLE;
    public static class_2248 DOUBLE_BIG_PLANKS_CINDER;
    public static class_2248 DOUBLE_BIG_PLANKS_PALE;
    public static class_2248 DOUBLE_BIG_PLANKS_SPICEWOOD;

    /**
     * These fields use the SMOOTH_PLANKS_ZIGZAG_ prefix, while the matching list and derived
     * fields use ZIGZAG_PLANKS. Search for both when changing this family.
     */
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_OAK;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_SPRUCE;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_BIRCH;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_JUNGLE;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_ACACIA;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_DARK_OAK;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_MANGROVE;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_CHERRY;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_CRIMSON;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_WARPED;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_MAPLE;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_CINDER;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_PALE;
    public static class_2248 SMOOTH_PLANKS_ZIGZAG_SPICEWOOD;

    public static class_2248 SMOOTH_WOOD_OAK;
    public static class_2248 SMOOTH_WOOD_SPRUCE;
    public static class_2248 SMOOTH_WOOD_BIRCH;
    public static class_2248 SMOOTH_WOOD_JUNGLE;
    public static class_2248 SMOOTH_WOOD_ACACIA;
    public static class_2248 SMOOTH_WOOD_DARK_OAK;
    public static class_2248 SMOOTH_WOOD_MANGROVE;
    public static class_2248 SMOOTH_WOOD_CHERRY;
    public static class_2248 SMOOTH_WOOD_CRIMSON;
    public static class_2248 SMOOTH_WOOD_WARPED;
    public static class_2248 SMOOTH_WOOD_MAPLE;
    public static class_2248 SMOOTH_WOOD_CINDER;
    public static class_2248 SMOOTH_WOOD_PALE;
    public static class_2248 SMOOTH_WOOD_SPICEWOOD;

    public static class_2248 TILED_PLANKS_OAK;
    public static class_2248 TILED_PLANKS_SPRUCE;
    public static class_2248 TILED_PLANKS_BIRCH;
    public static class_2248 TILED_PLANKS_JUNGLE;
    public static class_2248 TILED_PLANKS_ACACIA;
    public static class_2248 TILED_PLANKS_DARK_OAK;
    public static class_2248 TILED_PLANKS_MANGROVE;
    public static class_2248 TILED_PLANKS_CHERRY;
    public static class_2248 TILED_PLANKS_CRIMSON;
    public static class_2248 TILED_PLANKS_WARPED;
    public static class_2248 TILED_PLANKS_MAPLE;
    public static class_2248 TILED_PLANKS_CINDER;
    public static class_2248 TILED_PLANKS_PALE;
    public static class_2248 TILED_PLANKS_SPICEWOOD;

    // — Individual derived subtype blocks —
    public static class_2248 BIG_PLANKS_OAK_SLAB;
    /**
     * Derived fields come in triples per wood: slab, stairs, vertical slab. Fourteen woods give 14
     * × 3 = 42 fields per family.
     */
    public static class_2248 BIG_PLANKS_OAK_STAIRS;
    public static class_2248 BIG_PLANKS_OAK_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_SPRUCE_SLAB;
    public static class_2248 BIG_PLANKS_SPRUCE_STAIRS;
    public static class_2248 BIG_PLANKS_SPRUCE_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_BIRCH_SLAB;
    public static class_2248 BIG_PLANKS_BIRCH_STAIRS;
    public static class_2248 BIG_PLANKS_BIRCH_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_JUNGLE_SLAB;
    public static class_2248 BIG_PLANKS_JUNGLE_STAIRS;
    public static class_2248 BIG_PLANKS_JUNGLE_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_ACACIA_SLAB;
    public static class_2248 BIG_PLANKS_ACACIA_STAIRS;
    public static class_2248 BIG_PLANKS_ACACIA_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_DARK_OAK_SLAB;
    public static class_2248 BIG_PLANKS_DARK_OAK_STAIRS;
    public static class_2248 BIG_PLANKS_DARK_OAK_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_MANGROVE_SLAB;
    public static class_2248 BIG_PLANKS_MANGROVE_STAIRS;
    public static class_2248 BIG_PLANKS_MANGROVE_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_CHERRY_SLAB;
    public static class_2248 BIG_PLANKS_CHERRY_STAIRS;
    public static class_2248 BIG_PLANKS_CHERRY_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_CRIMSON_SLAB;
    public static class_2248 BIG_PLANKS_CRIMSON_STAIRS;
    public static class_2248 BIG_PLANKS_CRIMSON_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_WARPED_SLAB;
    public static class_2248 BIG_PLANKS_WARPED_STAIRS;
    public static class_2248 BIG_PLANKS_WARPED_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_MAPLE_SLAB;
    public static class_2248 BIG_PLANKS_MAPLE_STAIRS;
    public static class_2248 BIG_PLANKS_MAPLE_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_CINDER_SLAB;
    public static class_2248 BIG_PLANKS_CINDER_STAIRS;
    public static class_2248 BIG_PLANKS_CINDER_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_PALE_SLAB;
    public static class_2248 BIG_PLANKS_PALE_STAIRS;
    public static class_2248 BIG_PLANKS_PALE_VERTICAL_SLAB;
    public static class_2248 BIG_PLANKS_SPICEWOOD_SLAB;
    public static class_2248 BIG_PLANKS_SPICEWOOD_STAIRS;
    public static class_2248 BIG_PLANKS_SPICEWOOD_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_OAK_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_OAK_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_OAK_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_SPRUCE_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_SPRUCE_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_SPRUCE_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_BIRCH_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_BIRCH_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_BIRCH_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_JUNGLE_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_JUNGLE_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_JUNGLE_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_ACACIA_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_ACACIA_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_ACACIA_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_DARK_OAK_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_DARK_OAK_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_DARK_OAK_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_MANGROVE_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_MANGROVE_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_MANGROVE_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_CHERRY_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_CHERRY_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_CHERRY_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_CRIMSON_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_CRIMSON_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_CRIMSON_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_WARPED_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_WARPED_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_WARPED_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_MAPLE_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_MAPLE_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_MAPLE_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_CINDER_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_CINDER_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_CINDER_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_PALE_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_PALE_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_PALE_VERTICAL_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_SPICEWOOD_SLAB;
    public static class_2248 DOUBLE_BIG_PLANKS_SPICEWOOD_STAIRS;
    public static class_2248 DOUBLE_BIG_PLANKS_SPICEWOOD_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_OAK_SLAB;
    public static class_2248 ZIGZAG_PLANKS_OAK_STAIRS;
    public static class_2248 ZIGZAG_PLANKS_OAK_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_SPRUCE_SLAB;
    public static class_2248 ZIGZAG_PLANKS_SPRUCE_STAIRS;

}
