/*
 * Declares the mod's block fields and family lists and fills them through Services.REGISTRY.
 * initialize passes each block's name and factory to a registration helper. The helper registers
 * the block, usually registers a block item for it, and queues a resolver that later copies the
 * block into its static field and appends it to a family list. resolveBlocks and resolveItems
 * drain those queues, so every field and list stays null or empty until initialize has run and the
 * matching resolve method has followed. Factories that need another block receive that block's
 * registry supplier, so the dependency is registered earlier in initialize, and each list takes
 * the order of the calls there.
 */
package com.quavemex.block;

import com.quavemex.item.ChiselItem;
import com.quavemex.item.CoffeeCupBlockItem;
import com.quavemex.item.CoffeeGlassJarBlockItem;
import com.quavemex.particle.ModParticles;
import com.quavemex.platform.Services;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.class_1747;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2465;
import net.minecraft.class_2498;
import net.minecraft.class_4174;
import net.minecraft.class_4970;

/**
 * Holds the mod's block references and per-family lists, plus two queues of deferred setup work
 * that the resolve methods run.
 *
 * Registers the mod's blocks. Each block lives in a mutable static field that is filled through a
 * setter lambda of the form b -> FIELD = b, handed to a registration helper; the helpers do not
 * return the block into the field. Several helpers also receive one of the family lists below.
 */
public class ModBlocks {
    // Deferred actions that resolve the registered blocks into the lists below
    private static final List<Runnable> _resolvers = new ArrayList<>();
    // Deferred assignments of item fields, run once the registry has created the items
    private static final List<Runnable> _itemResolvers = new ArrayList<>();

    /** Runs every pending block resolver once, then clears the list. */
    public static void resolveBlocks() {
        // Resolvers run in the order initialize queued them, so each family list takes the order
        // of the registration calls. Within one resolver the field setter runs before the block
        // joins its list. Every resolver calls get() on a registry supplier, so this loop should
        // run only once those suppliers can hand back their blocks.
        for (Runnable r : _resolvers) r.run();
        // After clearing, a second call finds nothing to run. Blocks registered by a later helper
        // call queue fresh resolvers, and those wait for the next call.
        _resolvers.clear();
    }

    /** Runs every pending item resolver once, then clears the list. */
    public static void resolveItems() {
        // Only the last step of initialize queues an item resolver, the one that sets CHISEL.
        // Before this loop runs, CHISEL is null even though the chisel was already handed to the
        // registry.
        for (Runnable r : _itemResolvers) r.run();
        // Clearing keeps a repeated call from assigning CHISEL again from the same supplier.
        _itemResolvers.clear();
    }

    /** Convenience method that runs block resolution, then item resolution. */
    public static void resolveAll() {
        // The block queue runs first, so by the time CHISEL is set every block field and family
        // list has already been filled.
        resolveBlocks();
        // resolveItems does not touch the block queue, so the two halves can also be called
        // separately; resolveAll only fixes their order.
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
     * Like every block field here, it is non-final and starts null. It is set only when the setter
     * lambda handed to a reg helper runs, so anything reading these fields must run after that
     * setter has run.
     */
    public static class_2248 SMALL_PLANT_POT;
    /**
     * Filled by regCabinet's own resolver in call order, with oak at index 0 through spicewood at
     * index 13. Each entry was built around the smooth planks block of the same wood, so CABINETS
     * lines up index by index with SMOOTH_PLANKS.
     */
    public static final List<class_2248> CABINETS = new ArrayList<>();
    /**
     * Filled through regPlain, so every entry is a plain class_2248 built from WOOD_PROPS. Index 0
     * holds the oak smooth planks and index 13 the spicewood ones, matching the fourteen calls in
     * initialize.
     */
    public static final List<class_2248> SMOOTH_PLANKS = new ArrayList<>();
    /**
     * Each big planks block here is also the parent of the stairs and the vertical slab of its
     * wood in the BIG_PLANKS subtype lists. The slab of that wood takes no parent at all.
     */
    public static final List<class_2248> BIG_PLANKS = new ArrayList<>();
    /**
     * Holds only three blocks, in the order cinder, maple, spicewood, because initialize registers
     * plain planks just for those woods. Index 0 here is cinder, not oak, so indices do not line
     * up with the fourteen-wood lists.
     */
    public static final List<class_2248> PLANKS = new ArrayList<class_2248>();

    /**
     * Same fourteen-wood order as SMOOTH_PLANKS. Each entry is the parent handed to the
     * DOUBLE_BIG_PLANKS stairs and vertical slab of its wood.
     */
    public static final List<class_2248> DOUBLE_BIG_PLANKS = new ArrayList<>();
    /**
     * Filled with the blocks registered as smooth_planks_zigzag_<wood>, whose fields are
     * SMOOTH_PLANKS_ZIGZAG_*. The subtype lists and fields below drop the SMOOTH prefix, but the
     * registered names keep it.
     */
    public static final List<class_2248> ZIGZAG_PLANKS = new ArrayList<>();
    /**
     * Fourteen plain blocks registered as smooth_wood_<wood>. Each is later the parent of the
     * SMOOTH_WOOD_FAM stairs and vertical slab of the same wood.
     */
    public static final List<class_2248> SMOOTH_WOOD = new ArrayList<>();
    /**
     * Fourteen plain blocks registered as tiled_planks_<wood>. Each is the parent of the
     * TILED_PLANKS_FAM stairs and vertical slab of that wood.
     */
    public static final List<class_2248> TILED_PLANKS = new ArrayList<>();

    // — Derived subtype families —
    public static final List<class_2248> BIG_PLANKS_SLABS = new ArrayList<>();
    /**
     * Each stair here was built by the Supplier overload of regStairs. Its parent is therefore
     * whatever the big planks handle returned when the stair's own factory ran, not when
     * initialize called regStairs.
     */
    public static final List<class_2248> BIG_PLANKS_STAIRS = new ArrayList<>();
    /**
     * Each vertical slab receives the big planks block of its wood through the Supplier overload
     * of regVerticalSlab. The block is cast to class_2248 when the slab's factory runs.
     */
    public static final List<class_2248> BIG_PLANKS_VERTICAL_SLABS = new ArrayList<>();
    /**
     * Slabs in these lists come from regSlab and use the same block class and builder whatever the
     * family. A slab in one family differs from one in another only by its registered name and the
     * list it joins.
     */
    public static final List<class_2248> DOUBLE_BIG_PLANKS_SLABS = new ArrayList<>();
    /**
     * Parents here are the DOUBLE_BIG_PLANKS blocks, one per wood in the fourteen-wood order,
     * reached through the h_double_big_planks_* handles.
     */
    public static final List<class_2248> DOUBLE_BIG_PLANKS_STAIRS = new ArrayList<>();
    public static final List<class_2248> DOUBLE_BIG_PLANKS_VERTICAL_SLABS = new ArrayList<>();
    /**
     * Zigzag slabs are registered as smooth_planks_zigzag_<wood>_slab, even though this list and
     * its fields say ZIGZAG_PLANKS.
     */
    public static final List<class_2248> ZIGZAG_PLANKS_SLABS = new ArrayList<>();
    /**
     * Parents of these stairs are the smooth_planks_zigzag blocks that make up ZIGZAG_PLANKS.
     */
    public static final List<class_2248> ZIGZAG_PLANKS_STAIRS = new ArrayList<>();
    public static final List<class_2248> ZIGZAG_PLANKS_VERTICAL_SLABS = new ArrayList<>();
    /**
     * The FAM lists hold blocks registered as smooth_wood_<wood>_slab, _stairs and _vertical_slab.
     * FAM appears only in the Java names, never in a registered name.
     */
    public static final List<class_2248> SMOOTH_WOOD_FAM_SLABS = new ArrayList<>();
    public static final List<class_2248> SMOOTH_WOOD_FAM_STAIRS = new ArrayList<>();
    public static final List<class_2248> SMOOTH_WOOD_FAM_VERTICAL_SLABS = new ArrayList<>();
    /**
     * Like the smooth wood FAM lists, these hold blocks registered under tiled_planks_<wood>_*
     * names, with the TILED_PLANKS blocks as parents.
     */
    public static final List<class_2248> TILED_PLANKS_FAM_SLABS = new ArrayList<>();
    public static final List<class_2248> TILED_PLANKS_FAM_STAIRS = new ArrayList<>();
    public static final List<class_2248> TILED_PLANKS_FAM_VERTICAL_SLABS = new ArrayList<>();
    /**
     * Three entries each, cinder, maple and spicewood in that order, matching PLANKS index for
     * index.
     */
    public static final List<class_2248> PLANKS_SLABS = new ArrayList<>();
    public static final List<class_2248> PLANKS_STAIRS = new ArrayList<>();
    /**
     * Each entry receives its planks block from PLANKS as the vertical slab's second constructor
     * argument, fetched through the h_planks_* handle.
     */
    public static final List<class_2248> PLANKS_VERTICAL_SLABS = new ArrayList<>();

    /**
     * The per-wood fields in each family follow one fixed order of fourteen woods, from oak
     * through spicewood. Adding a wood means adding it to every family in the same position.
     * Besides being blocks of their own, the smooth planks are the base of the cabinets, the
     * counters, the four modded-wood stairs, and every vertical slab except bamboo.
     */
    public static class_2248 SMOOTH_PLANKS_OAK;
    /**
     * The factories that depend on smooth planks never read these fields. They use the
     * h_smooth_planks_* handles instead, so the fields matter only to code that runs after
     * resolveBlocks.
     */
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
     * Each cabinet is built on the smooth planks of the same wood.
     */
    public static class_2248 OAK_CABINET;
    /**
     * No cabinet factory reads these fields; each cabinet gets its smooth planks through the
     * handle passed to regCabinet. The fields only mirror the cabinets once resolveBlocks has run.
     */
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

    /**
     * Filled by regCounter's own resolver in the order of the counter calls, oak first. Like
     * CABINETS, it lines up index by index with SMOOTH_PLANKS.
     */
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
     * Nothing reads these fields during registration. The big planks stairs and vertical slabs
     * take their parent from the h_big_planks_* handles instead.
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

    /**
     * Declared cinder, maple, spicewood, which is the same order in which initialize registers
     * them and fills PLANKS.
     */
    public static class_2248 PLANKS_CINDER;
    public static class_2248 PLANKS_MAPLE;
    public static class_2248 PLANKS_SPICEWOOD;

    /**
     * Double big planks follow the fourteen-wood order and serve as the parents of their own
     * stairs and vertical slabs.
     */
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
     * These fields belong to the ZIGZAG_PLANKS list, although their names start with
     * SMOOTH_PLANKS.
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

    /**
     * Registered as smooth_wood_<wood>. Their slabs, stairs and vertical slabs are stored in the
     * SMOOTH_WOOD_FAM_* fields below.
     */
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

    /**
     * Registered as tiled_planks_<wood>. Their subtypes are stored in the TILED_PLANKS_FAM_*
     * fields.
     */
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
     * Each wood contributes a slab, a stairs and a vertical slab field. initialize calls regSlab,
     * regStairs and regVerticalSlab in that order for every wood, so the three setters run in that
     * order too.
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
    /**
     * The double big planks subtypes repeat the same slab, stairs, vertical slab pattern for each
     * wood.
     */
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
    /**
     * These fields are set from blocks registered as smooth_planks_zigzag_oak_slab and so on. The
     * ZIGZAG_PLANKS prefix of the field does not match the registered name.
     */
    public static class_2248 ZIGZAG_PLANKS_OAK_SLAB;
    public static class_2248 ZIGZAG_PLANKS_OAK_STAIRS;
    public static class_2248 ZIGZAG_PLANKS_OAK_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_SPRUCE_SLAB;
    public static class_2248 ZIGZAG_PLANKS_SPRUCE_STAIRS;

    // ── Zigzag Planks ──
    public static class_2248 ZIGZAG_PLANKS_SPRUCE_VERTICAL_SLAB, ZIGZAG_PLANKS_BIRCH_SLAB, ZIGZAG_PLANKS_BIRCH_STAIRS, ZIGZAG_PLANKS_BIRCH_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_JUNGLE_SLAB, ZIGZAG_PLANKS_JUNGLE_STAIRS, ZIGZAG_PLANKS_JUNGLE_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_ACACIA_SLAB, ZIGZAG_PLANKS_ACACIA_STAIRS, ZIGZAG_PLANKS_ACACIA_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_DARK_OAK_SLAB, ZIGZAG_PLANKS_DARK_OAK_STAIRS, ZIGZAG_PLANKS_DARK_OAK_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_MANGROVE_SLAB, ZIGZAG_PLANKS_MANGROVE_STAIRS, ZIGZAG_PLANKS_MANGROVE_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_CHERRY_SLAB, ZIGZAG_PLANKS_CHERRY_STAIRS, ZIGZAG_PLANKS_CHERRY_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_CRIMSON_SLAB, ZIGZAG_PLANKS_CRIMSON_STAIRS, ZIGZAG_PLANKS_CRIMSON_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_WARPED_SLAB, ZIGZAG_PLANKS_WARPED_STAIRS, ZIGZAG_PLANKS_WARPED_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_MAPLE_SLAB, ZIGZAG_PLANKS_MAPLE_STAIRS, ZIGZAG_PLANKS_MAPLE_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_CINDER_SLAB, ZIGZAG_PLANKS_CINDER_STAIRS, ZIGZAG_PLANKS_CINDER_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_PALE_SLAB, ZIGZAG_PLANKS_PALE_STAIRS, ZIGZAG_PLANKS_PALE_VERTICAL_SLAB;
    public static class_2248 ZIGZAG_PLANKS_SPICEWOOD_SLAB, ZIGZAG_PLANKS_SPICEWOOD_STAIRS, ZIGZAG_PLANKS_SPICEWOOD_VERTICAL_SLAB;

    // ── Smooth Wood FAM ──
    public static class_2248 SMOOTH_WOOD_FAM_OAK_SLAB, SMOOTH_WOOD_FAM_OAK_STAIRS, SMOOTH_WOOD_FAM_OAK_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_SPRUCE_SLAB, SMOOTH_WOOD_FAM_SPRUCE_STAIRS, SMOOTH_WOOD_FAM_SPRUCE_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_BIRCH_SLAB, SMOOTH_WOOD_FAM_BIRCH_STAIRS, SMOOTH_WOOD_FAM_BIRCH_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_JUNGLE_SLAB, SMOOTH_WOOD_FAM_JUNGLE_STAIRS, SMOOTH_WOOD_FAM_JUNGLE_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_ACACIA_SLAB, SMOOTH_WOOD_FAM_ACACIA_STAIRS, SMOOTH_WOOD_FAM_ACACIA_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_DARK_OAK_SLAB, SMOOTH_WOOD_FAM_DARK_OAK_STAIRS, SMOOTH_WOOD_FAM_DARK_OAK_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_MANGROVE_SLAB, SMOOTH_WOOD_FAM_MANGROVE_STAIRS, SMOOTH_WOOD_FAM_MANGROVE_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_CHERRY_SLAB, SMOOTH_WOOD_FAM_CHERRY_STAIRS, SMOOTH_WOOD_FAM_CHERRY_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_CRIMSON_SLAB, SMOOTH_WOOD_FAM_CRIMSON_STAIRS, SMOOTH_WOOD_FAM_CRIMSON_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_WARPED_SLAB, SMOOTH_WOOD_FAM_WARPED_STAIRS, SMOOTH_WOOD_FAM_WARPED_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_MAPLE_SLAB, SMOOTH_WOOD_FAM_MAPLE_STAIRS, SMOOTH_WOOD_FAM_MAPLE_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_CINDER_SLAB, SMOOTH_WOOD_FAM_CINDER_STAIRS, SMOOTH_WOOD_FAM_CINDER_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_PALE_SLAB, SMOOTH_WOOD_FAM_PALE_STAIRS, SMOOTH_WOOD_FAM_PALE_VERTICAL_SLAB;
    public static class_2248 SMOOTH_WOOD_FAM_SPICEWOOD_SLAB, SMOOTH_WOOD_FAM_SPICEWOOD_STAIRS, SMOOTH_WOOD_FAM_SPICEWOOD_VERTICAL_SLAB;

    // ── Tiled Planks FAM ──
    public static class_2248 TILED_PLANKS_FAM_OAK_SLAB, TILED_PLANKS_FAM_OAK_STAIRS, TILED_PLANKS_FAM_OAK_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_SPRUCE_SLAB, TILED_PLANKS_FAM_SPRUCE_STAIRS, TILED_PLANKS_FAM_SPRUCE_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_BIRCH_SLAB, TILED_PLANKS_FAM_BIRCH_STAIRS, TILED_PLANKS_FAM_BIRCH_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_JUNGLE_SLAB, TILED_PLANKS_FAM_JUNGLE_STAIRS, TILED_PLANKS_FAM_JUNGLE_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_ACACIA_SLAB, TILED_PLANKS_FAM_ACACIA_STAIRS, TILED_PLANKS_FAM_ACACIA_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_DARK_OAK_SLAB, TILED_PLANKS_FAM_DARK_OAK_STAIRS, TILED_PLANKS_FAM_DARK_OAK_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_MANGROVE_SLAB, TILED_PLANKS_FAM_MANGROVE_STAIRS, TILED_PLANKS_FAM_MANGROVE_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_CHERRY_SLAB, TILED_PLANKS_FAM_CHERRY_STAIRS, TILED_PLANKS_FAM_CHERRY_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_CRIMSON_SLAB, TILED_PLANKS_FAM_CRIMSON_STAIRS, TILED_PLANKS_FAM_CRIMSON_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_WARPED_SLAB, TILED_PLANKS_FAM_WARPED_STAIRS, TILED_PLANKS_FAM_WARPED_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_MAPLE_SLAB, TILED_PLANKS_FAM_MAPLE_STAIRS, TILED_PLANKS_FAM_MAPLE_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_CINDER_SLAB, TILED_PLANKS_FAM_CINDER_STAIRS, TILED_PLANKS_FAM_CINDER_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_PALE_SLAB, TILED_PLANKS_FAM_PALE_STAIRS, TILED_PLANKS_FAM_PALE_VERTICAL_SLAB;
    public static class_2248 TILED_PLANKS_FAM_SPICEWOOD_SLAB, TILED_PLANKS_FAM_SPICEWOOD_STAIRS, TILED_PLANKS_FAM_SPICEWOOD_VERTICAL_SLAB;

    // ── Planks ──
    public static class_2248 PLANKS_CINDER_SLAB, PLANKS_CINDER_STAIRS, PLANKS_CINDER_VERTICAL_SLAB;
    /**
     * Only cinder, maple and spicewood have PLANKS subtypes, one line of three fields per wood.
     */
    public static class_2248 PLANKS_MAPLE_SLAB, PLANKS_MAPLE_STAIRS, PLANKS_MAPLE_VERTICAL_SLAB;
    public static class_2248 PLANKS_SPICEWOOD_SLAB, PLANKS_SPICEWOOD_STAIRS, PLANKS_SPICEWOOD_VERTICAL_SLAB;

    /**
     * Fifteen entries: the fourteen usual woods with bamboo inserted after warped. Index 10 is
     * therefore bamboo and maple moves to 11. From maple onward, an index into this list does not
     * pick the same wood as the same index into SMOOTH_PLANKS.
     */
    public static final List<class_2248> TABLES = new ArrayList<>();
    public static class_2248 OAK_TABLE, SPRUCE_TABLE, BIRCH_TABLE, JUNGLE_TABLE, ACACIA_TABLE, DARK_OAK_TABLE, MANGROVE_TABLE, CHERRY_TABLE;
    public static class_2248 CRIMSON_TABLE, WARPED_TABLE, BAMBOO_TABLE, MAPLE_TABLE, CINDER_TABLE, PALE_TABLE, SPICEWOOD_TABLE;

    /**
     * Also fifteen entries, with bamboo at index 10. These slabs come from regSlab, so none of
     * them refers to a planks block.
     */
    public static final List<class_2248> SLABS = new ArrayList<>();
    public static class_2248 OAK_SLAB, SPRUCE_SLAB, BIRCH_SLAB, JUNGLE_SLAB, ACACIA_SLAB;
    public static class_2248 DARK_OAK_SLAB, MANGROVE_SLAB, CHERRY_SLAB;
    public static class_2248 CRIMSON_SLAB, WARPED_SLAB, BAMBOO_SLAB, MAPLE_SLAB, CINDER_SLAB, PALE_SLAB, SPICEWOOD_SLAB;

    /**
     * Fifteen stairs. The first eleven, oak through bamboo, take a class_2246 field as parent,
     * read at the moment regStairs is called. Maple, cinder, pale and spicewood take a smooth
     * planks handle instead.
     */
    public static final List<class_2248> STAIRS = new ArrayList<>();
    public static class_2248 OAK_STAIRS, SPRUCE_STAIRS, BIRCH_STAIRS, JUNGLE_STAIRS, ACACIA_STAIRS;
    public static class_2248 DARK_OAK_STAIRS, MANGROVE_STAIRS, CHERRY_STAIRS;
    public static class_2248 CRIMSON_STAIRS, WARPED_STAIRS, BAMBOO_STAIRS, MAPLE_STAIRS, CINDER_STAIRS, PALE_STAIRS, SPICEWOOD_STAIRS;

    /**
     * Fifteen vertical slabs. Each one except bamboo takes the smooth planks of its wood. Bamboo
     * takes the same class_2246 field that the bamboo stairs use.
     */
    public static final List<class_2248> VERTICAL_SLABS = new ArrayList<>();
    public static class_2248 OAK_VERTICAL_SLAB, SPRUCE_VERTICAL_SLAB, BIRCH_VERTICAL_SLAB, JUNGLE_VERTICAL_SLAB, ACACIA_VERTICAL_SLAB;
    public static class_2248 DARK_OAK_VERTICAL_SLAB, MANGROVE_VERTICAL_SLAB, CHERRY_VERTICAL_SLAB;
    public static class_2248 CRIMSON_VERTICAL_SLAB, WARPED_VERTICAL_SLAB, BAMBOO_VERTICAL_SLAB, MAPLE_VERTICAL_SLAB, CINDER_VERTICAL_SLAB, PALE_VERTICAL_SLAB, SPICEWOOD_VERTICAL_SLAB;

    /**
     * Fifteen chairs, bamboo included at index 10.
     */
    public static final List<class_2248> CHAIRS = new ArrayList<>();
    /**
     * Fourteen stools with no bamboo. Index 10 is the maple stool here, while index 10 of CHAIRS
     * is the bamboo chair.
     */
    public static final List<class_2248> STOOLS = new ArrayList<>();

    public static class_2248 OAK_CHAIR, SPRUCE_CHAIR, BIRCH_CHAIR, JUNGLE_CHAIR;
    public static class_2248 ACACIA_CHAIR, DARK_OAK_CHAIR, MANGROVE_CHAIR, CHERRY_CHAIR;
    public static class_2248 CRIMSON_CHAIR, WARPED_CHAIR, BAMBOO_CHAIR, MAPLE_CHAIR, CINDER_CHAIR, PALE_CHAIR, SPICEWOOD_CHAIR;

    /**
     * No stool field exists for bamboo; the stool fields follow the fourteen-wood order.
     */
    public static class_2248 OAK_STOOL, SPRUCE_STOOL, BIRCH_STOOL, JUNGLE_STOOL;
    public static class_2248 ACACIA_STOOL, DARK_OAK_STOOL, MANGROVE_STOOL, CHERRY_STOOL;
    public static class_2248 CRIMSON_STOOL, WARPED_STOOL, MAPLE_STOOL, CINDER_STOOL, PALE_STOOL, SPICEWOOD_STOOL;

    /**
     * Fourteen benches with no bamboo, in the same order as the stools.
     */
    public static final List<class_2248> BENCHES = new ArrayList<>();
    public static class_2248 OAK_BENCH, SPRUCE_BENCH, BIRCH_BENCH, JUNGLE_BENCH;
    public static class_2248 ACACIA_BENCH, DARK_OAK_BENCH, MANGROVE_BENCH, CHERRY_BENCH;
    public static class_2248 CRIMSON_BENCH, WARPED_BENCH, MAPLE_BENCH, CINDER_BENCH, PALE_BENCH, SPICEWOOD_BENCH;

    /**
     * Couches are registered as wooden_<wood>_couch, fourteen of them in the usual wood order.
     */
    public static final List<class_2248> COUCHES = new ArrayList<>();
    public static class_2248 WOODEN_OAK_COUCH, WOODEN_SPRUCE_COUCH, WOODEN_BIRCH_COUCH, WOODEN_JUNGLE_COUCH;
    public static class_2248 WOODEN_ACACIA_COUCH, WOODEN_DARK_OAK_COUCH, WOODEN_MANGROVE_COUCH, WOODEN_CHERRY_COUCH;
    public static class_2248 WOODEN_CRIMSON_COUCH, WOODEN_WARPED_COUCH, WOODEN_MAPLE_COUCH, WOODEN_CINDER_COUCH, WOODEN_PALE_COUCH, WOODEN_SPICEWOOD_COUCH;

    /**
     * Fourteen terrace fences, registered as terrace_fence_<wood>. The registered name puts the
     * wood last, while the field name puts it first.
     */
    public static final List<class_2248> TERRACE_FENCES = new ArrayList<>();
    public static class_2248 OAK_TERRACE_FENCE;

    // Terrace Fence blocks
    public static class_2248 SPRUCE_TERRACE_FENCE, BIRCH_TERRACE_FENCE, JUNGLE_TERRACE_FENCE,
            ACACIA_TERRACE_FENCE, DARK_OAK_TERRACE_FENCE, MANGROVE_TERRACE_FENCE, CHERRY_TERRACE_FENCE,
            CRIMSON_TERRACE_FENCE, WARPED_TERRACE_FENCE, MAPLE_TERRACE_FENCE, CINDER_TERRACE_FENCE,
            PALE_TERRACE_FENCE, SPICEWOOD_TERRACE_FENCE;

    // Shelves blocks
    public static final List<class_2248> SHELVES = new ArrayList<>();
    /**
     * ShelvesBlock instances go into SHELVES and ShelfBlock instances into SHELFS. The two
     * families share a builder chain but not a block class or a list.
     */
    public static class_2248 OAK_SHELVES, SPRUCE_SHELVES, BIRCH_SHELVES, JUNGLE_SHELVES, ACACIA_SHELVES,
            DARK_OAK_SHELVES, MANGROVE_SHELVES, CHERRY_SHELVES, CRIMSON_SHELVES, WARPED_SHELVES,
            MAPLE_SHELVES, CINDER_SHELVES, PALE_SHELVES, SPICEWOOD_SHELVES;

    // Shelf blocks
    public static final List<class_2248> SHELFS = new ArrayList<>();
    public static class_2248 OAK_SHELF, SPRUCE_SHELF, BIRCH_SHELF, JUNGLE_SHELF, ACACIA_SHELF,
            DARK_OAK_SHELF, MANGROVE_SHELF, CHERRY_SHELF, CRIMSON_SHELF, WARPED_SHELF,
            MAPLE_SHELF, CINDER_SHELF, PALE_SHELF, SPICEWOOD_SHELF;

    // Cutting Board blocks
    public static final List<class_2248> CUTTING_BOARDS = new ArrayList<>();
    /**
     * Cutting boards use the same builder chain as the other wooden furniture: two floats to
     * method_9629, sound field_11547 and method_22488.
     */
    public static class_2248 OAK_CUTTING_BOARD, SPRUCE_CUTTING_BOARD, BIRCH_CUTTING_BOARD, JUNGLE_CUTTING_BOARD,
            ACACIA_CUTTING_BOARD, DARK_OAK_CUTTING_BOARD, MANGROVE_CUTTING_BOARD, CHERRY_CUTTING_BOARD,
            CRIMSON_CUTTING_BOARD, WARPED_CUTTING_BOARD, MAPLE_CUTTING_BOARD, CINDER_CUTTING_BOARD,
            PALE_CUTTING_BOARD, SPICEWOOD_CUTTING_BOARD;

    // Boards blocks
    public static final List<class_2248> BOARDS = new ArrayList<>();
    public static class_2248 OAK_BOARDS, SPRUCE_BOARDS, BIRCH_BOARDS, JUNGLE_BOARDS,
            ACACIA_BOARDS, DARK_OAK_BOARDS, MANGROVE_BOARDS, CHERRY_BOARDS,
            CRIMSON_BOARDS, WARPED_BOARDS, MAPLE_BOARDS, CINDER_BOARDS,
            PALE_BOARDS, SPICEWOOD_BOARDS;

    // Mirrors
    public static final List<class_2248> MIRRORS = new ArrayList<>();
    /**
     * Fourteen mirrors in the usual wood order, filled through regMirror.
     */
    public static class_2248 OAK_MIRROR, SPRUCE_MIRROR, BIRCH_MIRROR, JUNGLE_MIRROR, ACACIA_MIRROR,
            DARK_OAK_MIRROR, MANGROVE_MIRROR, CHERRY_MIRROR, CRIMSON_MIRROR, WARPED_MIRROR,
            MAPLE_MIRROR, CINDER_MIRROR, PALE_MIRROR, SPICEWOOD_MIRROR;

    // Wall Clocks
    public static final List<class_2248> WALL_CLOCKS = new ArrayList<>();
    /**
     * Fourteen wall clocks in the usual wood order, filled through regWallClock.
     */
    public static class_2248 OAK_WALL_CLOCK, SPRUCE_WALL_CLOCK, BIRCH_WALL_CLOCK, JUNGLE_WALL_CLOCK,
            ACACIA_WALL_CLOCK, DARK_OAK_WALL_CLOCK, MANGROVE_WALL_CLOCK, CHERRY_WALL_CLOCK,
            CRIMSON_WALL_CLOCK, WARPED_WALL_CLOCK, MAPLE_WALL_CLOCK, CINDER_WALL_CLOCK,
            PALE_WALL_CLOCK, SPICEWOOD_WALL_CLOCK;

    // Lanterns
    public static final List<class_2248> LANTERNS = new ArrayList<>();
    /**
     * Each lantern is built with a function that returns 15 for every state. Its wood name, such
     * as "oak", is passed as a second constructor argument.
     */
    public static class_2248 OAK_LANTERN, SPRUCE_LANTERN, BIRCH_LANTERN, JUNGLE_LANTERN, ACACIA_LANTERN,
            DARK_OAK_LANTERN, MANGROVE_LANTERN, CHERRY_LANTERN, CRIMSON_LANTERN, WARPED_LANTERN,
            MAPLE_LANTERN, CINDER_LANTERN, PALE_LANTERN, SPICEWOOD_LANTERN;

    // Natural Structures - Logs, Leaves, Saplings, Doors, Trapdoors, Garden Fences, Leaf Piles, Wall Cabinets
    public static final List<class_2248> NATURAL_WOOD_BLOCKS = new ArrayList<>();
    /**
     * Four leaves in the order red, orange and yellow autumn, then spicewood. Only the first three
     * are linked to a leaf pile.
     */
    public static final List<class_2248> NATURAL_LEAVES = new ArrayList<>();
    /**
     * Four saplings in the same order as the leaves. Each is built with a constant from
     * FFTreeGrowers.
     */
    public static final List<class_2248> NATURAL_SAPLINGS = new ArrayList<>();
    /**
     * Three doors: maple, cinder and spicewood.
     */
    public static final List<class_2248> NATURAL_DOORS = new ArrayList<>();
    /**
     * Three trapdoors, in the same order as the doors.
     */
    public static final List<class_2248> NATURAL_TRAPDOORS = new ArrayList<>();
    /**
     * Three garden fences: maple, cinder and spicewood.
     */
    public static final List<class_2248> GARDEN_FENCES = new ArrayList<>();
    /**
     * Three piles: red, orange and yellow. The matching autumn leaves read the pile fields through
     * suppliers.
     */
    public static final List<class_2248> LEAF_PILES = new ArrayList<>();
    /**
     * Fourteen wall cabinets, filled through regWallCabinet in the usual wood order.
     */
    public static final List<class_2248> WALL_CABINETS = new ArrayList<>();

    // Rustic TVs
    public static final List<class_2248> RUSTIC_TVS = new ArrayList<>();
    /**
     * Gets every television. regList adds the plasma set here, and regTelevision's extra resolver
     * adds each rustic set as well. After resolveBlocks it holds fifteen entries: the fourteen
     * rustic sets in wood order, then the plasma set. RUSTIC_TVS holds only the fourteen rustic
     * ones.
     */
    public static final List<class_2248> TELEVISIONS = new ArrayList<>();

    // Maple Logs
    public static class_2248 MAPLE_LOG, MAPLE_WOOD, STRIPPED_MAPLE_LOG, STRIPPED_MAPLE_WOOD;

    // Cinder Logs
    public static class_2248 CINDER_LOG, CINDER_WOOD, STRIPPED_CINDER_LOG, STRIPPED_CINDER_WOOD;

    // Spicewood Logs
    public static class_2248 SPICEWOOD_LOG, SPICEWOOD_WOOD, STRIPPED_SPICEWOOD_LOG, STRIPPED_SPICEWOOD_WOOD;

    // Custom Leaves
    public static class_2248 RED_AUTUMN_LEAVES, ORANGE_AUTUMN_LEAVES, YELLOW_AUTUMN_LEAVES, SPICEWOOD_LEAVES;

    // Maple Colored Saplings
    public static class_2248 RED_MAPLE_SAPLING, ORANGE_MAPLE_SAPLING, YELLOW_MAPLE_SAPLING, SPICEWOOD_SAPLING;

    // Leaf Piles (autumn leaves)
    public static class_2248 RED_MAPLE_LEAVES_PILE, ORANGE_MAPLE_LEAVES_PILE, YELLOW_MAPLE_LEAVES_PILE;

    // Doors and Trapdoors
    public static class_2248 MAPLE_DOOR, CINDER_DOOR, SPICEWOOD_DOOR, MAPLE_TRAPDOOR, CINDER_TRAPDOOR, SPICEWOOD_TRAPDOOR;

    // Garden Fences
    public static class_2248 GARDEN_FENCE_MAPLE, GARDEN_FENCE_CINDER, GARDEN_FENCE_SPICEWOOD;

    // Wall Cabinets
    public static class_2248 WOODEN_WALL_CABINET_OAK, WOODEN_WALL_CABINET_SPRUCE, WOODEN_WALL_CABINET_BIRCH, WOODEN_WALL_CABINET_JUNGLE,
            WOODEN_WALL_CABINET_ACACIA, WOODEN_WALL_CABINET_DARK_OAK, WOODEN_WALL_CABINET_MANGROVE,
            WOODEN_WALL_CABINET_CHERRY, WOODEN_WALL_CABINET_CRIMSON, WOODEN_WALL_CABINET_WARPED,
            WOODEN_WALL_CABINET_MAPLE, WOODEN_WALL_CABINET_CINDER, WOODEN_WALL_CABINET_PALE, WOODEN_WALL_CABINET_SPICEWOOD;

    // Rustic TVs
    public static class_2248 WOODEN_RUSTIC_OAK_TV, WOODEN_RUSTIC_SPRUCE_TV, WOODEN_RUSTIC_BIRCH_TV, WOODEN_RUSTIC_JUNGLE_TV, WOODEN_RUSTIC_ACACIA_TV,
            WOODEN_RUSTIC_DARK_OAK_TV, WOODEN_RUSTIC_MANGROVE_TV, WOODEN_RUSTIC_CHERRY_TV, WOODEN_RUSTIC_CRIMSON_TV,
            WOODEN_RUSTIC_WARPED_TV, WOODEN_RUSTIC_MAPLE_TV, WOODEN_RUSTIC_CINDER_TV, WOODEN_RUSTIC_PALE_TV, WOODEN_RUSTIC_SPICEWOOD_TV, PLASMA_TV;

    // Garden Gnome
    public static class_2248 GARDEN_GNOME;

    //Laptop
    public static class_2248 LAPTOP;

    // Stacked Books
    public static class_2248 STACKED_BOOKS;

    //Paper Bin
    public static class_2248 PAPER_BIN;

    // Kitchen Sinks
    public static final List<class_2248> KITCHEN_SINKS = new ArrayList<>();
    /**
     * Fourteen sinks, registered as <wood>_kitchen_sink_marble with the wood first in the name.
     */
    public static class_2248 KITCHEN_SINK_MARBLE_OAK, KITCHEN_SINK_MARBLE_SPRUCE, KITCHEN_SINK_MARBLE_BIRCH,
            KITCHEN_SINK_MARBLE_JUNGLE, KITCHEN_SINK_MARBLE_ACACIA, KITCHEN_SINK_MARBLE_DARK_OAK,
            KITCHEN_SINK_MARBLE_MANGROVE, KITCHEN_SINK_MARBLE_CHERRY, KITCHEN_SINK_MARBLE_CRIMSON,
            KITCHEN_SINK_MARBLE_WARPED, KITCHEN_SINK_MARBLE_MAPLE, KITCHEN_SINK_MARBLE_CINDER,
            KITCHEN_SINK_MARBLE_PALE, KITCHEN_SINK_MARBLE_SPICEWOOD;

    //Ceiling Fans
    public static final List<class_2248> CEILING_FANS = new ArrayList<>();
    /**
     * Fourteen ceiling fans in the usual wood order, filled through regCeilingFan.
     */
    public static class_2248 CEILING_FAN_OAK, CEILING_FAN_SPRUCE, CEILING_FAN_BIRCH, CEILING_FAN_JUNGLE, CEILING_FAN_ACACIA,
            CEILING_FAN_DARK_OAK, CEILING_FAN_MANGROVE, CEILING_FAN_CHERRY, CEILING_FAN_CRIMSON, CEILING_FAN_WARPED,
            CEILING_FAN_MAPLE, CEILING_FAN_CINDER, CEILING_FAN_PALE, CEILING_FAN_SPICEWOOD;

    //Ceiling Lights
    public static final List<class_2248> CEILING_LIGHTS = new ArrayList<>();
    /**
     * Fourteen ceiling lights in the usual wood order, filled through regCeilingLight.
     */
    public static class_2248 CEILING_LIGHT_OAK, CEILING_LIGHT_SPRUCE, CEILING_LIGHT_BIRCH, CEILING_LIGHT_JUNGLE,
            CEILING_LIGHT_ACACIA, CEILING_LIGHT_DARK_OAK, CEILING_LIGHT_MANGROVE, CEILING_LIGHT_CHERRY,
            CEILING_LIGHT_CRIMSON, CEILING_LIGHT_WARPED, CEILING_LIGHT_MAPLE, CEILING_LIGHT_CINDER,
            CEILING_LIGHT_PALE, CEILING_LIGHT_SPICEWOOD;

    // Generator
    public static class_2248 GENERATOR;

    // Carpentry Table
    public static class_2248 CARPENTRY_TABLE;

    // Switches
    public static class_2248 MODERN_SWITCH;

    // Outlet
    public static class_2248 OUTLET;

    // Paint Buckets
    public static final List<class_2248> PAINT_BUCKETS = new ArrayList<>();
    /**
     * Holds one bucket per color. The first bucket put for a color stays, so this map can hold
     * fewer entries than PAINT_BUCKETS.
     * The key is the color passed to regPaintBucket, which may differ from anything encoded in the
     * name.
     */
    public static final Map<class_1767, class_2248> COLOR_TO_PAINT_BUCKET = new HashMap<>();
    /**
     * Keyed by the registered name passed to regPaintBucket, for example paint_bucket_white.
     * PAINT_BUCKET_EMPTY is registered through reg, so it appears in neither map and not in
     * PAINT_BUCKETS.
     */
    public static final Map<String, class_2248> NAME_TO_PAINT_BUCKET = new HashMap<>();
    /**
     * PAINT_BUCKET_EMPTY is set through reg, while the sixteen colored fields are set through
     * regPaintBucket's resolvers.
     */
    public static class_2248 PAINT_BUCKET_EMPTY, PAINT_BUCKET_WHITE, PAINT_BUCKET_ORANGE, PAINT_BUCKET_MAGENTA, PAINT_BUCKET_LIGHT_BLUE,
            PAINT_BUCKET_YELLOW, PAINT_BUCKET_LIME, PAINT_BUCKET_PINK, PAINT_BUCKET_GRAY, PAINT_BUCKET_LIGHT_GRAY,
            PAINT_BUCKET_CYAN, PAINT_BUCKET_PURPLE, PAINT_BUCKET_BLUE, PAINT_BUCKET_BROWN, PAINT_BUCKET_GREEN,
            PAINT_BUCKET_RED, PAINT_BUCKET_BLACK;

    // Curtains
    public static final List<class_2248> CURTAINS = new ArrayList<>();
    /**
     * The only curtain, so CURTAINS ends up holding this single block.
     */
    public static class_2248 OAK_CURTAIN;

    // Wooden Lamps
    public static final List<class_2248> WOODEN_LAMPS = new ArrayList<>();
    /**
     * Declared and registered with crimson and warped before mangrove and cherry. In WOODEN_LAMPS,
     * mangrove therefore sits at index 8 rather than the 6 it has in the other fourteen-wood
     * lists.
     */
    public static class_2248 LAMP_OAK, LAMP_SPRUCE, LAMP_BIRCH, LAMP_JUNGLE, LAMP_ACACIA, LAMP_DARK_OAK, LAMP_CRIMSON,
            LAMP_WARPED, LAMP_MANGROVE, LAMP_CHERRY, LAMP_MAPLE, LAMP_CINDER, LAMP_PALE, LAMP_SPICEWOOD;

    //Feldspar
    public static class_2248 FELDSPAR_ORE, FELDSPAR_ORE_DEEPSLATE, FELDSPAR_BLOCK, FELDSPAR_BLOCK_CHISELED, FELDSPAR_LAMP, FELDSPAR_LAMP_WHITE;

    //Marble
    public static class_2248 MARBLE_TILES, BLACK_MARBLE_TILES, MARBLE_PILLAR, BLACK_MARBLE_PILLAR, MARBLE_SMALL_TILES, BLACK_MARBLE_SMALL_TILES, KITCHEN_FLOOR,
            CHISELED_MARBLE, CHISELED_BLACK_MARBLE;

    //Kitchen Appliances
    public static class_2248 COFFEE_MACHINE, COFFEE_GLASS_JAR, EMPTY_COFFEE_GLASS_JAR, EMPTY_COFFEE_CUP, COFFEE_CUP;

    // Chisel Tool
    public static class_1792 CHISEL;

    /**
     * Reads COLOR_TO_PAINT_BUCKET. It returns null before resolveBlocks has run, and null for any
     * color that no regPaintBucket call used.
     */
    public static class_2248 getColoredPaintBucket(class_1767 color) {
        return COLOR_TO_PAINT_BUCKET.get(color);
    }

    /**
     * Returns null for an unknown name and for paint_bucket_empty. It also returns null for every
     * name before resolveBlocks, because only regPaintBucket's resolvers fill the map.
     */
    public static class_2248 getColoredPaintBucketByName(String name) {
        return NAME_TO_PAINT_BUCKET.get(name);
    }

    // ----- Registration helpers -----

    private static <T extends class_2248> Supplier<T> reg(Consumer<T> setter, Supplier<T> supplier, String name, boolean withItem) {
        // The block is not created by this code. The factory goes to the registry, and the
        // returned holder is read only inside the lambdas queued below or by callers that keep it.
        Supplier<T> holder = Services.REGISTRY.registerBlock(name, supplier);
        // The item factory captures the holder and calls get() only when the registry invokes it.
        // With withItem false no item is registered at all; every reg call in initialize passes
        // true.
        if (withItem) Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        // With a null setter nothing is queued. The block then never reaches a field or list, and
        // the returned holder is the only way to reach it.
        if (setter != null) _resolvers.add(() -> setter.accept(holder.get()));
        // Callers keep the returned holder when another block's factory needs this block. Every
        // reg call in initialize discards it.
        return holder;
    }

    private static <T extends class_2248> Supplier<T> regList(List<class_2248> list, Consumer<T> setter, Supplier<T> supplier, String name) {
        // Unlike reg, regList has no item flag: every block passed here also gets a plain
        // class_1747 item.
        Supplier<T> holder = Services.REGISTRY.registerBlock(name, supplier);
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        // A null setter still lets the block join the list. The setter runs before the add, so
        // when the list gains a block, its field already holds it.
        _resolvers.add(() -> { T b = holder.get(); if (setter != null) setter.accept(b); list.add(b); });
        return holder;
    }

    /**
     * Differs from reg only in the item: the block item is a CoffeeGlassJarBlockItem rather than a
     * plain class_1747, and the block joins no list.
     */
    private static <T extends class_2248> Supplier<T> regCoffeeGlassJar(Consumer<T> setter, Supplier<T> supplier, String name) {
        Supplier<T> holder = Services.REGISTRY.registerBlock(name, supplier);
        Services.REGISTRY.registerItem(name, () -> new CoffeeGlassJarBlockItem(holder.get(), new class_1792.class_1793()));
        if (setter != null) _resolvers.add(() -> setter.accept(holder.get()));
        return holder;
    }

    /**
     * Like regCoffeeGlassJar, but the item is a CoffeeCupBlockItem with extra item settings, and
     * the block joins no list.
     */
    private static <T extends class_2248> Supplier<T> regCoffeeCup(Consumer<T> setter, Supplier<T> supplier, String name) {
        Supplier<T> holder = Services.REGISTRY.registerBlock(name, supplier);
        // The item settings chain method_7889(1), the same call the chisel uses, and method_19265
        // with a class_4174.class_4175 built from method_19238(1), method_19237(0.1F),
        // method_19240 and method_19242. No other item here gets a class_4174 component.
        Services.REGISTRY.registerItem(name, () -> new CoffeeCupBlockItem(holder.get(),
            new class_1792.class_1793().method_7889(1).method_19265(new class_4174.class_4175().method_19238(1).method_19237(0.1F).method_19240().method_19242())));
        if (setter != null) _resolvers.add(() -> setter.accept(holder.get()));
        return holder;
    }

    // ----- Simple block registration -----

    private static Supplier<class_2248> regPlain(List<class_2248> family, Consumer<class_2248> setter, String name) {
        // Every plain block is handed the one WOOD_PROPS object built when the class was loaded,
        // not a fresh builder per block.
        return regList(family, setter, () -> new class_2248(WOOD_PROPS), name);
    }

    private static Supplier<KitchenSinkBlock> regKitchenSink(Consumer<KitchenSinkBlock> setter, String name) {
        // Uses the same two floats as the wooden furniture, but sound field_11544 instead of
        // field_11547.
        return regList(KITCHEN_SINKS, setter,
            () -> new KitchenSinkBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11544).method_22488()), name);
    }

    private static Supplier<CeilingFanBlock> regCeilingFan(Consumer<CeilingFanBlock> setter, String name) {
        // The function given to method_9631 returns 12 for a state whose CeilingFanBlock.LIT is
        // true and 0 otherwise.
        return regList(CEILING_FANS, setter,
            () -> new CeilingFanBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)
                .method_22488().method_9631(s -> s.method_11654(CeilingFanBlock.LIT) ? 12 : 0)), name);
    }

    /**
     * The one public registration helper. It queues a resolver, so a bucket registered through it
     * from elsewhere appears in the lists and maps only after the next resolveBlocks.
     */
    public static Supplier<PaintBucketBlock> regPaintBucket(Consumer<PaintBucketBlock> setter, String name, class_1767 color) {
        // The color goes both into the block's constructor and into the resolver's map key, so
        // both see the same value.
        Supplier<PaintBucketBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new PaintBucketBlock(class_4970.class_2251.method_9637().method_9632(0.6F).method_9626(class_2498.field_11533).method_22488(), color));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> {
            PaintBucketBlock b = holder.get();
            if (setter != null) setter.accept(b);
            // PAINT_BUCKETS keeps every bucket in call order. initialize's sixteen calls put white
            // at index 0 and black at index 15.
            PAINT_BUCKETS.add(b);
            // Two buckets given the same color leave only the earlier one in this map, but both stay
            // in PAINT_BUCKETS. A repeated name in NAME_TO_PAINT_BUCKET keeps the later one.
            COLOR_TO_PAINT_BUCKET.putIfAbsent(color, b);
            NAME_TO_PAINT_BUCKET.put(name, b);
        });
        return holder;
    }

    private static Supplier<CeilingLightBlock> regCeilingLight(Consumer<CeilingLightBlock> setter, String name) {
        // Returns 15 for a state whose CeilingLightBlock.LIT is true and 0 otherwise, where the
        // fans return 12.
        return regList(CEILING_LIGHTS, setter,
            () -> new CeilingLightBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)
                .method_22488().method_9631(s -> s.method_11654(CeilingLightBlock.LIT) ? 15 : 0)), name);
    }

    private static Supplier<CurtainBlock> regCurtain(Consumer<CurtainBlock> setter, String name) {
        // Curtains use the single-float method_9632(1.0F) and sound field_11543, unlike the wooden
        // furniture.
        return regList(CURTAINS, setter,
            () -> new CurtainBlock(class_4970.class_2251.method_9637().method_9632(1.0F).method_9626(class_2498.field_11543).method_22488()), name);
    }

    /**
     * Each lamp also receives its wood name as baseName, for example "oak" for lamp_off_oak. The
     * registered name and the base name therefore differ.
     */
    private static Supplier<WoodenLampBlock> regLamp(Consumer<WoodenLampBlock> setter, String name, String baseName) {
        // The function returns 15 only when LIT is true and ABOVE is false. LIT true with ABOVE
        // false gives 15, LIT true with ABOVE true gives 0, and LIT false gives 0 whatever ABOVE
        // holds.
        return regList(WOODEN_LAMPS, setter,
            () -> new WoodenLampBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()
                .method_9631(s -> s.method_11654(WoodenLampBlock.LIT) && !s.method_11654(WoodenLampBlock.ABOVE) ? 15 : 0), baseName), name);
    }

    private static Supplier<ShelvesBlock> regShelves(Consumer<ShelvesBlock> setter, String name) {
        // The shelves, shelf, cutting board, boards, mirror, wall clock, table, chair, stool,
        // bench, couch, terrace fence and wall cabinet helpers all build from one chain: 2.0F and
        // 3.0F to method_9629, sound field_11547 and method_22488. They differ only in block class
        // and target list.
        return regList(SHELVES, setter,
            () -> new ShelvesBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<ShelfBlock> regShelf(Consumer<ShelfBlock> setter, String name) {
        return regList(SHELFS, setter,
            () -> new ShelfBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<CuttingBoardBlock> regCuttingBoard(Consumer<CuttingBoardBlock> setter, String name) {
        return regList(CUTTING_BOARDS, setter,
            () -> new CuttingBoardBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<BoardsBlock> regBoards(Consumer<BoardsBlock> setter, String name) {
        return regList(BOARDS, setter,
            () -> new BoardsBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<MirrorBlock> regMirror(Consumer<MirrorBlock> setter, String name) {
        return regList(MIRRORS, setter,
            () -> new MirrorBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<WallClockBlock> regWallClock(Consumer<WallClockBlock> setter, String name) {
        return regList(WALL_CLOCKS, setter,
            () -> new WallClockBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<TableBlock> regTable(Consumer<TableBlock> setter, String name) {
        return regList(TABLES, setter,
            () -> new TableBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<ChairBlock> regChair(Consumer<ChairBlock> setter, String name) {
        return regList(CHAIRS, setter,
            () -> new ChairBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<StoolBlock> regStool(Consumer<StoolBlock> setter, String name) {
        return regList(STOOLS, setter,
            () -> new StoolBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<BenchBlock> regBench(Consumer<BenchBlock> setter, String name) {
        return regList(BENCHES, setter,
            () -> new BenchBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<CouchBlock> regCouch(Consumer<CouchBlock> setter, String name) {
        return regList(COUCHES, setter,
            () -> new CouchBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<TerraceFenceBlock> regTerraceFence(Consumer<TerraceFenceBlock> setter, String name) {
        return regList(TERRACE_FENCES, setter,
            () -> new TerraceFenceBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    private static Supplier<WoodenLanternBlock> regLantern(Consumer<WoodenLanternBlock> setter, String name, String baseName) {
        // The function ignores the state and returns 15. Every lantern state gets the same value,
        // unlike the lamps, fans and lights, whose values depend on a property.
        return regList(LANTERNS, setter,
            () -> new WoodenLanternBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()
                .method_9631(s -> 15), baseName), name);
    }

    // ----- Cabinet (block with its top block) -----

    private static Supplier<CabinetBlock> regCabinet(Consumer<CabinetBlock> setter, String name, Supplier<class_2248> topSupplier) {
        // topSupplier.get() runs inside the factory, so the smooth planks holder must already
        // yield its block when the registry calls this factory; initialize registers all smooth
        // planks before any cabinet. Only the cabinet and counter builders call method_9624.
        Supplier<CabinetBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new CabinetBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)
                .method_22488().method_9624(), topSupplier.get()));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        // The resolver repeats regList's setter-then-add steps, with CABINETS as the target list.
        _resolvers.add(() -> { CabinetBlock b = holder.get(); if (setter != null) setter.accept(b); CABINETS.add(b); });
        return holder;
    }

    // ----- Wall Cabinet -----

    private static Supplier<WallCabinetBlock> regWallCabinet(Consumer<WallCabinetBlock> setter, String name) {
        return regList(WALL_CABINETS, setter,
            () -> new WallCabinetBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), name);
    }

    // ----- Television -----

    private static Supplier<TelevisionBlock> regTelevision(Consumer<TelevisionBlock> setter, String name, boolean modern) {
        // modern chooses three things at once. For plasma_tv (true) the block goes into
        // TELEVISIONS with 3.0F and sound field_11533. For a rustic set (false) it goes into
        // RUSTIC_TVS with 2.0F and sound field_11547. In both cases the function returns 11 while
        // POWERED is true and 0 otherwise.
        Supplier<TelevisionBlock> holder = regList(modern ? TELEVISIONS : RUSTIC_TVS, setter,
            () -> new TelevisionBlock(
                class_4970.class_2251.method_9637().method_9629(modern ? 3.0F : 2.0F, 3.0F).method_9626(modern ? class_2498.field_11533 : class_2498.field_11547).method_22488()
                    .method_9631(s -> s.method_11654(TelevisionBlock.POWERED) ? 11 : 0),
                modern), name);
        // Rustic televisions are listed with the modern ones as well
        if (!modern) _resolvers.add(() -> TELEVISIONS.add(holder.get()));
        return holder;
    }

    // ----- Counter (block with its top block) -----

    private static Supplier<CounterBlock> regCounter(Consumer<CounterBlock> setter, String name, Supplier<class_2248> topSupplier) {
        // Mirrors regCabinet. The top block comes from the supplier when the factory runs, and the
        // resolver adds to COUNTERS instead of CABINETS.
        Supplier<CounterBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new CounterBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)
                .method_22488().method_9624(), topSupplier.get()));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> { CounterBlock b = holder.get(); if (setter != null) setter.accept(b); COUNTERS.add(b); });
        return holder;
    }

    // ----- Slabs, stairs and vertical slabs -----

    private static Supplier<CustomSlabBlock> regSlab(List<class_2248> family, Consumer<CustomSlabBlock> setter, String name) {
        // Slabs take no parent or texture block. Their builder calls method_29292 but not
        // method_22488, where most furniture calls method_22488 and not method_29292.
        return regList(family, setter,
            () -> new CustomSlabBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_29292()), name);
    }

    private static Supplier<CustomStairBlock> regStairs(List<class_2248> family, Consumer<CustomStairBlock> setter, String name, Supplier<?> parentSupplier) {
        // Chosen when the argument is a registry handle. The handle's get() and the cast to
        // class_2248 happen inside the factory, so a handle that does not yield a class_2248 fails
        // with ClassCastException when the stair is built, not at this call.
        Supplier<CustomStairBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new CustomStairBlock((class_2248) parentSupplier.get(),
                class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_29292().method_22488()));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> { CustomStairBlock b = holder.get(); if (setter != null) setter.accept(b); family.add(b); });
        return holder;
    }

    private static Supplier<VerticalSlabBlock> regVerticalSlab(List<class_2248> family, Consumer<VerticalSlabBlock> setter, String name, Supplier<?> textureSupplier) {
        // Uses the same deferred pattern as the Supplier regStairs: the texture block is fetched
        // and cast only when the registry runs the factory.
        Supplier<VerticalSlabBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new VerticalSlabBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488(), (class_2248) textureSupplier.get()));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> { VerticalSlabBlock b = holder.get(); if (setter != null) setter.accept(b); family.add(b); });
        return holder;
    }

    /**
     * Chosen when the argument is already a class_2248, as with the class_2246 fields in
     * initialize. The parent value is read when regStairs is called and captured by the factory.
     */
    private static Supplier<CustomStairBlock> regStairs(List<class_2248> family, Consumer<CustomStairBlock> setter, String name, class_2248 parent) {
        Supplier<CustomStairBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new CustomStairBlock(parent, class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_29292().method_22488()));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> { CustomStairBlock b = holder.get(); if (setter != null) setter.accept(b); family.add(b); });
        return holder;
    }

    /**
     * The class_2248 counterpart of the Supplier regVerticalSlab. In initialize only
     * bamboo_vertical_slab uses it.
     */
    private static Supplier<VerticalSlabBlock> regVerticalSlab(List<class_2248> family, Consumer<VerticalSlabBlock> setter, String name, class_2248 parent) {
        Supplier<VerticalSlabBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new VerticalSlabBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488(), parent));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> { VerticalSlabBlock b = holder.get(); if (setter != null) setter.accept(b); family.add(b); });
        return holder;
    }

    /**
     * Must run before resolveBlocks. It only registers and queues, and no block field or list
     * changes until the queued resolvers run. Where one factory needs another block's handle, that
     * handle is created above its users.
     */
    public static void initialize() {
        // Registered through reg, so the plant pot gets an item but joins no family list.
        reg(b -> SMALL_PLANT_POT = b, () -> new SmallPlantPotBlock(class_4970.class_2251.method_9637().method_9632(0.5F).method_9626(class_2498.field_11544).method_22488()), "small_plant_pot", true);

        // Logs and wood: stripped variants first, so the strippable blocks can refer to them
        Supplier<class_2465> h_stripped_maple_log = regList(NATURAL_WOOD_BLOCKS, b -> STRIPPED_MAPLE_LOG = b, () -> new class_2465(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547)), "stripped_maple_log");
        // The stripped variants come before their logs because the log factories take these
        // handles. NATURAL_WOOD_BLOCKS fills in this order: for maple, index 0 is the stripped
        // log, 1 the stripped wood, 2 the log and 3 the wood. Cinder follows from index 4 and
        // spicewood from index 8.
        Supplier<class_2465> h_stripped_maple_wood = regList(NATURAL_WOOD_BLOCKS, b -> STRIPPED_MAPLE_WOOD = b, () -> new class_2465(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547)), "stripped_maple_wood");
        // The log receives the stripped log's holder, not the block. The stripped block is fetched
        // only when the log's own code calls that holder.
        regList(NATURAL_WOOD_BLOCKS, b -> MAPLE_LOG = b, () -> new StrippablePillarBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547), h_stripped_maple_log), "maple_log");
        // maple_wood pairs with the stripped wood handle, not the stripped log one.
        regList(NATURAL_WOOD_BLOCKS, b -> MAPLE_WOOD = b, () -> new StrippablePillarBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547), h_stripped_maple_wood), "maple_wood");
        // Cinder repeats the maple pattern: stripped log and stripped wood first, then the two
        // strippable blocks that point at them.
        Supplier<class_2465> h_stripped_cinder_log = regList(NATURAL_WOOD_BLOCKS, b -> STRIPPED_CINDER_LOG = b, () -> new class_2465(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547)), "stripped_cinder_log");
        Supplier<class_2465> h_stripped_cinder_wood = regList(NATURAL_WOOD_BLOCKS, b -> STRIPPED_CINDER_WOOD = b, () -> new class_2465(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547)), "stripped_cinder_wood");
        regList(NATURAL_WOOD_BLOCKS, b -> CINDER_LOG = b, () -> new StrippablePillarBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547), h_stripped_cinder_log), "cinder_log");
        regList(NATURAL_WOOD_BLOCKS, b -> CINDER_WOOD = b, () -> new StrippablePillarBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547), h_stripped_cinder_wood), "cinder_wood");
        // Spicewood follows the same pattern, and spicewood_wood ends NATURAL_WOOD_BLOCKS at index
        // 11.
        Supplier<class_2465> h_stripped_spicewood_log = regList(NATURAL_WOOD_BLOCKS, b -> STRIPPED_SPICEWOOD_LOG = b, () -> new class_2465(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547)), "stripped_spicewood_log");
        Supplier<class_2465> h_stripped_spicewood_wood = regList(NATURAL_WOOD_BLOCKS, b -> STRIPPED_SPICEWOOD_WOOD = b, () -> new class_2465(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547)), "stripped_spicewood_wood");
        regList(NATURAL_WOOD_BLOCKS, b -> SPICEWOOD_LOG = b, () -> new StrippablePillarBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547), h_stripped_spicewood_log), "spicewood_log");
        regList(NATURAL_WOOD_BLOCKS, b -> SPICEWOOD_WOOD = b, () -> new StrippablePillarBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547), h_stripped_spicewood_wood), "spicewood_wood");

        // Leaves
        regList(NATURAL_LEAVES, b -> RED_AUTUMN_LEAVES = b, () -> new ParticleLeavesBlock(() -> ModParticles.RED_MAPLE_LEAF, () -> RED_MAPLE_LEAVES_PILE, 0.175,
                class_4970.class_2251.method_9637().method_9632(0.2F).method_9640().method_9626(class_2498.field_11535).method_22488()), "red_autumn_leaves");
        // The pile supplier reads ORANGE_MAPLE_LEAVES_PILE each time it is called. It yields null
        // until resolveBlocks has run the pile's resolver, which is queued after this leaf's. The
        // particle supplier reads ModParticles in the same lazy way.
        regList(NATURAL_LEAVES, b -> ORANGE_AUTUMN_LEAVES = b, () -> new ParticleLeavesBlock(() -> ModParticles.ORANGE_MAPLE_LEAF, () -> ORANGE_MAPLE_LEAVES_PILE, 0.175,
                class_4970.class_2251.method_9637().method_9632(0.2F).method_9640().method_9626(class_2498.field_11535).method_22488()), "orange_autumn_leaves");
        // Yellow autumn leaves pass 0.175, like red and orange.
        regList(NATURAL_LEAVES, b -> YELLOW_AUTUMN_LEAVES = b, () -> new ParticleLeavesBlock(() -> ModParticles.YELLOW_MAPLE_LEAF, () -> YELLOW_MAPLE_LEAVES_PILE, 0.175,
                class_4970.class_2251.method_9637().method_9632(0.2F).method_9640().method_9626(class_2498.field_11535).method_22488()), "yellow_autumn_leaves");
        // Spicewood leaves use a constructor without a pile supplier and pass 0.575 instead of
        // 0.175, so they have no link into LEAF_PILES.
        regList(NATURAL_LEAVES, b -> SPICEWOOD_LEAVES = b, () -> new ParticleLeavesBlock(() -> ModParticles.SPICEWOOD_LEAF, 0.575,
                class_4970.class_2251.method_9637().method_9632(0.2F).method_9640().method_9626(class_2498.field_11535).method_22488()), "spicewood_leaves");
        // Saplings
        regList(NATURAL_SAPLINGS, b -> RED_MAPLE_SAPLING = b, () -> new FFSaplingBlock(FFTreeGrowers.RED_MAPLE,
                class_4970.class_2251.method_9637().method_9634().method_9640().method_9618().method_9626(class_2498.field_11535)), "red_maple_sapling");
        // The FFTreeGrowers constant is read when the registry runs this factory. All four
        // saplings share one builder chain: method_9634, method_9640, method_9618 and sound
        // field_11535.
        regList(NATURAL_SAPLINGS, b -> ORANGE_MAPLE_SAPLING = b, () -> new FFSaplingBlock(FFTreeGrowers.ORANGE_MAPLE,
                class_4970.class_2251.method_9637().method_9634().method_9640().method_9618().method_9626(class_2498.field_11535)), "orange_maple_sapling");
        regList(NATURAL_SAPLINGS, b -> YELLOW_MAPLE_SAPLING = b, () -> new FFSaplingBlock(FFTreeGrowers.YELLOW_MAPLE,
                class_4970.class_2251.method_9637().method_9634().method_9640().method_9618().method_9626(class_2498.field_11535)), "yellow_maple_sapling");
        regList(NATURAL_SAPLINGS, b -> SPICEWOOD_SAPLING = b, () -> new FFSaplingBlock(FFTreeGrowers.SPICEWOOD,
                class_4970.class_2251.method_9637().method_9634().method_9640().method_9618().method_9626(class_2498.field_11535)), "spicewood_sapling");

        // Leaf Piles
        regList(LEAF_PILES, b -> RED_MAPLE_LEAVES_PILE = b, () -> new LeafPileBlock(() -> ModParticles.RED_MAPLE_LEAF,
                class_4970.class_2251.method_9637().method_9632(0.1F).method_9626(class_2498.field_11535).method_22488()), "red_maple_leaves_pile");
        // The pile factory is given only a particle supplier and no leaves block. The pile's own
        // item comes from regList like the other natural blocks.
        regList(LEAF_PILES, b -> ORANGE_MAPLE_LEAVES_PILE = b, () -> new LeafPileBlock(() -> ModParticles.ORANGE_MAPLE_LEAF,
                class_4970.class_2251.method_9637().method_9632(0.1F).method_9626(class_2498.field_11535).method_22488()), "orange_maple_leaves_pile");
        regList(LEAF_PILES, b -> YELLOW_MAPLE_LEAVES_PILE = b, () -> new LeafPileBlock(() -> ModParticles.YELLOW_MAPLE_LEAF,
                class_4970.class_2251.method_9637().method_9632(0.1F).method_9626(class_2498.field_11535).method_22488()), "yellow_maple_leaves_pile");

        // Doors
        regList(NATURAL_DOORS, b -> MAPLE_DOOR = b, () -> new FFDoorBlock(class_4970.class_2251.method_9637().method_9632(3.0F).method_9626(class_2498.field_11547).method_22488()), "maple_door");
        // Doors and trapdoors all use method_9632(3.0F), sound field_11547 and method_22488.
        regList(NATURAL_DOORS, b -> CINDER_DOOR = b, () -> new FFDoorBlock(class_4970.class_2251.method_9637().method_9632(3.0F).method_9626(class_2498.field_11547).method_22488()), "cinder_door");
        regList(NATURAL_DOORS, b -> SPICEWOOD_DOOR = b, () -> new FFDoorBlock(class_4970.class_2251.method_9637().method_9632(3.0F).method_9626(class_2498.field_11547).method_22488()), "spicewood_door");
        // Trap Doors
        regList(NATURAL_TRAPDOORS, b -> MAPLE_TRAPDOOR = b, () -> new FFTrapDoorBlock(class_4970.class_2251.method_9637().method_9632(3.0F).method_9626(class_2498.field_11547).method_22488()), "maple_trapdoor");
        regList(NATURAL_TRAPDOORS, b -> CINDER_TRAPDOOR = b, () -> new FFTrapDoorBlock(class_4970.class_2251.method_9637().method_9632(3.0F).method_9626(class_2498.field_11547).method_22488()), "cinder_trapdoor");
        regList(NATURAL_TRAPDOORS, b -> SPICEWOOD_TRAPDOOR = b, () -> new FFTrapDoorBlock(class_4970.class_2251.method_9637().method_9632(3.0F).method_9626(class_2498.field_11547).method_22488()), "spicewood_trapdoor");

        // Garden Fences
        regList(GARDEN_FENCES, b -> GARDEN_FENCE_MAPLE = b, () -> new GardenFenceBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), "garden_fence_maple");
        // Garden fences call method_9629 with two floats where the logs and doors call method_9632
        // with one.
        regList(GARDEN_FENCES, b -> GARDEN_FENCE_CINDER = b, () -> new GardenFenceBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), "garden_fence_cinder");
        regList(GARDEN_FENCES, b -> GARDEN_FENCE_SPICEWOOD = b, () -> new GardenFenceBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488()), "garden_fence_spicewood");

        // Wall cabinets go through regList into WALL_CABINETS and, unlike the floor cabinets, take
        // no smooth planks block.
        regWallCabinet(b -> WOODEN_WALL_CABINET_OAK = b, "wooden_wall_cabinet_oak");
        regWallCabinet(b -> WOODEN_WALL_CABINET_SPRUCE = b, "wooden_wall_cabinet_spruce");
        regWallCabinet(b -> WOODEN_WALL_CABINET_BIRCH = b, "wooden_wall_cabinet_birch");
        regWallCabinet(b -> WOODEN_WALL_CABINET_JUNGLE = b, "wooden_wall_cabinet_jungle");
        regWallCabinet(b -> WOODEN_WALL_CABINET_ACACIA = b, "wooden_wall_cabinet_acacia");
        regWallCabinet(b -> WOODEN_WALL_CABINET_DARK_OAK = b, "wooden_wall_cabinet_dark_oak");
        regWallCabinet(b -> WOODEN_WALL_CABINET_MANGROVE = b, "wooden_wall_cabinet_mangrove");
        regWallCabinet(b -> WOODEN_WALL_CABINET_CHERRY = b, "wooden_wall_cabinet_cherry");
        regWallCabinet(b -> WOODEN_WALL_CABINET_CRIMSON = b, "wooden_wall_cabinet_crimson");
        regWallCabinet(b -> WOODEN_WALL_CABINET_WARPED = b, "wooden_wall_cabinet_warped");
        regWallCabinet(b -> WOODEN_WALL_CABINET_MAPLE = b, "wooden_wall_cabinet_maple");
        regWallCabinet(b -> WOODEN_WALL_CABINET_CINDER = b, "wooden_wall_cabinet_cinder");
        regWallCabinet(b -> WOODEN_WALL_CABINET_PALE = b, "wooden_wall_cabinet_pale");
        regWallCabinet(b -> WOODEN_WALL_CABINET_SPICEWOOD = b, "wooden_wall_cabinet_spicewood");

        // Each rustic set lands in both RUSTIC_TVS and TELEVISIONS, in this oak-to-spicewood
        // order.
        regTelevision(b -> WOODEN_RUSTIC_OAK_TV = b, "wooden_rustic_oak_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_SPRUCE_TV = b, "wooden_rustic_spruce_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_BIRCH_TV = b, "wooden_rustic_birch_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_JUNGLE_TV = b, "wooden_rustic_jungle_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_ACACIA_TV = b, "wooden_rustic_acacia_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_DARK_OAK_TV = b, "wooden_rustic_dark_oak_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_MANGROVE_TV = b, "wooden_rustic_mangrove_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_CHERRY_TV = b, "wooden_rustic_cherry_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_CRIMSON_TV = b, "wooden_rustic_crimson_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_WARPED_TV = b, "wooden_rustic_warped_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_MAPLE_TV = b, "wooden_rustic_maple_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_CINDER_TV = b, "wooden_rustic_cinder_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_PALE_TV = b, "wooden_rustic_pale_tv", false);
        regTelevision(b -> WOODEN_RUSTIC_SPICEWOOD_TV = b, "wooden_rustic_spicewood_tv", false);
        // The only modern television. It lands in TELEVISIONS alone, after all fourteen rustic
        // sets.
        regTelevision(b -> PLASMA_TV = b, "plasma_tv", true);
        // Gnome
        reg(b -> GARDEN_GNOME = b, () -> new GardenGnomeBlock(class_4970.class_2251.method_9637().method_9629(1.5F, 3.0F).method_9626(class_2498.field_11544).method_22488()), "garden_gnome", true);

        // Smooth Planks

        Supplier<class_2248> h_smooth_planks_oak = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_OAK = b, "smooth_planks_oak");
        // The handles kept here are passed to the cabinets, counters and vertical slabs, and to
        // the maple, cinder, pale and spicewood stairs below. Each of those factories fetches its
        // base block through them.
        Supplier<class_2248> h_smooth_planks_spruce = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_SPRUCE = b, "smooth_planks_spruce");
        Supplier<class_2248> h_smooth_planks_birch = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_BIRCH = b, "smooth_planks_birch");
        Supplier<class_2248> h_smooth_planks_jungle = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_JUNGLE = b, "smooth_planks_jungle");
        Supplier<class_2248> h_smooth_planks_acacia = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_ACACIA = b, "smooth_planks_acacia");
        Supplier<class_2248> h_smooth_planks_dark_oak = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_DARK_OAK = b, "smooth_planks_dark_oak");
        Supplier<class_2248> h_smooth_planks_mangrove = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_MANGROVE = b, "smooth_planks_mangrove");
        Supplier<class_2248> h_smooth_planks_cherry = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_CHERRY = b, "smooth_planks_cherry");
        Supplier<class_2248> h_smooth_planks_crimson = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_CRIMSON = b, "smooth_planks_crimson");
        Supplier<class_2248> h_smooth_planks_warped = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_WARPED = b, "smooth_planks_warped");
        Supplier<class_2248> h_smooth_planks_maple = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_MAPLE = b, "smooth_planks_maple");
        Supplier<class_2248> h_smooth_planks_cinder = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_CINDER = b, "smooth_planks_cinder");
        Supplier<class_2248> h_smooth_planks_pale = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_PALE = b, "smooth_planks_pale");
        Supplier<class_2248> h_smooth_planks_spicewood = regPlain(SMOOTH_PLANKS, b -> SMOOTH_PLANKS_SPICEWOOD = b, "smooth_planks_spicewood");
        // Furniture — Cabinet  (uses smooth_planks handle for base)
        regCabinet(b -> OAK_CABINET = b, "oak_cabinet", h_smooth_planks_oak);
        // Every cabinet receives the smooth planks handle of its own wood. All handles share one
        // type, so a wrong pairing would still compile.
        regCabinet(b -> SPRUCE_CABINET = b, "spruce_cabinet", h_smooth_planks_spruce);
        regCabinet(b -> BIRCH_CABINET = b, "birch_cabinet", h_smooth_planks_birch);
        regCabinet(b -> JUNGLE_CABINET = b, "jungle_cabinet", h_smooth_planks_jungle);
        regCabinet(b -> ACACIA_CABINET = b, "acacia_cabinet", h_smooth_planks_acacia);
        regCabinet(b -> DARK_OAK_CABINET = b, "dark_oak_cabinet", h_smooth_planks_dark_oak);
        regCabinet(b -> MANGROVE_CABINET = b, "mangrove_cabinet", h_smooth_planks_mangrove);
        regCabinet(b -> CHERRY_CABINET = b, "cherry_cabinet", h_smooth_planks_cherry);
        regCabinet(b -> CRIMSON_CABINET = b, "crimson_cabinet", h_smooth_planks_crimson);
        regCabinet(b -> WARPED_CABINET = b, "warped_cabinet", h_smooth_planks_warped);
        regCabinet(b -> MAPLE_CABINET = b, "maple_cabinet", h_smooth_planks_maple);
        regCabinet(b -> CINDER_CABINET = b, "cinder_cabinet", h_smooth_planks_cinder);
        regCabinet(b -> PALE_CABINET = b, "pale_cabinet", h_smooth_planks_pale);
        regCabinet(b -> SPICEWOOD_CABINET = b, "spicewood_cabinet", h_smooth_planks_spicewood);

        // Furniture — Counter
        regCounter(b -> OAK_COUNTER = b, "oak_counter", h_smooth_planks_oak);
        // Counters reuse the same fourteen smooth planks handles as the cabinets, so each handle
        // feeds several factories.
        regCounter(b -> SPRUCE_COUNTER = b, "spruce_counter", h_smooth_planks_spruce);
        regCounter(b -> BIRCH_COUNTER = b, "birch_counter", h_smooth_planks_birch);
        regCounter(b -> JUNGLE_COUNTER = b, "jungle_counter", h_smooth_planks_jungle);
        regCounter(b -> ACACIA_COUNTER = b, "acacia_counter", h_smooth_planks_acacia);
        regCounter(b -> DARK_OAK_COUNTER = b, "dark_oak_counter", h_smooth_planks_dark_oak);
        regCounter(b -> MANGROVE_COUNTER = b, "mangrove_counter", h_smooth_planks_mangrove);
        regCounter(b -> CHERRY_COUNTER = b, "cherry_counter", h_smooth_planks_cherry);
        regCounter(b -> CRIMSON_COUNTER = b, "crimson_counter", h_smooth_planks_crimson);
        regCounter(b -> WARPED_COUNTER = b, "warped_counter", h_smooth_planks_warped);
        regCounter(b -> MAPLE_COUNTER = b, "maple_counter", h_smooth_planks_maple);
        regCounter(b -> CINDER_COUNTER = b, "cinder_counter", h_smooth_planks_cinder);
        regCounter(b -> PALE_COUNTER = b, "pale_counter", h_smooth_planks_pale);
        regCounter(b -> SPICEWOOD_COUNTER = b, "spicewood_counter", h_smooth_planks_spicewood);

        // The big planks handles feed only the BIG_PLANKS stairs and vertical slabs further down.
        Supplier<class_2248> h_big_planks_oak = regPlain(BIG_PLANKS, b -> BIG_PLANKS_OAK = b, "big_planks_oak");
        Supplier<class_2248> h_big_planks_spruce = regPlain(BIG_PLANKS, b -> BIG_PLANKS_SPRUCE = b, "big_planks_spruce");
        Supplier<class_2248> h_big_planks_birch = regPlain(BIG_PLANKS, b -> BIG_PLANKS_BIRCH = b, "big_planks_birch");
        Supplier<class_2248> h_big_planks_jungle = regPlain(BIG_PLANKS, b -> BIG_PLANKS_JUNGLE = b, "big_planks_jungle");
        Supplier<class_2248> h_big_planks_acacia = regPlain(BIG_PLANKS, b -> BIG_PLANKS_ACACIA = b, "big_planks_acacia");
        Supplier<class_2248> h_big_planks_dark_oak = regPlain(BIG_PLANKS, b -> BIG_PLANKS_DARK_OAK = b, "big_planks_dark_oak");
        Supplier<class_2248> h_big_planks_mangrove = regPlain(BIG_PLANKS, b -> BIG_PLANKS_MANGROVE = b, "big_planks_mangrove");
        Supplier<class_2248> h_big_planks_cherry = regPlain(BIG_PLANKS, b -> BIG_PLANKS_CHERRY = b, "big_planks_cherry");
        Supplier<class_2248> h_big_planks_crimson = regPlain(BIG_PLANKS, b -> BIG_PLANKS_CRIMSON = b, "big_planks_crimson");
        Supplier<class_2248> h_big_planks_warped = regPlain(BIG_PLANKS, b -> BIG_PLANKS_WARPED = b, "big_planks_warped");
        Supplier<class_2248> h_big_planks_maple = regPlain(BIG_PLANKS, b -> BIG_PLANKS_MAPLE = b, "big_planks_maple");
        Supplier<class_2248> h_big_planks_cinder = regPlain(BIG_PLANKS, b -> BIG_PLANKS_CINDER = b, "big_planks_cinder");
        Supplier<class_2248> h_big_planks_pale = regPlain(BIG_PLANKS, b -> BIG_PLANKS_PALE = b, "big_planks_pale");
        Supplier<class_2248> h_big_planks_spicewood = regPlain(BIG_PLANKS, b -> BIG_PLANKS_SPICEWOOD = b, "big_planks_spicewood");
        // Plain planks exist only for cinder, maple and spicewood. Their handles feed the PLANKS
        // subtypes.
        Supplier<class_2248> h_planks_cinder = regPlain(PLANKS, b -> PLANKS_CINDER = b, "planks_cinder");
        Supplier<class_2248> h_planks_maple = regPlain(PLANKS, b -> PLANKS_MAPLE = b, "planks_maple");
        Supplier<class_2248> h_planks_spicewood = regPlain(PLANKS, b -> PLANKS_SPICEWOOD = b, "planks_spicewood");
        // The double big planks handles feed the DOUBLE_BIG_PLANKS stairs and vertical slabs.
        Supplier<class_2248> h_double_big_planks_oak = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_OAK = b, "double_big_planks_oak");
        Supplier<class_2248> h_double_big_planks_spruce = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_SPRUCE = b, "double_big_planks_spruce");
        Supplier<class_2248> h_double_big_planks_birch = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_BIRCH = b, "double_big_planks_birch");
        Supplier<class_2248> h_double_big_planks_jungle = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_JUNGLE = b, "double_big_planks_jungle");
        Supplier<class_2248> h_double_big_planks_acacia = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_ACACIA = b, "double_big_planks_acacia");
        Supplier<class_2248> h_double_big_planks_dark_oak = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_DARK_OAK = b, "double_big_planks_dark_oak");
        Supplier<class_2248> h_double_big_planks_mangrove = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_MANGROVE = b, "double_big_planks_mangrove");
        Supplier<class_2248> h_double_big_planks_cherry = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_CHERRY = b, "double_big_planks_cherry");
        Supplier<class_2248> h_double_big_planks_crimson = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_CRIMSON = b, "double_big_planks_crimson");
        Supplier<class_2248> h_double_big_planks_warped = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_WARPED = b, "double_big_planks_warped");
        Supplier<class_2248> h_double_big_planks_maple = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_MAPLE = b, "double_big_planks_maple");
        Supplier<class_2248> h_double_big_planks_cinder = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_CINDER = b, "double_big_planks_cinder");
        Supplier<class_2248> h_double_big_planks_pale = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_PALE = b, "double_big_planks_pale");
        Supplier<class_2248> h_double_big_planks_spicewood = regPlain(DOUBLE_BIG_PLANKS, b -> DOUBLE_BIG_PLANKS_SPICEWOOD = b, "double_big_planks_spicewood");
        // The zigzag blocks go into ZIGZAG_PLANKS, although they are named
        // smooth_planks_zigzag_<wood>.
        Supplier<class_2248> h_smooth_planks_zigzag_oak = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_OAK = b, "smooth_planks_zigzag_oak");
        Supplier<class_2248> h_smooth_planks_zigzag_spruce = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_SPRUCE = b, "smooth_planks_zigzag_spruce");
        Supplier<class_2248> h_smooth_planks_zigzag_birch = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_BIRCH = b, "smooth_planks_zigzag_birch");
        Supplier<class_2248> h_smooth_planks_zigzag_jungle = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_JUNGLE = b, "smooth_planks_zigzag_jungle");
        Supplier<class_2248> h_smooth_planks_zigzag_acacia = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_ACACIA = b, "smooth_planks_zigzag_acacia");
        Supplier<class_2248> h_smooth_planks_zigzag_dark_oak = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_DARK_OAK = b, "smooth_planks_zigzag_dark_oak");
        Supplier<class_2248> h_smooth_planks_zigzag_mangrove = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_MANGROVE = b, "smooth_planks_zigzag_mangrove");
        Supplier<class_2248> h_smooth_planks_zigzag_cherry = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_CHERRY = b, "smooth_planks_zigzag_cherry");
        Supplier<class_2248> h_smooth_planks_zigzag_crimson = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_CRIMSON = b, "smooth_planks_zigzag_crimson");
        Supplier<class_2248> h_smooth_planks_zigzag_warped = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_WARPED = b, "smooth_planks_zigzag_warped");
        Supplier<class_2248> h_smooth_planks_zigzag_maple = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_MAPLE = b, "smooth_planks_zigzag_maple");
        Supplier<class_2248> h_smooth_planks_zigzag_cinder = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_CINDER = b, "smooth_planks_zigzag_cinder");
        Supplier<class_2248> h_smooth_planks_zigzag_pale = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_PALE = b, "smooth_planks_zigzag_pale");
        Supplier<class_2248> h_smooth_planks_zigzag_spicewood = regPlain(ZIGZAG_PLANKS, b -> SMOOTH_PLANKS_ZIGZAG_SPICEWOOD = b, "smooth_planks_zigzag_spicewood");
        // The smooth wood handles feed the SMOOTH_WOOD_FAM stairs and vertical slabs.
        Supplier<class_2248> h_smooth_wood_oak = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_OAK = b, "smooth_wood_oak");
        Supplier<class_2248> h_smooth_wood_spruce = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_SPRUCE = b, "smooth_wood_spruce");
        Supplier<class_2248> h_smooth_wood_birch = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_BIRCH = b, "smooth_wood_birch");
        Supplier<class_2248> h_smooth_wood_jungle = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_JUNGLE = b, "smooth_wood_jungle");
        Supplier<class_2248> h_smooth_wood_acacia = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_ACACIA = b, "smooth_wood_acacia");
        Supplier<class_2248> h_smooth_wood_dark_oak = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_DARK_OAK = b, "smooth_wood_dark_oak");
        Supplier<class_2248> h_smooth_wood_mangrove = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_MANGROVE = b, "smooth_wood_mangrove");
        Supplier<class_2248> h_smooth_wood_cherry = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_CHERRY = b, "smooth_wood_cherry");
        Supplier<class_2248> h_smooth_wood_crimson = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_CRIMSON = b, "smooth_wood_crimson");
        Supplier<class_2248> h_smooth_wood_warped = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_WARPED = b, "smooth_wood_warped");
        Supplier<class_2248> h_smooth_wood_maple = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_MAPLE = b, "smooth_wood_maple");
        Supplier<class_2248> h_smooth_wood_cinder = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_CINDER = b, "smooth_wood_cinder");
        Supplier<class_2248> h_smooth_wood_pale = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_PALE = b, "smooth_wood_pale");
        Supplier<class_2248> h_smooth_wood_spicewood = regPlain(SMOOTH_WOOD, b -> SMOOTH_WOOD_SPICEWOOD = b, "smooth_wood_spicewood");
        // The tiled planks handles feed the TILED_PLANKS_FAM stairs and vertical slabs. After this
        // block every base family is registered, so all subtype factories below have their
        // handles.
        Supplier<class_2248> h_tiled_planks_oak = regPlain(TILED_PLANKS, b -> TILED_PLANKS_OAK = b, "tiled_planks_oak");
        Supplier<class_2248> h_tiled_planks_spruce = regPlain(TILED_PLANKS, b -> TILED_PLANKS_SPRUCE = b, "tiled_planks_spruce");
        Supplier<class_2248> h_tiled_planks_birch = regPlain(TILED_PLANKS, b -> TILED_PLANKS_BIRCH = b, "tiled_planks_birch");
        Supplier<class_2248> h_tiled_planks_jungle = regPlain(TILED_PLANKS, b -> TILED_PLANKS_JUNGLE = b, "tiled_planks_jungle");
        Supplier<class_2248> h_tiled_planks_acacia = regPlain(TILED_PLANKS, b -> TILED_PLANKS_ACACIA = b, "tiled_planks_acacia");
        Supplier<class_2248> h_tiled_planks_dark_oak = regPlain(TILED_PLANKS, b -> TILED_PLANKS_DARK_OAK = b, "tiled_planks_dark_oak");
        Supplier<class_2248> h_tiled_planks_mangrove = regPlain(TILED_PLANKS, b -> TILED_PLANKS_MANGROVE = b, "tiled_planks_mangrove");
        Supplier<class_2248> h_tiled_planks_cherry = regPlain(TILED_PLANKS, b -> TILED_PLANKS_CHERRY = b, "tiled_planks_cherry");
        Supplier<class_2248> h_tiled_planks_crimson = regPlain(TILED_PLANKS, b -> TILED_PLANKS_CRIMSON = b, "tiled_planks_crimson");
        Supplier<class_2248> h_tiled_planks_warped = regPlain(TILED_PLANKS, b -> TILED_PLANKS_WARPED = b, "tiled_planks_warped");
        Supplier<class_2248> h_tiled_planks_maple = regPlain(TILED_PLANKS, b -> TILED_PLANKS_MAPLE = b, "tiled_planks_maple");
        Supplier<class_2248> h_tiled_planks_cinder = regPlain(TILED_PLANKS, b -> TILED_PLANKS_CINDER = b, "tiled_planks_cinder");
        Supplier<class_2248> h_tiled_planks_pale = regPlain(TILED_PLANKS, b -> TILED_PLANKS_PALE = b, "tiled_planks_pale");
        Supplier<class_2248> h_tiled_planks_spicewood = regPlain(TILED_PLANKS, b -> TILED_PLANKS_SPICEWOOD = b, "tiled_planks_spicewood");
        // ── Slabs / Stairs / Vertical Slabs families ─────────────────
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_OAK_SLAB = b, "big_planks_oak_slab");
        // For each wood the slab call takes no handle, while the stairs and the vertical slab
        // share the big planks handle of that wood.
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_OAK_STAIRS = b, "big_planks_oak_stairs", h_big_planks_oak);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_OAK_VERTICAL_SLAB = b, "big_planks_oak_vertical_slab", h_big_planks_oak);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_SPRUCE_SLAB = b, "big_planks_spruce_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_SPRUCE_STAIRS = b, "big_planks_spruce_stairs", h_big_planks_spruce);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_SPRUCE_VERTICAL_SLAB = b, "big_planks_spruce_vertical_slab", h_big_planks_spruce);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_BIRCH_SLAB = b, "big_planks_birch_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_BIRCH_STAIRS = b, "big_planks_birch_stairs", h_big_planks_birch);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_BIRCH_VERTICAL_SLAB = b, "big_planks_birch_vertical_slab", h_big_planks_birch);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_JUNGLE_SLAB = b, "big_planks_jungle_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_JUNGLE_STAIRS = b, "big_planks_jungle_stairs", h_big_planks_jungle);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_JUNGLE_VERTICAL_SLAB = b, "big_planks_jungle_vertical_slab", h_big_planks_jungle);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_ACACIA_SLAB = b, "big_planks_acacia_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_ACACIA_STAIRS = b, "big_planks_acacia_stairs", h_big_planks_acacia);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_ACACIA_VERTICAL_SLAB = b, "big_planks_acacia_vertical_slab", h_big_planks_acacia);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_DARK_OAK_SLAB = b, "big_planks_dark_oak_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_DARK_OAK_STAIRS = b, "big_planks_dark_oak_stairs", h_big_planks_dark_oak);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_DARK_OAK_VERTICAL_SLAB = b, "big_planks_dark_oak_vertical_slab", h_big_planks_dark_oak);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_MANGROVE_SLAB = b, "big_planks_mangrove_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_MANGROVE_STAIRS = b, "big_planks_mangrove_stairs", h_big_planks_mangrove);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_MANGROVE_VERTICAL_SLAB = b, "big_planks_mangrove_vertical_slab", h_big_planks_mangrove);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_CHERRY_SLAB = b, "big_planks_cherry_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_CHERRY_STAIRS = b, "big_planks_cherry_stairs", h_big_planks_cherry);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_CHERRY_VERTICAL_SLAB = b, "big_planks_cherry_vertical_slab", h_big_planks_cherry);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_CRIMSON_SLAB = b, "big_planks_crimson_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_CRIMSON_STAIRS = b, "big_planks_crimson_stairs", h_big_planks_crimson);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_CRIMSON_VERTICAL_SLAB = b, "big_planks_crimson_vertical_slab", h_big_planks_crimson);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_WARPED_SLAB = b, "big_planks_warped_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_WARPED_STAIRS = b, "big_planks_warped_stairs", h_big_planks_warped);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_WARPED_VERTICAL_SLAB = b, "big_planks_warped_vertical_slab", h_big_planks_warped);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_MAPLE_SLAB = b, "big_planks_maple_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_MAPLE_STAIRS = b, "big_planks_maple_stairs", h_big_planks_maple);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_MAPLE_VERTICAL_SLAB = b, "big_planks_maple_vertical_slab", h_big_planks_maple);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_CINDER_SLAB = b, "big_planks_cinder_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_CINDER_STAIRS = b, "big_planks_cinder_stairs", h_big_planks_cinder);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_CINDER_VERTICAL_SLAB = b, "big_planks_cinder_vertical_slab", h_big_planks_cinder);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_PALE_SLAB = b, "big_planks_pale_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_PALE_STAIRS = b, "big_planks_pale_stairs", h_big_planks_pale);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_PALE_VERTICAL_SLAB = b, "big_planks_pale_vertical_slab", h_big_planks_pale);
        regSlab(BIG_PLANKS_SLABS, b -> BIG_PLANKS_SPICEWOOD_SLAB = b, "big_planks_spicewood_slab");
        regStairs(BIG_PLANKS_STAIRS, b -> BIG_PLANKS_SPICEWOOD_STAIRS = b, "big_planks_spicewood_stairs", h_big_planks_spicewood);
        regVerticalSlab(BIG_PLANKS_VERTICAL_SLABS, b -> BIG_PLANKS_SPICEWOOD_VERTICAL_SLAB = b, "big_planks_spicewood_vertical_slab", h_big_planks_spicewood);

        // The double big planks follow the same triple pattern, slab first.
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_OAK_SLAB = b, "double_big_planks_oak_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_OAK_STAIRS = b, "double_big_planks_oak_stairs", h_double_big_planks_oak);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_OAK_VERTICAL_SLAB = b, "double_big_planks_oak_vertical_slab", h_double_big_planks_oak);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_SPRUCE_SLAB = b, "double_big_planks_spruce_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_SPRUCE_STAIRS = b, "double_big_planks_spruce_stairs", h_double_big_planks_spruce);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_SPRUCE_VERTICAL_SLAB = b, "double_big_planks_spruce_vertical_slab", h_double_big_planks_spruce);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_BIRCH_SLAB = b, "double_big_planks_birch_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_BIRCH_STAIRS = b, "double_big_planks_birch_stairs", h_double_big_planks_birch);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_BIRCH_VERTICAL_SLAB = b, "double_big_planks_birch_vertical_slab", h_double_big_planks_birch);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_JUNGLE_SLAB = b, "double_big_planks_jungle_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_JUNGLE_STAIRS = b, "double_big_planks_jungle_stairs", h_double_big_planks_jungle);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_JUNGLE_VERTICAL_SLAB = b, "double_big_planks_jungle_vertical_slab", h_double_big_planks_jungle);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_ACACIA_SLAB = b, "double_big_planks_acacia_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_ACACIA_STAIRS = b, "double_big_planks_acacia_stairs", h_double_big_planks_acacia);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_ACACIA_VERTICAL_SLAB = b, "double_big_planks_acacia_vertical_slab", h_double_big_planks_acacia);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_DARK_OAK_SLAB = b, "double_big_planks_dark_oak_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_DARK_OAK_STAIRS = b, "double_big_planks_dark_oak_stairs", h_double_big_planks_dark_oak);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_DARK_OAK_VERTICAL_SLAB = b, "double_big_planks_dark_oak_vertical_slab", h_double_big_planks_dark_oak);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_MANGROVE_SLAB = b, "double_big_planks_mangrove_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_MANGROVE_STAIRS = b, "double_big_planks_mangrove_stairs", h_double_big_planks_mangrove);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_MANGROVE_VERTICAL_SLAB = b, "double_big_planks_mangrove_vertical_slab", h_double_big_planks_mangrove);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_CHERRY_SLAB = b, "double_big_planks_cherry_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_CHERRY_STAIRS = b, "double_big_planks_cherry_stairs", h_double_big_planks_cherry);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_CHERRY_VERTICAL_SLAB = b, "double_big_planks_cherry_vertical_slab", h_double_big_planks_cherry);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_CRIMSON_SLAB = b, "double_big_planks_crimson_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_CRIMSON_STAIRS = b, "double_big_planks_crimson_stairs", h_double_big_planks_crimson);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_CRIMSON_VERTICAL_SLAB = b, "double_big_planks_crimson_vertical_slab", h_double_big_planks_crimson);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_WARPED_SLAB = b, "double_big_planks_warped_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_WARPED_STAIRS = b, "double_big_planks_warped_stairs", h_double_big_planks_warped);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_WARPED_VERTICAL_SLAB = b, "double_big_planks_warped_vertical_slab", h_double_big_planks_warped);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_MAPLE_SLAB = b, "double_big_planks_maple_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_MAPLE_STAIRS = b, "double_big_planks_maple_stairs", h_double_big_planks_maple);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_MAPLE_VERTICAL_SLAB = b, "double_big_planks_maple_vertical_slab", h_double_big_planks_maple);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_CINDER_SLAB = b, "double_big_planks_cinder_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_CINDER_STAIRS = b, "double_big_planks_cinder_stairs", h_double_big_planks_cinder);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_CINDER_VERTICAL_SLAB = b, "double_big_planks_cinder_vertical_slab", h_double_big_planks_cinder);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_PALE_SLAB = b, "double_big_planks_pale_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_PALE_STAIRS = b, "double_big_planks_pale_stairs", h_double_big_planks_pale);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_PALE_VERTICAL_SLAB = b, "double_big_planks_pale_vertical_slab", h_double_big_planks_pale);
        regSlab(DOUBLE_BIG_PLANKS_SLABS, b -> DOUBLE_BIG_PLANKS_SPICEWOOD_SLAB = b, "double_big_planks_spicewood_slab");
        regStairs(DOUBLE_BIG_PLANKS_STAIRS, b -> DOUBLE_BIG_PLANKS_SPICEWOOD_STAIRS = b, "double_big_planks_spicewood_stairs", h_double_big_planks_spicewood);
        regVerticalSlab(DOUBLE_BIG_PLANKS_VERTICAL_SLABS, b -> DOUBLE_BIG_PLANKS_SPICEWOOD_VERTICAL_SLAB = b, "double_big_planks_spicewood_vertical_slab", h_double_big_planks_spicewood);

        // Zigzag subtypes are registered with the smooth_planks_zigzag prefix but stored in
        // ZIGZAG_PLANKS_* fields and lists.
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_OAK_SLAB = b, "smooth_planks_zigzag_oak_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_OAK_STAIRS = b, "smooth_planks_zigzag_oak_stairs", h_smooth_planks_zigzag_oak);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_OAK_VERTICAL_SLAB = b, "smooth_planks_zigzag_oak_vertical_slab", h_smooth_planks_zigzag_oak);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_SPRUCE_SLAB = b, "smooth_planks_zigzag_spruce_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_SPRUCE_STAIRS = b, "smooth_planks_zigzag_spruce_stairs", h_smooth_planks_zigzag_spruce);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_SPRUCE_VERTICAL_SLAB = b, "smooth_planks_zigzag_spruce_vertical_slab", h_smooth_planks_zigzag_spruce);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_BIRCH_SLAB = b, "smooth_planks_zigzag_birch_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_BIRCH_STAIRS = b, "smooth_planks_zigzag_birch_stairs", h_smooth_planks_zigzag_birch);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_BIRCH_VERTICAL_SLAB = b, "smooth_planks_zigzag_birch_vertical_slab", h_smooth_planks_zigzag_birch);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_JUNGLE_SLAB = b, "smooth_planks_zigzag_jungle_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_JUNGLE_STAIRS = b, "smooth_planks_zigzag_jungle_stairs", h_smooth_planks_zigzag_jungle);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_JUNGLE_VERTICAL_SLAB = b, "smooth_planks_zigzag_jungle_vertical_slab", h_smooth_planks_zigzag_jungle);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_ACACIA_SLAB = b, "smooth_planks_zigzag_acacia_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_ACACIA_STAIRS = b, "smooth_planks_zigzag_acacia_stairs", h_smooth_planks_zigzag_acacia);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_ACACIA_VERTICAL_SLAB = b, "smooth_planks_zigzag_acacia_vertical_slab", h_smooth_planks_zigzag_acacia);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_DARK_OAK_SLAB = b, "smooth_planks_zigzag_dark_oak_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_DARK_OAK_STAIRS = b, "smooth_planks_zigzag_dark_oak_stairs", h_smooth_planks_zigzag_dark_oak);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_DARK_OAK_VERTICAL_SLAB = b, "smooth_planks_zigzag_dark_oak_vertical_slab", h_smooth_planks_zigzag_dark_oak);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_MANGROVE_SLAB = b, "smooth_planks_zigzag_mangrove_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_MANGROVE_STAIRS = b, "smooth_planks_zigzag_mangrove_stairs", h_smooth_planks_zigzag_mangrove);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_MANGROVE_VERTICAL_SLAB = b, "smooth_planks_zigzag_mangrove_vertical_slab", h_smooth_planks_zigzag_mangrove);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_CHERRY_SLAB = b, "smooth_planks_zigzag_cherry_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_CHERRY_STAIRS = b, "smooth_planks_zigzag_cherry_stairs", h_smooth_planks_zigzag_cherry);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_CHERRY_VERTICAL_SLAB = b, "smooth_planks_zigzag_cherry_vertical_slab", h_smooth_planks_zigzag_cherry);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_CRIMSON_SLAB = b, "smooth_planks_zigzag_crimson_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_CRIMSON_STAIRS = b, "smooth_planks_zigzag_crimson_stairs", h_smooth_planks_zigzag_crimson);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_CRIMSON_VERTICAL_SLAB = b, "smooth_planks_zigzag_crimson_vertical_slab", h_smooth_planks_zigzag_crimson);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_WARPED_SLAB = b, "smooth_planks_zigzag_warped_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_WARPED_STAIRS = b, "smooth_planks_zigzag_warped_stairs", h_smooth_planks_zigzag_warped);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_WARPED_VERTICAL_SLAB = b, "smooth_planks_zigzag_warped_vertical_slab", h_smooth_planks_zigzag_warped);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_MAPLE_SLAB = b, "smooth_planks_zigzag_maple_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_MAPLE_STAIRS = b, "smooth_planks_zigzag_maple_stairs", h_smooth_planks_zigzag_maple);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_MAPLE_VERTICAL_SLAB = b, "smooth_planks_zigzag_maple_vertical_slab", h_smooth_planks_zigzag_maple);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_CINDER_SLAB = b, "smooth_planks_zigzag_cinder_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_CINDER_STAIRS = b, "smooth_planks_zigzag_cinder_stairs", h_smooth_planks_zigzag_cinder);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_CINDER_VERTICAL_SLAB = b, "smooth_planks_zigzag_cinder_vertical_slab", h_smooth_planks_zigzag_cinder);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_PALE_SLAB = b, "smooth_planks_zigzag_pale_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_PALE_STAIRS = b, "smooth_planks_zigzag_pale_stairs", h_smooth_planks_zigzag_pale);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_PALE_VERTICAL_SLAB = b, "smooth_planks_zigzag_pale_vertical_slab", h_smooth_planks_zigzag_pale);
        regSlab(ZIGZAG_PLANKS_SLABS, b -> ZIGZAG_PLANKS_SPICEWOOD_SLAB = b, "smooth_planks_zigzag_spicewood_slab");
        regStairs(ZIGZAG_PLANKS_STAIRS, b -> ZIGZAG_PLANKS_SPICEWOOD_STAIRS = b, "smooth_planks_zigzag_spicewood_stairs", h_smooth_planks_zigzag_spicewood);
        regVerticalSlab(ZIGZAG_PLANKS_VERTICAL_SLABS, b -> ZIGZAG_PLANKS_SPICEWOOD_VERTICAL_SLAB = b, "smooth_planks_zigzag_spicewood_vertical_slab", h_smooth_planks_zigzag_spicewood);

        // Smooth wood subtypes: the registered names lack FAM, while the fields and lists carry
        // it.
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_OAK_SLAB = b, "smooth_wood_oak_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_OAK_STAIRS = b, "smooth_wood_oak_stairs", h_smooth_wood_oak);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_OAK_VERTICAL_SLAB = b, "smooth_wood_oak_vertical_slab", h_smooth_wood_oak);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_SPRUCE_SLAB = b, "smooth_wood_spruce_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_SPRUCE_STAIRS = b, "smooth_wood_spruce_stairs", h_smooth_wood_spruce);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_SPRUCE_VERTICAL_SLAB = b, "smooth_wood_spruce_vertical_slab", h_smooth_wood_spruce);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_BIRCH_SLAB = b, "smooth_wood_birch_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_BIRCH_STAIRS = b, "smooth_wood_birch_stairs", h_smooth_wood_birch);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_BIRCH_VERTICAL_SLAB = b, "smooth_wood_birch_vertical_slab", h_smooth_wood_birch);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_JUNGLE_SLAB = b, "smooth_wood_jungle_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_JUNGLE_STAIRS = b, "smooth_wood_jungle_stairs", h_smooth_wood_jungle);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_JUNGLE_VERTICAL_SLAB = b, "smooth_wood_jungle_vertical_slab", h_smooth_wood_jungle);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_ACACIA_SLAB = b, "smooth_wood_acacia_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_ACACIA_STAIRS = b, "smooth_wood_acacia_stairs", h_smooth_wood_acacia);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_ACACIA_VERTICAL_SLAB = b, "smooth_wood_acacia_vertical_slab", h_smooth_wood_acacia);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_DARK_OAK_SLAB = b, "smooth_wood_dark_oak_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_DARK_OAK_STAIRS = b, "smooth_wood_dark_oak_stairs", h_smooth_wood_dark_oak);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_DARK_OAK_VERTICAL_SLAB = b, "smooth_wood_dark_oak_vertical_slab", h_smooth_wood_dark_oak);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_MANGROVE_SLAB = b, "smooth_wood_mangrove_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_MANGROVE_STAIRS = b, "smooth_wood_mangrove_stairs", h_smooth_wood_mangrove);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_MANGROVE_VERTICAL_SLAB = b, "smooth_wood_mangrove_vertical_slab", h_smooth_wood_mangrove);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_CHERRY_SLAB = b, "smooth_wood_cherry_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_CHERRY_STAIRS = b, "smooth_wood_cherry_stairs", h_smooth_wood_cherry);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_CHERRY_VERTICAL_SLAB = b, "smooth_wood_cherry_vertical_slab", h_smooth_wood_cherry);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_CRIMSON_SLAB = b, "smooth_wood_crimson_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_CRIMSON_STAIRS = b, "smooth_wood_crimson_stairs", h_smooth_wood_crimson);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_CRIMSON_VERTICAL_SLAB = b, "smooth_wood_crimson_vertical_slab", h_smooth_wood_crimson);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_WARPED_SLAB = b, "smooth_wood_warped_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_WARPED_STAIRS = b, "smooth_wood_warped_stairs", h_smooth_wood_warped);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_WARPED_VERTICAL_SLAB = b, "smooth_wood_warped_vertical_slab", h_smooth_wood_warped);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_MAPLE_SLAB = b, "smooth_wood_maple_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_MAPLE_STAIRS = b, "smooth_wood_maple_stairs", h_smooth_wood_maple);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_MAPLE_VERTICAL_SLAB = b, "smooth_wood_maple_vertical_slab", h_smooth_wood_maple);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_CINDER_SLAB = b, "smooth_wood_cinder_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_CINDER_STAIRS = b, "smooth_wood_cinder_stairs", h_smooth_wood_cinder);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_CINDER_VERTICAL_SLAB = b, "smooth_wood_cinder_vertical_slab", h_smooth_wood_cinder);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_PALE_SLAB = b, "smooth_wood_pale_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_PALE_STAIRS = b, "smooth_wood_pale_stairs", h_smooth_wood_pale);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_PALE_VERTICAL_SLAB = b, "smooth_wood_pale_vertical_slab", h_smooth_wood_pale);
        regSlab(SMOOTH_WOOD_FAM_SLABS, b -> SMOOTH_WOOD_FAM_SPICEWOOD_SLAB = b, "smooth_wood_spicewood_slab");
        regStairs(SMOOTH_WOOD_FAM_STAIRS, b -> SMOOTH_WOOD_FAM_SPICEWOOD_STAIRS = b, "smooth_wood_spicewood_stairs", h_smooth_wood_spicewood);
        regVerticalSlab(SMOOTH_WOOD_FAM_VERTICAL_SLABS, b -> SMOOTH_WOOD_FAM_SPICEWOOD_VERTICAL_SLAB = b, "smooth_wood_spicewood_vertical_slab", h_smooth_wood_spicewood);

        // Tiled planks subtypes follow the same naming split as the smooth wood ones.
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_OAK_SLAB = b, "tiled_planks_oak_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_OAK_STAIRS = b, "tiled_planks_oak_stairs", h_tiled_planks_oak);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_OAK_VERTICAL_SLAB = b, "tiled_planks_oak_vertical_slab", h_tiled_planks_oak);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_SPRUCE_SLAB = b, "tiled_planks_spruce_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_SPRUCE_STAIRS = b, "tiled_planks_spruce_stairs", h_tiled_planks_spruce);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_SPRUCE_VERTICAL_SLAB = b, "tiled_planks_spruce_vertical_slab", h_tiled_planks_spruce);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_BIRCH_SLAB = b, "tiled_planks_birch_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_BIRCH_STAIRS = b, "tiled_planks_birch_stairs", h_tiled_planks_birch);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_BIRCH_VERTICAL_SLAB = b, "tiled_planks_birch_vertical_slab", h_tiled_planks_birch);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_JUNGLE_SLAB = b, "tiled_planks_jungle_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_JUNGLE_STAIRS = b, "tiled_planks_jungle_stairs", h_tiled_planks_jungle);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_JUNGLE_VERTICAL_SLAB = b, "tiled_planks_jungle_vertical_slab", h_tiled_planks_jungle);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_ACACIA_SLAB = b, "tiled_planks_acacia_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_ACACIA_STAIRS = b, "tiled_planks_acacia_stairs", h_tiled_planks_acacia);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_ACACIA_VERTICAL_SLAB = b, "tiled_planks_acacia_vertical_slab", h_tiled_planks_acacia);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_DARK_OAK_SLAB = b, "tiled_planks_dark_oak_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_DARK_OAK_STAIRS = b, "tiled_planks_dark_oak_stairs", h_tiled_planks_dark_oak);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_DARK_OAK_VERTICAL_SLAB = b, "tiled_planks_dark_oak_vertical_slab", h_tiled_planks_dark_oak);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_MANGROVE_SLAB = b, "tiled_planks_mangrove_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_MANGROVE_STAIRS = b, "tiled_planks_mangrove_stairs", h_tiled_planks_mangrove);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_MANGROVE_VERTICAL_SLAB = b, "tiled_planks_mangrove_vertical_slab", h_tiled_planks_mangrove);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_CHERRY_SLAB = b, "tiled_planks_cherry_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_CHERRY_STAIRS = b, "tiled_planks_cherry_stairs", h_tiled_planks_cherry);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_CHERRY_VERTICAL_SLAB = b, "tiled_planks_cherry_vertical_slab", h_tiled_planks_cherry);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_CRIMSON_SLAB = b, "tiled_planks_crimson_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_CRIMSON_STAIRS = b, "tiled_planks_crimson_stairs", h_tiled_planks_crimson);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_CRIMSON_VERTICAL_SLAB = b, "tiled_planks_crimson_vertical_slab", h_tiled_planks_crimson);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_WARPED_SLAB = b, "tiled_planks_warped_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_WARPED_STAIRS = b, "tiled_planks_warped_stairs", h_tiled_planks_warped);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_WARPED_VERTICAL_SLAB = b, "tiled_planks_warped_vertical_slab", h_tiled_planks_warped);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_MAPLE_SLAB = b, "tiled_planks_maple_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_MAPLE_STAIRS = b, "tiled_planks_maple_stairs", h_tiled_planks_maple);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_MAPLE_VERTICAL_SLAB = b, "tiled_planks_maple_vertical_slab", h_tiled_planks_maple);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_CINDER_SLAB = b, "tiled_planks_cinder_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_CINDER_STAIRS = b, "tiled_planks_cinder_stairs", h_tiled_planks_cinder);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_CINDER_VERTICAL_SLAB = b, "tiled_planks_cinder_vertical_slab", h_tiled_planks_cinder);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_PALE_SLAB = b, "tiled_planks_pale_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_PALE_STAIRS = b, "tiled_planks_pale_stairs", h_tiled_planks_pale);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_PALE_VERTICAL_SLAB = b, "tiled_planks_pale_vertical_slab", h_tiled_planks_pale);
        regSlab(TILED_PLANKS_FAM_SLABS, b -> TILED_PLANKS_FAM_SPICEWOOD_SLAB = b, "tiled_planks_spicewood_slab");
        regStairs(TILED_PLANKS_FAM_STAIRS, b -> TILED_PLANKS_FAM_SPICEWOOD_STAIRS = b, "tiled_planks_spicewood_stairs", h_tiled_planks_spicewood);
        regVerticalSlab(TILED_PLANKS_FAM_VERTICAL_SLABS, b -> TILED_PLANKS_FAM_SPICEWOOD_VERTICAL_SLAB = b, "tiled_planks_spicewood_vertical_slab", h_tiled_planks_spicewood);

        // Planks families (cinder, maple, spicewood)
        regSlab(PLANKS_SLABS, b -> PLANKS_CINDER_SLAB = b, "planks_cinder_slab");
        // Only three woods here, so each PLANKS subtype list ends with three entries, cinder
        // first.
        regStairs(PLANKS_STAIRS, b -> PLANKS_CINDER_STAIRS = b, "planks_cinder_stairs", h_planks_cinder);
        regVerticalSlab(PLANKS_VERTICAL_SLABS, b -> PLANKS_CINDER_VERTICAL_SLAB = b, "planks_cinder_vertical_slab", h_planks_cinder);
        regSlab(PLANKS_SLABS, b -> PLANKS_MAPLE_SLAB = b, "planks_maple_slab");
        regStairs(PLANKS_STAIRS, b -> PLANKS_MAPLE_STAIRS = b, "planks_maple_stairs", h_planks_maple);
        regVerticalSlab(PLANKS_VERTICAL_SLABS, b -> PLANKS_MAPLE_VERTICAL_SLAB = b, "planks_maple_vertical_slab", h_planks_maple);
        regSlab(PLANKS_SLABS, b -> PLANKS_SPICEWOOD_SLAB = b, "planks_spicewood_slab");
        regStairs(PLANKS_STAIRS, b -> PLANKS_SPICEWOOD_STAIRS = b, "planks_spicewood_stairs", h_planks_spicewood);
        regVerticalSlab(PLANKS_VERTICAL_SLABS, b -> PLANKS_SPICEWOOD_VERTICAL_SLAB = b, "planks_spicewood_vertical_slab", h_planks_spicewood);

        // ── Table families ────────────────────────────────────────────
        regTable(b -> OAK_TABLE = b, "oak_table");
        // Tables are registered with no base block. Bamboo comes between warped and maple, which
        // gives TABLES fifteen entries.
        regTable(b -> SPRUCE_TABLE = b, "spruce_table");
        regTable(b -> BIRCH_TABLE = b, "birch_table");
        regTable(b -> JUNGLE_TABLE = b, "jungle_table");
        regTable(b -> ACACIA_TABLE = b, "acacia_table");
        regTable(b -> DARK_OAK_TABLE = b, "dark_oak_table");
        regTable(b -> MANGROVE_TABLE = b, "mangrove_table");
        regTable(b -> CHERRY_TABLE = b, "cherry_table");
        regTable(b -> CRIMSON_TABLE = b, "crimson_table");
        regTable(b -> WARPED_TABLE = b, "warped_table");
        // The bamboo table lands at index 10 of TABLES.
        regTable(b -> BAMBOO_TABLE = b, "bamboo_table");
        regTable(b -> MAPLE_TABLE = b, "maple_table");
        regTable(b -> CINDER_TABLE = b, "cinder_table");
        regTable(b -> PALE_TABLE = b, "pale_table");
        regTable(b -> SPICEWOOD_TABLE = b, "spicewood_table");

        // ── Horizontal Slab families ──────────────────────────────────
        regSlab(SLABS, b -> OAK_SLAB = b, "oak_slab");
        // These slabs use regSlab like the family slabs; only the target list differs.
        regSlab(SLABS, b -> SPRUCE_SLAB = b, "spruce_slab");
        regSlab(SLABS, b -> BIRCH_SLAB = b, "birch_slab");
        regSlab(SLABS, b -> JUNGLE_SLAB = b, "jungle_slab");
        regSlab(SLABS, b -> ACACIA_SLAB = b, "acacia_slab");
        regSlab(SLABS, b -> DARK_OAK_SLAB = b, "dark_oak_slab");
        regSlab(SLABS, b -> MANGROVE_SLAB = b, "mangrove_slab");
        regSlab(SLABS, b -> CHERRY_SLAB = b, "cherry_slab");
        regSlab(SLABS, b -> CRIMSON_SLAB = b, "crimson_slab");
        regSlab(SLABS, b -> WARPED_SLAB = b, "warped_slab");
        // The bamboo slab is index 10 of SLABS, matching the bamboo table's index in TABLES.
        regSlab(SLABS, b -> BAMBOO_SLAB = b, "bamboo_slab");
        regSlab(SLABS, b -> MAPLE_SLAB = b, "maple_slab");
        regSlab(SLABS, b -> CINDER_SLAB = b, "cinder_slab");
        regSlab(SLABS, b -> PALE_SLAB = b, "pale_slab");
        regSlab(SLABS, b -> SPICEWOOD_SLAB = b, "spicewood_slab");

        // Stairs
        regStairs(STAIRS, b -> OAK_STAIRS = b, "oak_stairs", class_2246.field_10161);
        // The eleven vanilla-wood stairs pass class_2246 fields directly, which selects the
        // class_2248 overload. Each field is read at this call.
        regStairs(STAIRS, b -> SPRUCE_STAIRS = b, "spruce_stairs", class_2246.field_9975);
        regStairs(STAIRS, b -> BIRCH_STAIRS = b, "birch_stairs", class_2246.field_10148);
        regStairs(STAIRS, b -> JUNGLE_STAIRS = b, "jungle_stairs", class_2246.field_10334);
        regStairs(STAIRS, b -> ACACIA_STAIRS = b, "acacia_stairs", class_2246.field_10218);
        regStairs(STAIRS, b -> DARK_OAK_STAIRS = b, "dark_oak_stairs", class_2246.field_10075);
        regStairs(STAIRS, b -> MANGROVE_STAIRS = b, "mangrove_stairs", class_2246.field_37577);
        regStairs(STAIRS, b -> CHERRY_STAIRS = b, "cherry_stairs", class_2246.field_42751);
        regStairs(STAIRS, b -> CRIMSON_STAIRS = b, "crimson_stairs", class_2246.field_22126);
        regStairs(STAIRS, b -> WARPED_STAIRS = b, "warped_stairs", class_2246.field_22127);
        regStairs(STAIRS, b -> BAMBOO_STAIRS = b, "bamboo_stairs", class_2246.field_40294);
        // From maple on, the stairs pass smooth planks handles and so select the Supplier
        // overload. Their parent is fetched when the factory runs.
        regStairs(STAIRS, b -> MAPLE_STAIRS = b, "maple_stairs", h_smooth_planks_maple);
        regStairs(STAIRS, b -> CINDER_STAIRS = b, "cinder_stairs", h_smooth_planks_cinder);
        regStairs(STAIRS, b -> PALE_STAIRS = b, "pale_stairs", h_smooth_planks_pale);
        regStairs(STAIRS, b -> SPICEWOOD_STAIRS = b, "spicewood_stairs", h_smooth_planks_spicewood);

        // Vertical slabs for the vanilla woods use smooth planks handles, unlike their stairs,
        // which use class_2246 fields.
        regVerticalSlab(VERTICAL_SLABS, b -> OAK_VERTICAL_SLAB = b, "oak_vertical_slab", h_smooth_planks_oak);
        regVerticalSlab(VERTICAL_SLABS, b -> SPRUCE_VERTICAL_SLAB = b, "spruce_vertical_slab", h_smooth_planks_spruce);
        regVerticalSlab(VERTICAL_SLABS, b -> BIRCH_VERTICAL_SLAB = b, "birch_vertical_slab", h_smooth_planks_birch);
        regVerticalSlab(VERTICAL_SLABS, b -> JUNGLE_VERTICAL_SLAB = b, "jungle_vertical_slab", h_smooth_planks_jungle);
        regVerticalSlab(VERTICAL_SLABS, b -> ACACIA_VERTICAL_SLAB = b, "acacia_vertical_slab", h_smooth_planks_acacia);
        regVerticalSlab(VERTICAL_SLABS, b -> DARK_OAK_VERTICAL_SLAB = b, "dark_oak_vertical_slab", h_smooth_planks_dark_oak);
        regVerticalSlab(VERTICAL_SLABS, b -> MANGROVE_VERTICAL_SLAB = b, "mangrove_vertical_slab", h_smooth_planks_mangrove);
        regVerticalSlab(VERTICAL_SLABS, b -> CHERRY_VERTICAL_SLAB = b, "cherry_vertical_slab", h_smooth_planks_cherry);
        regVerticalSlab(VERTICAL_SLABS, b -> CRIMSON_VERTICAL_SLAB = b, "crimson_vertical_slab", h_smooth_planks_crimson);
        regVerticalSlab(VERTICAL_SLABS, b -> WARPED_VERTICAL_SLAB = b, "warped_vertical_slab", h_smooth_planks_warped);
        // Bamboo is the one vertical slab built from a class_2246 field, the same one the bamboo
        // stairs use, through the class_2248 overload.
        regVerticalSlab(VERTICAL_SLABS, b -> BAMBOO_VERTICAL_SLAB = b, "bamboo_vertical_slab", class_2246.field_40294);
        regVerticalSlab(VERTICAL_SLABS, b -> MAPLE_VERTICAL_SLAB = b, "maple_vertical_slab", h_smooth_planks_maple);
        regVerticalSlab(VERTICAL_SLABS, b -> CINDER_VERTICAL_SLAB = b, "cinder_vertical_slab", h_smooth_planks_cinder);
        regVerticalSlab(VERTICAL_SLABS, b -> PALE_VERTICAL_SLAB = b, "pale_vertical_slab", h_smooth_planks_pale);
        regVerticalSlab(VERTICAL_SLABS, b -> SPICEWOOD_VERTICAL_SLAB = b, "spicewood_vertical_slab", h_smooth_planks_spicewood);

        // ── Furniture — Chair ─────────────────────────────────────
        regChair(b -> OAK_CHAIR = b, "oak_chair");
        // Fifteen chairs, bamboo included.
        regChair(b -> SPRUCE_CHAIR = b, "spruce_chair");
        regChair(b -> BIRCH_CHAIR = b, "birch_chair");
        regChair(b -> JUNGLE_CHAIR = b, "jungle_chair");
        regChair(b -> ACACIA_CHAIR = b, "acacia_chair");
        regChair(b -> DARK_OAK_CHAIR = b, "dark_oak_chair");
        regChair(b -> MANGROVE_CHAIR = b, "mangrove_chair");
        regChair(b -> CHERRY_CHAIR = b, "cherry_chair");
        regChair(b -> CRIMSON_CHAIR = b, "crimson_chair");
        regChair(b -> WARPED_CHAIR = b, "warped_chair");
        // The bamboo chair is index 10, so chair and stool indices diverge from here on.
        regChair(b -> BAMBOO_CHAIR = b, "bamboo_chair");
        regChair(b -> MAPLE_CHAIR = b, "maple_chair");
        regChair(b -> CINDER_CHAIR = b, "cinder_chair");
        regChair(b -> PALE_CHAIR = b, "pale_chair");
        regChair(b -> SPICEWOOD_CHAIR = b, "spicewood_chair");
        // ── Furniture — Stool ─────────────────────────────────────
        regStool(b -> OAK_STOOL = b, "oak_stool");
        // Stools skip bamboo, so there are fourteen calls.
        regStool(b -> SPRUCE_STOOL = b, "spruce_stool");
        regStool(b -> BIRCH_STOOL = b, "birch_stool");
        regStool(b -> JUNGLE_STOOL = b, "jungle_stool");
        regStool(b -> ACACIA_STOOL = b, "acacia_stool");
        regStool(b -> DARK_OAK_STOOL = b, "dark_oak_stool");
        regStool(b -> MANGROVE_STOOL = b, "mangrove_stool");
        regStool(b -> CHERRY_STOOL = b, "cherry_stool");
        regStool(b -> CRIMSON_STOOL = b, "crimson_stool");
        regStool(b -> WARPED_STOOL = b, "warped_stool");
        // The maple stool is index 10 of STOOLS, where CHAIRS has the bamboo chair.
        regStool(b -> MAPLE_STOOL = b, "maple_stool");
        regStool(b -> CINDER_STOOL = b, "cinder_stool");
        regStool(b -> PALE_STOOL = b, "pale_stool");
        regStool(b -> SPICEWOOD_STOOL = b, "spicewood_stool");
        // ── Furniture — Bench ─────────────────────────────────────
        regBench(b -> OAK_BENCH = b, "oak_bench");
        // Benches cover the fourteen woods, with no bamboo.
        regBench(b -> SPRUCE_BENCH = b, "spruce_bench");
        regBench(b -> BIRCH_BENCH = b, "birch_bench");
        regBench(b -> JUNGLE_BENCH = b, "jungle_bench");
        regBench(b -> ACACIA_BENCH = b, "acacia_bench");
        regBench(b -> DARK_OAK_BENCH = b, "dark_oak_bench");
        regBench(b -> MANGROVE_BENCH = b, "mangrove_bench");
        regBench(b -> CHERRY_BENCH = b, "cherry_bench");
        regBench(b -> CRIMSON_BENCH = b, "crimson_bench");
        regBench(b -> WARPED_BENCH = b, "warped_bench");
        regBench(b -> MAPLE_BENCH = b, "maple_bench");
        regBench(b -> CINDER_BENCH = b, "cinder_bench");
        regBench(b -> PALE_BENCH = b, "pale_bench");
        regBench(b -> SPICEWOOD_BENCH = b, "spicewood_bench");
        // ── Furniture — Couch ─────────────────────────────────────
        regCouch(b -> WOODEN_OAK_COUCH = b, "wooden_oak_couch");
        regCouch(b -> WOODEN_SPRUCE_COUCH = b, "wooden_spruce_couch");
        regCouch(b -> WOODEN_BIRCH_COUCH = b, "wooden_birch_couch");
        regCouch(b -> WOODEN_JUNGLE_COUCH = b, "wooden_jungle_couch");
        regCouch(b -> WOODEN_ACACIA_COUCH = b, "wooden_acacia_couch");
        regCouch(b -> WOODEN_DARK_OAK_COUCH = b, "wooden_dark_oak_couch");
        regCouch(b -> WOODEN_MANGROVE_COUCH = b, "wooden_mangrove_couch");
        regCouch(b -> WOODEN_CHERRY_COUCH = b, "wooden_cherry_couch");
        regCouch(b -> WOODEN_CRIMSON_COUCH = b, "wooden_crimson_couch");
        regCouch(b -> WOODEN_WARPED_COUCH = b, "wooden_warped_couch");
        regCouch(b -> WOODEN_MAPLE_COUCH = b, "wooden_maple_couch");
        regCouch(b -> WOODEN_CINDER_COUCH = b, "wooden_cinder_couch");
        regCouch(b -> WOODEN_PALE_COUCH = b, "wooden_pale_couch");
        regCouch(b -> WOODEN_SPICEWOOD_COUCH = b, "wooden_spicewood_couch");

        // Terrace fences are registered with the wood at the end of the name.
        regTerraceFence(b -> OAK_TERRACE_FENCE = b, "terrace_fence_oak");
        regTerraceFence(b -> SPRUCE_TERRACE_FENCE = b, "terrace_fence_spruce");
        regTerraceFence(b -> BIRCH_TERRACE_FENCE = b, "terrace_fence_birch");
        regTerraceFence(b -> JUNGLE_TERRACE_FENCE = b, "terrace_fence_jungle");
        regTerraceFence(b -> ACACIA_TERRACE_FENCE = b, "terrace_fence_acacia");
        regTerraceFence(b -> DARK_OAK_TERRACE_FENCE = b, "terrace_fence_dark_oak");
        regTerraceFence(b -> MANGROVE_TERRACE_FENCE = b, "terrace_fence_mangrove");
        regTerraceFence(b -> CHERRY_TERRACE_FENCE = b, "terrace_fence_cherry");
        regTerraceFence(b -> CRIMSON_TERRACE_FENCE = b, "terrace_fence_crimson");
        regTerraceFence(b -> WARPED_TERRACE_FENCE = b, "terrace_fence_warped");
        regTerraceFence(b -> MAPLE_TERRACE_FENCE = b, "terrace_fence_maple");
        regTerraceFence(b -> CINDER_TERRACE_FENCE = b, "terrace_fence_cinder");
        regTerraceFence(b -> PALE_TERRACE_FENCE = b, "terrace_fence_pale");
        regTerraceFence(b -> SPICEWOOD_TERRACE_FENCE = b, "terrace_fence_spicewood");
        // ── Furniture — Shelves ───────────────────────────────────
        regShelves(b -> OAK_SHELVES = b, "oak_shelves");
        regShelves(b -> SPRUCE_SHELVES = b, "spruce_shelves");
        regShelves(b -> BIRCH_SHELVES = b, "birch_shelves");
        regShelves(b -> JUNGLE_SHELVES = b, "jungle_shelves");
        regShelves(b -> ACACIA_SHELVES = b, "acacia_shelves");
        regShelves(b -> DARK_OAK_SHELVES = b, "dark_oak_shelves");
        regShelves(b -> MANGROVE_SHELVES = b, "mangrove_shelves");
        regShelves(b -> CHERRY_SHELVES = b, "cherry_shelves");
        regShelves(b -> CRIMSON_SHELVES = b, "crimson_shelves");
        regShelves(b -> WARPED_SHELVES = b, "warped_shelves");
        regShelves(b -> MAPLE_SHELVES = b, "maple_shelves");
        regShelves(b -> CINDER_SHELVES = b, "cinder_shelves");
        regShelves(b -> PALE_SHELVES = b, "pale_shelves");
        regShelves(b -> SPICEWOOD_SHELVES = b, "spicewood_shelves");
        // ── Furniture — Shelf ─────────────────────────────────────
        regShelf(b -> OAK_SHELF = b, "oak_shelf");
        // Shelf and shelves register distinct names, such as oak_shelf and oak_shelves, and fill
        // distinct lists.
        regShelf(b -> SPRUCE_SHELF = b, "spruce_shelf");
        regShelf(b -> BIRCH_SHELF = b, "birch_shelf");
        regShelf(b -> JUNGLE_SHELF = b, "jungle_shelf");
        regShelf(b -> ACACIA_SHELF = b, "acacia_shelf");
        regShelf(b -> DARK_OAK_SHELF = b, "dark_oak_shelf");
        regShelf(b -> MANGROVE_SHELF = b, "mangrove_shelf");
        regShelf(b -> CHERRY_SHELF = b, "cherry_shelf");
        regShelf(b -> CRIMSON_SHELF = b, "crimson_shelf");
        regShelf(b -> WARPED_SHELF = b, "warped_shelf");
        regShelf(b -> MAPLE_SHELF = b, "maple_shelf");
        regShelf(b -> CINDER_SHELF = b, "cinder_shelf");
        regShelf(b -> PALE_SHELF = b, "pale_shelf");
        regShelf(b -> SPICEWOOD_SHELF = b, "spicewood_shelf");
        // ── Furniture — Cutting Board ─────────────────────────────
        regCuttingBoard(b -> OAK_CUTTING_BOARD = b, "oak_cutting_board");
        regCuttingBoard(b -> SPRUCE_CUTTING_BOARD = b, "spruce_cutting_board");
        regCuttingBoard(b -> BIRCH_CUTTING_BOARD = b, "birch_cutting_board");
        regCuttingBoard(b -> JUNGLE_CUTTING_BOARD = b, "jungle_cutting_board");
        regCuttingBoard(b -> ACACIA_CUTTING_BOARD = b, "acacia_cutting_board");
        regCuttingBoard(b -> DARK_OAK_CUTTING_BOARD = b, "dark_oak_cutting_board");
        regCuttingBoard(b -> MANGROVE_CUTTING_BOARD = b, "mangrove_cutting_board");
        regCuttingBoard(b -> CHERRY_CUTTING_BOARD = b, "cherry_cutting_board");
        regCuttingBoard(b -> CRIMSON_CUTTING_BOARD = b, "crimson_cutting_board");
        regCuttingBoard(b -> WARPED_CUTTING_BOARD = b, "warped_cutting_board");
        regCuttingBoard(b -> MAPLE_CUTTING_BOARD = b, "maple_cutting_board");
        regCuttingBoard(b -> CINDER_CUTTING_BOARD = b, "cinder_cutting_board");
        regCuttingBoard(b -> PALE_CUTTING_BOARD = b, "pale_cutting_board");
        regCuttingBoard(b -> SPICEWOOD_CUTTING_BOARD = b, "spicewood_cutting_board");
        // ── Furniture — Boards ────────────────────────────────────
        regBoards(b -> OAK_BOARDS = b, "oak_boards");
        regBoards(b -> SPRUCE_BOARDS = b, "spruce_boards");
        regBoards(b -> BIRCH_BOARDS = b, "birch_boards");
        regBoards(b -> JUNGLE_BOARDS = b, "jungle_boards");
        regBoards(b -> ACACIA_BOARDS = b, "acacia_boards");
        regBoards(b -> DARK_OAK_BOARDS = b, "dark_oak_boards");
        regBoards(b -> MANGROVE_BOARDS = b, "mangrove_boards");
        regBoards(b -> CHERRY_BOARDS = b, "cherry_boards");
        regBoards(b -> CRIMSON_BOARDS = b, "crimson_boards");
        regBoards(b -> WARPED_BOARDS = b, "warped_boards");
        regBoards(b -> MAPLE_BOARDS = b, "maple_boards");
        regBoards(b -> CINDER_BOARDS = b, "cinder_boards");
        regBoards(b -> PALE_BOARDS = b, "pale_boards");
        regBoards(b -> SPICEWOOD_BOARDS = b, "spicewood_boards");
        // ── Furniture — Mirror ────────────────────────────────────
        regMirror(b -> OAK_MIRROR = b, "oak_mirror");
        regMirror(b -> SPRUCE_MIRROR = b, "spruce_mirror");
        regMirror(b -> BIRCH_MIRROR = b, "birch_mirror");
        regMirror(b -> JUNGLE_MIRROR = b, "jungle_mirror");
        regMirror(b -> ACACIA_MIRROR = b, "acacia_mirror");
        regMirror(b -> DARK_OAK_MIRROR = b, "dark_oak_mirror");
        regMirror(b -> MANGROVE_MIRROR = b, "mangrove_mirror");
        regMirror(b -> CHERRY_MIRROR = b, "cherry_mirror");
        regMirror(b -> CRIMSON_MIRROR = b, "crimson_mirror");
        regMirror(b -> WARPED_MIRROR = b, "warped_mirror");
        regMirror(b -> MAPLE_MIRROR = b, "maple_mirror");
        regMirror(b -> CINDER_MIRROR = b, "cinder_mirror");
        regMirror(b -> PALE_MIRROR = b, "pale_mirror");
        regMirror(b -> SPICEWOOD_MIRROR = b, "spicewood_mirror");
        // ── Furniture — Wall Clock ────────────────────────────────
        regWallClock(b -> OAK_WALL_CLOCK = b, "oak_wall_clock");
        regWallClock(b -> SPRUCE_WALL_CLOCK = b, "spruce_wall_clock");
        regWallClock(b -> BIRCH_WALL_CLOCK = b, "birch_wall_clock");
        regWallClock(b -> JUNGLE_WALL_CLOCK = b, "jungle_wall_clock");
        regWallClock(b -> ACACIA_WALL_CLOCK = b, "acacia_wall_clock");
        regWallClock(b -> DARK_OAK_WALL_CLOCK = b, "dark_oak_wall_clock");
        regWallClock(b -> MANGROVE_WALL_CLOCK = b, "mangrove_wall_clock");
        regWallClock(b -> CHERRY_WALL_CLOCK = b, "cherry_wall_clock");
        regWallClock(b -> CRIMSON_WALL_CLOCK = b, "crimson_wall_clock");
        regWallClock(b -> WARPED_WALL_CLOCK = b, "warped_wall_clock");
        regWallClock(b -> MAPLE_WALL_CLOCK = b, "maple_wall_clock");
        regWallClock(b -> CINDER_WALL_CLOCK = b, "cinder_wall_clock");
        regWallClock(b -> PALE_WALL_CLOCK = b, "pale_wall_clock");
        regWallClock(b -> SPICEWOOD_WALL_CLOCK = b, "spicewood_wall_clock");
        // ── Furniture — Lantern ───────────────────────────────────
        regLantern(b -> OAK_LANTERN = b, "oak_lantern", "oak");
        // Lanterns pass the bare wood name as baseName, the same strings the lamps below use.
        regLantern(b -> SPRUCE_LANTERN = b, "spruce_lantern", "spruce");
        regLantern(b -> BIRCH_LANTERN = b, "birch_lantern", "birch");
        regLantern(b -> JUNGLE_LANTERN = b, "jungle_lantern", "jungle");
        regLantern(b -> ACACIA_LANTERN = b, "acacia_lantern", "acacia");
        regLantern(b -> DARK_OAK_LANTERN = b, "dark_oak_lantern", "dark_oak");
        regLantern(b -> MANGROVE_LANTERN = b, "mangrove_lantern", "mangrove");
        regLantern(b -> CHERRY_LANTERN = b, "cherry_lantern", "cherry");
        regLantern(b -> CRIMSON_LANTERN = b, "crimson_lantern", "crimson");
        regLantern(b -> WARPED_LANTERN = b, "warped_lantern", "warped");
        regLantern(b -> MAPLE_LANTERN = b, "maple_lantern", "maple");
        regLantern(b -> CINDER_LANTERN = b, "cinder_lantern", "cinder");
        regLantern(b -> PALE_LANTERN = b, "pale_lantern", "pale");
        regLantern(b -> SPICEWOOD_LANTERN = b, "spicewood_lantern", "spicewood");

        // Laptop, stacked books and paper bin share one builder, method_9632(1.0F) with sound
        // field_11547 and method_22488, and join no list.
        reg(b -> LAPTOP = b, () -> new LaptopBlock(class_4970.class_2251.method_9637().method_9632(1.0F).method_9626(class_2498.field_11547).method_22488()), "laptop", true);
        reg(b -> STACKED_BOOKS = b, () -> new StackedBooksBlock(class_4970.class_2251.method_9637().method_9632(1.0F).method_9626(class_2498.field_11547).method_22488()), "stacked_books", true);
        reg(b -> PAPER_BIN = b, () -> new PaperBinBlock(class_4970.class_2251.method_9637().method_9632(1.0F).method_9626(class_2498.field_11547).method_22488()), "paper_bin", true);

        // Kitchen Sinks (Marble)
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_OAK = b, "oak_kitchen_sink_marble");
        // Sinks follow the usual wood order in KITCHEN_SINKS.
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_SPRUCE = b, "spruce_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_BIRCH = b, "birch_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_JUNGLE = b, "jungle_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_ACACIA = b, "acacia_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_DARK_OAK = b, "dark_oak_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_MANGROVE = b, "mangrove_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_CHERRY = b, "cherry_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_CRIMSON = b, "crimson_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_WARPED = b, "warped_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_MAPLE = b, "maple_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_CINDER = b, "cinder_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_PALE = b, "pale_kitchen_sink_marble");
        regKitchenSink(b -> KITCHEN_SINK_MARBLE_SPICEWOOD = b, "spicewood_kitchen_sink_marble");
        // ── Ceiling Fans ──────────────────────────────────────────
        regCeilingFan(b -> CEILING_FAN_OAK = b, "oak_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_SPRUCE = b, "spruce_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_BIRCH = b, "birch_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_JUNGLE = b, "jungle_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_ACACIA = b, "acacia_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_DARK_OAK = b, "dark_oak_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_MANGROVE = b, "mangrove_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_CHERRY = b, "cherry_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_CRIMSON = b, "crimson_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_WARPED = b, "warped_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_MAPLE = b, "maple_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_CINDER = b, "cinder_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_PALE = b, "pale_ceiling_fan");
        regCeilingFan(b -> CEILING_FAN_SPICEWOOD = b, "spicewood_ceiling_fan");

        // ── Ceiling Lights ─────────────────────────────────────────
        regCeilingLight(b -> CEILING_LIGHT_OAK = b, "oak_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_SPRUCE = b, "spruce_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_BIRCH = b, "birch_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_JUNGLE = b, "jungle_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_ACACIA = b, "acacia_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_DARK_OAK = b, "dark_oak_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_MANGROVE = b, "mangrove_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_CHERRY = b, "cherry_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_CRIMSON = b, "crimson_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_WARPED = b, "warped_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_MAPLE = b, "maple_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_CINDER = b, "cinder_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_PALE = b, "pale_ceiling_light");
        regCeilingLight(b -> CEILING_LIGHT_SPICEWOOD = b, "spicewood_ceiling_light");

        // The generator's builder calls method_9629(3.0F, 6.0F), sound field_11533 and
        // method_29292, without method_22488.
        reg(b -> GENERATOR = b, () -> new GeneratorBlock(class_4970.class_2251.method_9637().method_9629(3.0F, 6.0F).method_9626(class_2498.field_11533).method_29292()), "generator", true);
        // The carpentry table builder stops after method_9632(2.5F) and the sound, with no
        // method_22488 call, like the log builders above.
        reg(b -> CARPENTRY_TABLE = b, () -> new CarpentryTableBlock(class_4970.class_2251.method_9637().method_9632(2.5F).method_9626(class_2498.field_11547)), "carpentry_table", true);
        // The switch and the outlet share a builder: method_9632(2.0F), sound field_11547 and
        // method_22488.
        reg(b -> MODERN_SWITCH = b, () -> new ModernSwitchBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()), "modern_switch", true);
        // Like the switch, the outlet goes through reg and joins no list.
        reg(b -> OUTLET = b, () -> new OutletBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()), "outlet", true);

        // Paint Buckets — empty + 16 colours
        reg(b -> PAINT_BUCKET_EMPTY = b, () -> new PaintBucketEmptyBlock(class_4970.class_2251.method_9637().method_9632(1.0F).method_9626(class_2498.field_11533).method_22488()), "paint_bucket_empty", true);
        // Each colored bucket passes its class_1767 value, which regPaintBucket uses for both the
        // constructor and the COLOR_TO_PAINT_BUCKET key. White is the first bucket to land in
        // PAINT_BUCKETS.
        regPaintBucket(b -> PAINT_BUCKET_WHITE = b, "paint_bucket_white", class_1767.field_7952);
        regPaintBucket(b -> PAINT_BUCKET_ORANGE = b, "paint_bucket_orange", class_1767.field_7946);
        regPaintBucket(b -> PAINT_BUCKET_MAGENTA = b, "paint_bucket_magenta", class_1767.field_7958);
        regPaintBucket(b -> PAINT_BUCKET_LIGHT_BLUE = b, "paint_bucket_light_blue", class_1767.field_7951);
        regPaintBucket(b -> PAINT_BUCKET_YELLOW = b, "paint_bucket_yellow", class_1767.field_7947);
        regPaintBucket(b -> PAINT_BUCKET_LIME = b, "paint_bucket_lime", class_1767.field_7961);
        regPaintBucket(b -> PAINT_BUCKET_PINK = b, "paint_bucket_pink", class_1767.field_7954);
        regPaintBucket(b -> PAINT_BUCKET_GRAY = b, "paint_bucket_gray", class_1767.field_7944);
        regPaintBucket(b -> PAINT_BUCKET_LIGHT_GRAY = b, "paint_bucket_light_gray", class_1767.field_7967);
        regPaintBucket(b -> PAINT_BUCKET_CYAN = b, "paint_bucket_cyan", class_1767.field_7955);
        regPaintBucket(b -> PAINT_BUCKET_PURPLE = b, "paint_bucket_purple", class_1767.field_7945);
        regPaintBucket(b -> PAINT_BUCKET_BLUE = b, "paint_bucket_blue", class_1767.field_7966);
        regPaintBucket(b -> PAINT_BUCKET_BROWN = b, "paint_bucket_brown", class_1767.field_7957);
        regPaintBucket(b -> PAINT_BUCKET_GREEN = b, "paint_bucket_green", class_1767.field_7942);
        regPaintBucket(b -> PAINT_BUCKET_RED = b, "paint_bucket_red", class_1767.field_7964);
        // Black is the sixteenth and last colored bucket, at index 15 of PAINT_BUCKETS.
        regPaintBucket(b -> PAINT_BUCKET_BLACK = b, "paint_bucket_black", class_1767.field_7963);
        // The curtain is registered after the buckets, so its resolver runs after all sixteen
        // bucket resolvers.
        regCurtain(b -> OAK_CURTAIN = b, "oak_curtain");

        // ── Lamp Off ──────────────────────────────────────────────
        regLamp(b -> LAMP_OAK = b, "lamp_off_oak", "oak");
        // Lamps are registered as lamp_off_<wood>, while their fields drop the "off".
        regLamp(b -> LAMP_SPRUCE = b, "lamp_off_spruce", "spruce");
        regLamp(b -> LAMP_BIRCH = b, "lamp_off_birch", "birch");
        regLamp(b -> LAMP_JUNGLE = b, "lamp_off_jungle", "jungle");
        regLamp(b -> LAMP_ACACIA = b, "lamp_off_acacia", "acacia");
        regLamp(b -> LAMP_DARK_OAK = b, "lamp_off_dark_oak", "dark_oak");
        // Crimson is registered here, before mangrove and cherry, so WOODEN_LAMPS puts crimson at
        // 6 and warped at 7.
        regLamp(b -> LAMP_CRIMSON = b, "lamp_off_crimson", "crimson");
        regLamp(b -> LAMP_WARPED = b, "lamp_off_warped", "warped");
        regLamp(b -> LAMP_MANGROVE = b, "lamp_off_mangrove", "mangrove");
        regLamp(b -> LAMP_CHERRY = b, "lamp_off_cherry", "cherry");
        regLamp(b -> LAMP_MAPLE = b, "lamp_off_maple", "maple");
        regLamp(b -> LAMP_CINDER = b, "lamp_off_cinder", "cinder");
        regLamp(b -> LAMP_PALE = b, "lamp_off_pale", "pale");
        regLamp(b -> LAMP_SPICEWOOD = b, "lamp_off_spicewood", "spicewood");

        // ── Feldspar ──────────────────────────────────────────────
        reg(b -> FELDSPAR_ORE = b, () -> new class_2248(class_4970.class_2251.method_9637().method_9629(3.0F, 3.0F).method_9626(class_2498.field_11544).method_29292()), "feldspar_ore", true);
        // The deepslate ore differs from feldspar_ore in its first float, 4.5F against 3.0F, and
        // in sound field_29033.
        reg(b -> FELDSPAR_ORE_DEEPSLATE = b, () -> new class_2248(class_4970.class_2251.method_9637().method_9629(4.5F, 3.0F).method_9626(class_2498.field_29033).method_29292()), "feldspar_ore_deepslate", true);
        // The block and the chiseled block are plain class_2248 instances with identical builders,
        // so only the registered name tells them apart.
        reg(b -> FELDSPAR_BLOCK = b, () -> new class_2248(class_4970.class_2251.method_9637().method_9629(5.0F, 6.0F).method_9626(class_2498.field_11544).method_29292()), "feldspar_block", true);
        reg(b -> FELDSPAR_BLOCK_CHISELED = b, () -> new class_2248(class_4970.class_2251.method_9637().method_9629(5.0F, 6.0F).method_9626(class_2498.field_11544).method_29292()), "feldspar_block_chiseled", true);
        // Both feldspar lamps pass a function that returns 15 for every state, as the lanterns do.
        reg(b -> FELDSPAR_LAMP = b, () -> new FeldsparLampBlock(class_4970.class_2251.method_9637().method_9629(3.0F, 3.0F).method_9626(class_2498.field_11544).method_29292().method_9631(state -> 15)), "feldspar_lamp", true);
        reg(b -> FELDSPAR_LAMP_WHITE = b, () -> new FeldsparLampWhiteBlock(class_4970.class_2251.method_9637().method_9629(3.0F, 3.0F).method_9626(class_2498.field_11544).method_29292().method_9631(state -> 15)), "feldspar_lamp_white", true);

        // ── Marble ────────────────────────────────────────────────
        reg(b -> MARBLE_TILES = b, () -> new MarbleTilesBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_9626(class_2498.field_29034).method_29292()), "marble_tiles", true);
        reg(b -> BLACK_MARBLE_TILES = b, () -> new BlackMarbleTilesBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_9626(class_2498.field_29034).method_29292()), "black_marble_tiles", true);
        reg(b -> MARBLE_PILLAR = b, () -> new MarblePillarBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_9626(class_2498.field_29034).method_29292()), "marble_pillar", true);
        // The black pillar uses MarblePillarBlock like the white one, while the black tiles use
        // BlackMarbleTilesBlock.
        reg(b -> BLACK_MARBLE_PILLAR = b, () -> new MarblePillarBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_9626(class_2498.field_29034).method_29292()), "black_marble_pillar", true);
        // Small tiles and chiseled marble are plain class_2248 blocks with the shared marble
        // builder.
        reg(b -> MARBLE_SMALL_TILES = b, () -> new class_2248(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_9626(class_2498.field_29034).method_29292()), "marble_small_tiles", true);
        reg(b -> BLACK_MARBLE_SMALL_TILES = b, () -> new class_2248(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_9626(class_2498.field_29034).method_29292()), "black_marble_small_tiles", true);
        reg(b -> KITCHEN_FLOOR = b, () -> new KitchenFloorBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_9626(class_2498.field_29034).method_29292()), "kitchen_floor", true);
        reg(b -> CHISELED_MARBLE = b, () -> new class_2248(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_9626(class_2498.field_29034).method_29292()), "chiseled_marble", true);
        reg(b -> CHISELED_BLACK_MARBLE = b, () -> new class_2248(class_4970.class_2251.method_9637().method_9629(2.0F, 6.0F).method_9626(class_2498.field_29034).method_29292()), "chiseled_black_marble", true);

        // ── Coffee ────────────────────────────────────────────────
        reg(b -> COFFEE_MACHINE = b, () -> new CoffeeMachineBlock(class_4970.class_2251.method_9637().method_9629(1.5F, 3.0F).method_9626(class_2498.field_11544).method_22488()), "coffee_machine", true);
        // The filled glass jar goes through regCoffeeGlassJar and gets a CoffeeGlassJarBlockItem.
        // The empty jar below gets a plain class_1747 through reg.
        regCoffeeGlassJar(b -> COFFEE_GLASS_JAR = b, () -> new CoffeeGlassJarBlock(class_4970.class_2251.method_9637().method_9632(0.5F).method_9626(class_2498.field_11544).method_22488()), "coffee_glass_jar");
        reg(b -> EMPTY_COFFEE_GLASS_JAR = b, () -> new EmptyCoffeeGlassJarBlock(class_4970.class_2251.method_9637().method_9632(0.5F).method_9626(class_2498.field_11544).method_22488()), "empty_coffee_glass_jar", true);
        reg(b -> EMPTY_COFFEE_CUP = b, () -> new EmptyCoffeeCupBlock(class_4970.class_2251.method_9637().method_9632(0.5F).method_9626(class_2498.field_11544).method_22488()), "empty_coffee_cup", true);
        // Only the filled cup gets the CoffeeCupBlockItem with extra settings; the empty cup above
        // uses reg.
        regCoffeeCup(b -> COFFEE_CUP = b, () -> new CoffeeCupBlock(class_4970.class_2251.method_9637().method_9632(0.5F).method_9626(class_2498.field_11544).method_22488()), "coffee_cup");

        // Chisel item; its field is assigned once the registry has created it
        Supplier<ChiselItem> h_chisel = Services.REGISTRY.registerItem("chisel", () -> new ChiselItem(new class_1792.class_1793().method_7889(1)));
        // CHISEL is the one field set from _itemResolvers. It stays null until resolveItems or
        // resolveAll runs, even after resolveBlocks.
        _itemResolvers.add(() -> CHISEL = h_chisel.get());
    }

}
