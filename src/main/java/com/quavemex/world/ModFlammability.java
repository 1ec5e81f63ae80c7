/*
 * Supplies ignite and burn odds for the mod's logs, leaves and leaf piles, saplings and processed
 * wood, using identity sets built from ModBlocks lists on first use. Both public methods consult
 * the same table and differ only in which of the two odds they take. Each then applies the
 * waterlogging override.
 */
package com.quavemex.world;

import com.quavemex.block.ModBlocks;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2741;

/**
 * Fire odds for the mod's wood and plant families.
 * A result of -1 means the block is not covered here; waterlogged covered blocks get 0.
 */
public final class ModFlammability {
    private static Set<class_2248> logs;
    private static Set<class_2248> leaves;
    private static Set<class_2248> saplings;
    private static Set<class_2248> processedWood;

    private ModFlammability() {
    }

    public static int getIgniteOdds(class_2680 state) {
        int odds = oddsFor(state.method_26204(), 0);
        // Example: dry leaves give 30 here and 60 from getBurnOdds; waterlogged leaves give 0 for
        // both. An uncovered block stays -1 whether waterlogged or not.
        return odds >= 0 && isWaterlogged(state) ? 0 : odds;
    }

    public static int getBurnOdds(class_2680 state) {
        int odds = oddsFor(state.method_26204(), 1);
        return odds >= 0 && isWaterlogged(state) ? 0 : odds;
    }

    /**
     * index 0 selects ignite odds and any other index selects burn odds. The sets are checked in
     * the order logs, leaves, saplings, processed wood, so a block in more than one takes the
     * first match. Logs return 5 for either index.
     */
    private static int oddsFor(class_2248 block, int index) {
        ensureInitialized();

        if (logs.contains(block)) {
            return index == 0 ? 5 : 5;
        }
        if (leaves.contains(block)) {
            return index == 0 ? 30 : 60;
        }
        if (saplings.contains(block)) {
            return index == 0 ? 60 : 100;
        }
        if (processedWood.contains(block)) {
            return index == 0 ? 5 : 20;
        }
        return -1;
    }

    private static boolean isWaterlogged(class_2680 state) {
        // Checking that the state has the property first keeps blocks without it from failing the
        // value read.
        return state.method_28498(class_2741.field_12508) && state.method_11654(class_2741.field_12508);
    }

    /**
     * processedWood is filled last, so a non-null value means all four sets are ready, and
     * synchronization means concurrent first calls build them once. The ModBlocks lists are copied
     * at this point, so blocks added to them later are not covered.
     */
    private static synchronized void ensureInitialized() {
        if (processedWood != null) {
            return;
        }

        logs = identitySet(ModBlocks.NATURAL_WOOD_BLOCKS);
        leaves = identitySet(ModBlocks.NATURAL_LEAVES, ModBlocks.LEAF_PILES);
        saplings = identitySet(ModBlocks.NATURAL_SAPLINGS);

        processedWood = identitySet(
                ModBlocks.SMOOTH_PLANKS, ModBlocks.BIG_PLANKS, ModBlocks.PLANKS, ModBlocks.DOUBLE_BIG_PLANKS,
                ModBlocks.ZIGZAG_PLANKS, ModBlocks.SMOOTH_WOOD, ModBlocks.TILED_PLANKS,
                ModBlocks.BIG_PLANKS_SLABS, ModBlocks.BIG_PLANKS_STAIRS, ModBlocks.BIG_PLANKS_VERTICAL_SLABS,
                ModBlocks.DOUBLE_BIG_PLANKS_SLABS, ModBlocks.DOUBLE_BIG_PLANKS_STAIRS, ModBlocks.DOUBLE_BIG_PLANKS_VERTICAL_SLABS,
                ModBlocks.ZIGZAG_PLANKS_SLABS, ModBlocks.ZIGZAG_PLANKS_STAIRS, ModBlocks.ZIGZAG_PLANKS_VERTICAL_SLABS,
                ModBlocks.SMOOTH_WOOD_FAM_SLABS, ModBlocks.SMOOTH_WOOD_FAM_STAIRS, ModBlocks.SMOOTH_WOOD_FAM_VERTICAL_SLABS,
                ModBlocks.TILED_PLANKS_FAM_SLABS, ModBlocks.TILED_PLANKS_FAM_STAIRS, ModBlocks.TILED_PLANKS_FAM_VERTICAL_SLABS,
                ModBlocks.PLANKS_SLABS, ModBlocks.PLANKS_STAIRS, ModBlocks.PLANKS_VERTICAL_SLABS,
                ModBlocks.NATURAL_DOORS, ModBlocks.NATURAL_TRAPDOORS, ModBlocks.GARDEN_FENCES,
                ModBlocks.CABINETS, ModBlocks.COUNTERS, ModBlocks.TABLES, ModBlocks.SLABS, ModBlocks.STAIRS,
                ModBlocks.VERTICAL_SLABS, ModBlocks.CHAIRS, ModBlocks.STOOLS, ModBlocks.BENCHES,
                ModBlocks.COUCHES, ModBlocks.TERRACE_FENCES, ModBlocks.SHELVES, ModBlocks.SHELFS,
                ModBlocks.CUTTING_BOARDS, ModBlocks.BOARDS, ModBlocks.MIRRORS, ModBlocks.WALL_CLOCKS,
                ModBlocks.LANTERNS, ModBlocks.WALL_CABINETS, ModBlocks.RUSTIC_TVS, ModBlocks.KITCHEN_SINKS,
                ModBlocks.CEILING_FANS, ModBlocks.CEILING_LIGHTS, ModBlocks.WOODEN_LAMPS
        );
    }

    @SafeVarargs
    private static Set<class_2248> identitySet(List<class_2248>... families) {
        // Membership is by reference rather than equals, and a block listed in several families is
        // stored once.
        Set<class_2248> result = Collections.newSetFromMap(new IdentityHashMap<>());
        for (List<class_2248> family : families) {
            result.addAll(family);
        }
        return result;
    }
}
