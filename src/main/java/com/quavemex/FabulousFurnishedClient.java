/*
 * Client-side helpers that gather mod blocks into arrays, turn item stack data into float
 * predicate values, keep a seated player's rotation in step each tick, and fill FFCategoryManager
 * with category entries. initClient runs the category registration, while onClientTick is meant to
 * be called on every client tick. The block-array getters build a fresh array on each call from
 * the lists in ModBlocks. The four predicate methods share one pattern: any key from
 * DyeCompatRegistry on the stack's tag wins with 1.0, and otherwise a color string under
 * BlockStateTag is mapped onto a fraction of 16.
 */
package com.quavemex;

import com.quavemex.block.ModBlocks;
import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.entity.SeatEntity;
import com.quavemex.ff_category.FFCategoryManager;
import com.quavemex.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class FabulousFurnishedClient {

    /**
     * Position in this array is the color's index, so reordering or inserting entries shifts every
     * value the couch, chair and lamp predicates return for existing stacks.
     */
    private static final String[] COUCH_COLORS = {
            "white", "orange", "magenta", "light_blue", "yellow", "lime",
            "pink", "grey", "light_grey", "cyan", "purple", "blue",
            "brown", "green", "red", "black"
    };

    /**
     * Linear search returning the position of an exact match, such as "cyan" giving 9 and "black"
     * giving 15. An unknown name, a differently spelled name or null falls through to 0, the same
     * index as "white".
     */
    public static int getColorIndex(String color) {
        for (int i = 0; i < COUCH_COLORS.length; i++) {
            if (COUCH_COLORS[i].equals(color)) return i;
        }
        return 0;
    }

    /**
     * The only step is category registration, so anything registered there exists only after this
     * has been called.
     */
    public static void initClient() {
        registerFFCategories();
    }

    /**
     * Runs each tick; when the player's vehicle from method_5854 is a SeatEntity, the seat applies
     * its passenger rotation to that player, so the adjustment is repeated every tick rather than
     * set once.
     */
    public static void onClientTick(class_310 client) {
        class_746 player = client.field_1724;
        // No player on the client means there is nothing to rotate, so the tick is skipped.
        if (player == null) return;

        var vehicle = player.method_5854();
        if (vehicle instanceof SeatEntity seat) {
            seat.applyPassengerRotation(player);
        }
    }

    /**
     * Single blocks go in first, then whole families in the order listed. The result is a new
     * array each call, so changes to it do not touch the ModBlocks lists.
     */
    public static class_2248[] getCutoutBlocks() {
        List<class_2248> blocks = new ArrayList<>();
        blocks.add(ModBlocks.SMALL_PLANT_POT);
        blocks.add(ModBlocks.LAPTOP);
        blocks.add(ModBlocks.STACKED_BOOKS);
        blocks.add(ModBlocks.PAPER_BIN);
        blocks.add(ModBlocks.PLASMA_TV);
        blocks.add(ModBlocks.GARDEN_GNOME);
        blocks.add(ModBlocks.MODERN_SWITCH);
        blocks.add(ModBlocks.OUTLET);
        blocks.add(ModBlocks.PAINT_BUCKET_EMPTY);

        // Each addAll copies the list's current contents, so blocks added to a ModBlocks list
        // after this call are not in the returned array.
        blocks.addAll(ModBlocks.CHAIRS);
        blocks.addAll(ModBlocks.COUCHES);
        blocks.addAll(ModBlocks.LANTERNS);
        blocks.addAll(ModBlocks.CABINETS);
        blocks.addAll(ModBlocks.WALL_CABINETS);
        blocks.addAll(ModBlocks.RUSTIC_TVS);
        blocks.addAll(ModBlocks.NATURAL_SAPLINGS);
        blocks.addAll(ModBlocks.LEAF_PILES);
        blocks.addAll(ModBlocks.NATURAL_DOORS);
        blocks.addAll(ModBlocks.NATURAL_TRAPDOORS);
        blocks.addAll(ModBlocks.GARDEN_FENCES);
        blocks.addAll(ModBlocks.COUNTERS);
        blocks.addAll(ModBlocks.BENCHES);
        blocks.addAll(ModBlocks.SHELVES);
        blocks.addAll(ModBlocks.SHELFS);
        blocks.addAll(ModBlocks.CUTTING_BOARDS);
        blocks.addAll(ModBlocks.BOARDS);
        blocks.addAll(ModBlocks.MIRRORS);
        blocks.addAll(ModBlocks.WALL_CLOCKS);
        blocks.addAll(ModBlocks.KITCHEN_SINKS);
        blocks.addAll(ModBlocks.CEILING_FANS);
        blocks.addAll(ModBlocks.CEILING_LIGHTS);
        blocks.addAll(ModBlocks.CURTAINS);
        blocks.addAll(ModBlocks.WOODEN_LAMPS);
        blocks.addAll(ModBlocks.PAINT_BUCKETS);

        return blocks.toArray(new class_2248[0]);
    }

    /**
     * A fixed array of five blocks; unlike the other getters it includes no family lists.
     */
    public static class_2248[] getTranslucentBlocks() {
        return new class_2248[]{
                ModBlocks.COFFEE_MACHINE,
                ModBlocks.COFFEE_GLASS_JAR,
                ModBlocks.EMPTY_COFFEE_GLASS_JAR,
                ModBlocks.EMPTY_COFFEE_CUP,
                ModBlocks.COFFEE_CUP
        };
    }

    /**
     * Three single tile blocks followed by every block in NATURAL_LEAVES.
     */
    public static class_2248[] getCutoutMippedBlocks() {
        List<class_2248> blocks = new ArrayList<>();
        blocks.add(ModBlocks.BLACK_MARBLE_TILES);
        blocks.add(ModBlocks.MARBLE_TILES);
        blocks.add(ModBlocks.KITCHEN_FLOOR);
        blocks.addAll(ModBlocks.NATURAL_LEAVES);
        return blocks.toArray(new class_2248[0]);
    }

    /**
     * Sized exactly for the coffee machine plus every sink, e.g. three sinks give an array of
     * length 4.
     */
    public static class_2248[] getWaterColorBlocks() {
        class_2248[] blocks = new class_2248[1 + ModBlocks.KITCHEN_SINKS.size()];
        blocks[0] = ModBlocks.COFFEE_MACHINE;
        for (int i = 0; i < ModBlocks.KITCHEN_SINKS.size(); i++) {
            // Sinks are shifted one slot up because slot 0 already holds the coffee machine.
            blocks[i + 1] = ModBlocks.KITCHEN_SINKS.get(i);
        }
        return blocks;
    }

    /**
     * Returns 1.0 when any registered dye compat key is present on the tag, otherwise color index
     * / 16; for example "red" gives 14 / 16 = 0.875.
     */
    public static float getCouchColorPredicate(class_1799 stack) {
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        // Compat keys are checked before the block state, so a stack with both a compat key and a
        // vanilla color always reports 1.0, a value no vanilla color index reaches here since the
        // largest is 15 / 16 = 0.9375.
        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
            if (tag.method_10545(p.nbtKey())) return 1.0F;
        }
        class_2487 blockState = tag.method_10562("BlockStateTag");
        String color = blockState.method_10558("color");
        // An empty color gives 0.0, which is also what "white" gives, so an uncolored couch and a
        // white one share a value.
        return color.isEmpty() ? 0.0F : getColorIndex(color) / 16.0F;
    }

    /**
     * Unlike the couch and lamp versions, the cushion flag is read first, so a chair without a
     * cushion reports 0.0 even when it carries a compat key.
     */
    public static float getChairCushionPredicate(class_1799 stack) {
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        class_2487 blockState = tag.method_10562("BlockStateTag");
        // A missing or false has_cushion ends here with 0.0, the value reserved for no cushion.
        if (!blockState.method_10577("has_cushion")) return 0.0F;
        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
            // With a cushion present, any registered compat key overrides the vanilla color and
            // gives 1.0.
            if (tag.method_10545(p.nbtKey())) return 1.0F;
        }
        String color = blockState.method_10558("cushion_color");
        // Indices are shifted up by one so that no cushioned chair lands on 0.0; "blue" gives (11
        // + 1) / 16 = 0.75, and an empty color gives 0.0625, the same as "white".
        return color.isEmpty() ? 0.0625F : (getColorIndex(color) + 1) / 16.0F;
    }

    /**
     * Same mapping as the couch predicate: compat key gives 1.0, empty color gives 0.0, otherwise
     * index / 16, e.g. "lime" gives 5 / 16 = 0.3125.
     */
    public static float getLampColorPredicate(class_1799 stack) {
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
            if (tag.method_10545(p.nbtKey())) return 1.0F;
        }
        class_2487 blockState = tag.method_10562("BlockStateTag");
        String color = blockState.method_10558("color");
        return color.isEmpty() ? 0.0F : getColorIndex(color) / 16.0F;
    }

    /**
     * Tiles store their color as a number in a string rather than a color name, so the value is
     * parsed instead of looked up in COUCH_COLORS.
     */
    public static float getTileColorPredicate(class_1799 stack) {
        class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = comp.method_57461();
        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
            if (tag.method_10545(p.nbtKey())) return 1.0F;
        }
        class_2487 blockState = tag.method_10562("BlockStateTag");
        String color = blockState.method_10558("color");
        if (color.isEmpty()) return 0.0F;
        try {
            // Example: a color of "5" parses to 5 and gives 5 / 16 = 0.3125.
            int idx = Integer.parseInt(color);
            // Zero and negative numbers both map to 0.0, the same value as an empty color.
            return idx > 0 ? idx / 16.0F : 0.0F;
        } catch (NumberFormatException e) {
            return 0.0F;
        }
    }

    /**
     * Each registerFamily call gives an id, one block from the family, the family's full list and
     * a category string; the standalone calls take an id, one block or item and a category. Four
     * category strings are used: "blocks", "furniture", "energy" and "tools".
     */
    private static void registerFFCategories() {
        // The manager is obtained once and shared by every registration below, so all entries land
        // in that one instance.
        FFCategoryManager mgr = FFCategoryManager.getInstance();

        // --- NATURE ---
        mgr.registerFamily("natural_wood", ModBlocks.MAPLE_LOG, ModBlocks.NATURAL_WOOD_BLOCKS, "blocks");
        // Family ids must be paired with the list they name; the block passed alongside each list
        // here is one member from it.
        mgr.registerFamily("natural_leaves", ModBlocks.RED_AUTUMN_LEAVES, ModBlocks.NATURAL_LEAVES, "blocks");
        mgr.registerFamily("natural_saplings", ModBlocks.RED_MAPLE_SAPLING, ModBlocks.NATURAL_SAPLINGS, "blocks");
        mgr.registerFamily("leaf_piles", ModBlocks.RED_MAPLE_LEAVES_PILE, ModBlocks.LEAF_PILES, "blocks");
        mgr.registerFamily("natural_doors", ModBlocks.MAPLE_DOOR, ModBlocks.NATURAL_DOORS, "blocks");
        mgr.registerFamily("natural_trapdoors", ModBlocks.MAPLE_TRAPDOOR, ModBlocks.NATURAL_TRAPDOORS, "blocks");
        mgr.registerFamily("garden_fences", ModBlocks.GARDEN_FENCE_MAPLE, ModBlocks.GARDEN_FENCES, "blocks");

        // --- ARCHITECTURAL (spicewood) ---
        mgr.registerFamily("planks", ModBlocks.PLANKS_SPICEWOOD, ModBlocks.PLANKS, "blocks");
        mgr.registerFamily("planks_stairs", ModBlocks.PLANKS_SPICEWOOD_STAIRS, ModBlocks.PLANKS_STAIRS, "blocks");
        mgr.registerFamily("planks_slabs", ModBlocks.PLANKS_SPICEWOOD_SLAB, ModBlocks.PLANKS_SLABS, "blocks");
        mgr.registerFamily("planks_vertical_slabs", ModBlocks.PLANKS_SPICEWOOD_VERTICAL_SLAB, ModBlocks.PLANKS_VERTICAL_SLABS, "blocks");

        // --- ARCHITECTURAL (oak) ---
        mgr.registerFamily("smooth_planks", ModBlocks.SMOOTH_PLANKS_OAK, ModBlocks.SMOOTH_PLANKS, "blocks");
        mgr.registerFamily("stairs", ModBlocks.OAK_STAIRS, ModBlocks.STAIRS, "blocks");
        mgr.registerFamily("slabs", ModBlocks.OAK_SLAB, ModBlocks.SLABS, "blocks");
        mgr.registerFamily("vertical_slabs", ModBlocks.OAK_VERTICAL_SLAB, ModBlocks.VERTICAL_SLABS, "blocks");
        mgr.registerFamily("big_planks", ModBlocks.BIG_PLANKS_OAK, ModBlocks.BIG_PLANKS, "blocks");
        mgr.registerFamily("big_planks_stairs", ModBlocks.BIG_PLANKS_OAK_STAIRS, ModBlocks.BIG_PLANKS_STAIRS, "blocks");
        mgr.registerFamily("big_planks_slabs", ModBlocks.BIG_PLANKS_OAK_SLAB, ModBlocks.BIG_PLANKS_SLABS, "blocks");
        mgr.registerFamily("big_planks_vertical_slabs", ModBlocks.BIG_PLANKS_OAK_VERTICAL_SLAB, ModBlocks.BIG_PLANKS_VERTICAL_SLABS, "blocks");
        mgr.registerFamily("double_big_planks", ModBlocks.DOUBLE_BIG_PLANKS_OAK, ModBlocks.DOUBLE_BIG_PLANKS, "blocks");
        mgr.registerFamily("double_big_planks_stairs", ModBlocks.DOUBLE_BIG_PLANKS_OAK_STAIRS, ModBlocks.DOUBLE_BIG_PLANKS_STAIRS, "blocks");
        mgr.registerFamily("double_big_planks_slabs", ModBlocks.DOUBLE_BIG_PLANKS_OAK_SLAB, ModBlocks.DOUBLE_BIG_PLANKS_SLABS, "blocks");
        mgr.registerFamily("double_big_planks_vertical_slabs", ModBlocks.DOUBLE_BIG_PLANKS_OAK_VERTICAL_SLAB, ModBlocks.DOUBLE_BIG_PLANKS_VERTICAL_SLABS, "blocks");
        mgr.registerFamily("zigzag_planks", ModBlocks.SMOOTH_PLANKS_ZIGZAG_OAK, ModBlocks.ZIGZAG_PLANKS, "blocks");
        mgr.registerFamily("zigzag_planks_stairs", ModBlocks.ZIGZAG_PLANKS_OAK_STAIRS, ModBlocks.ZIGZAG_PLANKS_STAIRS, "blocks");
        mgr.registerFamily("zigzag_planks_slabs", ModBlocks.ZIGZAG_PLANKS_OAK_SLAB, ModBlocks.ZIGZAG_PLANKS_SLABS, "blocks");
        mgr.registerFamily("zigzag_planks_vertical_slabs", ModBlocks.ZIGZAG_PLANKS_OAK_VERTICAL_SLAB, ModBlocks.ZIGZAG_PLANKS_VERTICAL_SLABS, "blocks");
        mgr.registerFamily("smooth_wood", ModBlocks.SMOOTH_WOOD_OAK, ModBlocks.SMOOTH_WOOD, "blocks");
        mgr.registerFamily("smooth_wood_stairs", ModBlocks.SMOOTH_WOOD_FAM_OAK_STAIRS, ModBlocks.SMOOTH_WOOD_FAM_STAIRS, "blocks");
        mgr.registerFamily("smooth_wood_slabs", ModBlocks.SMOOTH_WOOD_FAM_OAK_SLAB, ModBlocks.SMOOTH_WOOD_FAM_SLABS, "blocks");
        mgr.registerFamily("smooth_wood_vertical_slabs", ModBlocks.SMOOTH_WOOD_FAM_OAK_VERTICAL_SLAB, ModBlocks.SMOOTH_WOOD_FAM_VERTICAL_SLABS, "blocks");
        mgr.registerFamily("tiled_planks", ModBlocks.TILED_PLANKS_OAK, ModBlocks.TILED_PLANKS, "blocks");
        mgr.registerFamily("tiled_planks_stairs", ModBlocks.TILED_PLANKS_FAM_OAK_STAIRS, ModBlocks.TILED_PLANKS_FAM_STAIRS, "blocks");
        mgr.registerFamily("tiled_planks_slabs", ModBlocks.TILED_PLANKS_FAM_OAK_SLAB, ModBlocks.TILED_PLANKS_FAM_SLABS, "blocks");
        mgr.registerFamily("tiled_planks_vertical_slabs", ModBlocks.TILED_PLANKS_FAM_OAK_VERTICAL_SLAB, ModBlocks.TILED_PLANKS_FAM_VERTICAL_SLABS, "blocks");

        // --- Structural standalone ---
        mgr.registerStandalone("feldspar_ore", ModBlocks.FELDSPAR_ORE, "blocks");
        // Standalone entries register a single block with no list, so each variant, like the
        // deepslate ore, gets its own id.
        mgr.registerStandalone("feldspar_ore_deepslate", ModBlocks.FELDSPAR_ORE_DEEPSLATE, "blocks");
        mgr.registerStandalone("feldspar_block", ModBlocks.FELDSPAR_BLOCK, "blocks");
        mgr.registerStandalone("feldspar_block_chiseled", ModBlocks.FELDSPAR_BLOCK_CHISELED, "blocks");
        mgr.registerStandalone("feldspar_lamp", ModBlocks.FELDSPAR_LAMP, "blocks");
        mgr.registerStandalone("feldspar_lamp_white", ModBlocks.FELDSPAR_LAMP_WHITE, "blocks");
        // Items take the item variants of the register calls; they sit in the "blocks" category
        // next to the blocks they relate to.
        mgr.registerItemStandalone("feldspar", ModItems.FELDSPAR, "blocks");
        mgr.registerStandalone("marble_tiles", ModBlocks.MARBLE_TILES, "blocks");
        mgr.registerStandalone("marble_small_tiles", ModBlocks.MARBLE_SMALL_TILES, "blocks");
        mgr.registerStandalone("marble_pillar", ModBlocks.MARBLE_PILLAR, "blocks");
        mgr.registerStandalone("chiseled_marble", ModBlocks.CHISELED_MARBLE, "blocks");
        mgr.registerStandalone("black_marble_tiles", ModBlocks.BLACK_MARBLE_TILES, "blocks");
        mgr.registerStandalone("black_marble_small_tiles", ModBlocks.BLACK_MARBLE_SMALL_TILES, "blocks");
        mgr.registerStandalone("black_marble_pillar", ModBlocks.BLACK_MARBLE_PILLAR, "blocks");
        mgr.registerStandalone("chiseled_black_marble", ModBlocks.CHISELED_BLACK_MARBLE, "blocks");
        mgr.registerStandalone("kitchen_floor", ModBlocks.KITCHEN_FLOOR, "blocks");
        mgr.registerItemStandalone("porcelain_clay", ModItems.PORCELAIN_CLAY, "blocks");
        mgr.registerItemStandalone("porcelain_tile", ModItems.PORCELAIN_TILE, "blocks");
        mgr.registerItemStandalone("black_porcelain_clay", ModItems.BLACK_PORCELAIN_CLAY, "blocks");
        mgr.registerItemStandalone("black_porcelain_tile", ModItems.BLACK_PORCELAIN_TILE, "blocks");

        // --- FURNITURE ---
        mgr.registerFamily("tables", ModBlocks.OAK_TABLE, ModBlocks.TABLES, "furniture");
        mgr.registerFamily("chairs", ModBlocks.OAK_CHAIR, ModBlocks.CHAIRS, "furniture");
        mgr.registerFamily("stools", ModBlocks.OAK_STOOL, ModBlocks.STOOLS, "furniture");
        mgr.registerFamily("couches", ModBlocks.WOODEN_OAK_COUCH, ModBlocks.COUCHES, "furniture");
        mgr.registerFamily("benches", ModBlocks.OAK_BENCH, ModBlocks.BENCHES, "furniture");
        mgr.registerFamily("terrace_fences", ModBlocks.OAK_TERRACE_FENCE, ModBlocks.TERRACE_FENCES, "furniture");
        mgr.registerFamily("cabinets", ModBlocks.OAK_CABINET, ModBlocks.CABINETS, "furniture");
        mgr.registerFamily("wall_cabinets", ModBlocks.WOODEN_WALL_CABINET_OAK, ModBlocks.WALL_CABINETS, "furniture");
        mgr.registerFamily("counters", ModBlocks.OAK_COUNTER, ModBlocks.COUNTERS, "furniture");
        mgr.registerFamily("shelves", ModBlocks.OAK_SHELVES, ModBlocks.SHELVES, "furniture");
        mgr.registerFamily("shelfs", ModBlocks.OAK_SHELF, ModBlocks.SHELFS, "furniture");
        mgr.registerFamily("cutting_boards", ModBlocks.OAK_CUTTING_BOARD, ModBlocks.CUTTING_BOARDS, "furniture");
        mgr.registerFamily("boards", ModBlocks.OAK_BOARDS, ModBlocks.BOARDS, "furniture");
        mgr.registerFamily("mirrors", ModBlocks.OAK_MIRROR, ModBlocks.MIRRORS, "furniture");
        mgr.registerFamily("wall_clocks", ModBlocks.OAK_WALL_CLOCK, ModBlocks.WALL_CLOCKS, "furniture");
        mgr.registerFamily("ceiling_fans", ModBlocks.CEILING_FAN_OAK, ModBlocks.CEILING_FANS, "furniture");
        mgr.registerFamily("kitchen_sinks", ModBlocks.KITCHEN_SINK_MARBLE_OAK, ModBlocks.KITCHEN_SINKS, "furniture");
        mgr.registerFamily("lanterns", ModBlocks.OAK_LANTERN, ModBlocks.LANTERNS, "furniture");
        mgr.registerFamily("wooden_lamps", ModBlocks.LAMP_OAK, ModBlocks.WOODEN_LAMPS, "furniture");
        mgr.registerFamily("ceiling_lights", ModBlocks.CEILING_LIGHT_OAK, ModBlocks.CEILING_LIGHTS, "furniture");
        mgr.registerStandalone("curtains", ModBlocks.OAK_CURTAIN, "furniture");
        mgr.registerStandalone("small_plant_pot", ModBlocks.SMALL_PLANT_POT, "furniture");
        mgr.registerStandalone("laptop", ModBlocks.LAPTOP, "furniture");
        mgr.registerStandalone("stacked_books", ModBlocks.STACKED_BOOKS, "furniture");
        mgr.registerStandalone("paper_bin", ModBlocks.PAPER_BIN, "furniture");
        // Rustic TVs are registered as a family, while the plasma TV that follows is a single
        // standalone entry.
        mgr.registerFamily("rustic_tvs", ModBlocks.WOODEN_RUSTIC_OAK_TV, ModBlocks.RUSTIC_TVS, "furniture");
        mgr.registerStandalone("plasma_tv", ModBlocks.PLASMA_TV, "furniture");
        mgr.registerStandalone("garden_gnome", ModBlocks.GARDEN_GNOME, "furniture");
        mgr.registerStandalone("carpentry_table", ModBlocks.CARPENTRY_TABLE, "furniture");
        mgr.registerStandalone("coffee_machine", ModBlocks.COFFEE_MACHINE, "furniture");
        mgr.registerStandalone("coffee_glass_jar", ModBlocks.COFFEE_GLASS_JAR, "furniture");
        mgr.registerStandalone("empty_coffee_glass_jar", ModBlocks.EMPTY_COFFEE_GLASS_JAR, "furniture");
        mgr.registerStandalone("empty_coffee_cup", ModBlocks.EMPTY_COFFEE_CUP, "furniture");
        mgr.registerStandalone("coffee_cup", ModBlocks.COFFEE_CUP, "furniture");
        // The cushion is an item, so it uses the item variant even though it sits among furniture
        // blocks.
        mgr.registerItemStandalone("white_cushion", ModItems.WHITE_CUSHION, "furniture");

        // --- ENERGY ---
        mgr.registerStandalone("generator", ModBlocks.GENERATOR, "energy");
        mgr.registerStandalone("modern_switch", ModBlocks.MODERN_SWITCH, "energy");
        mgr.registerStandalone("outlet", ModBlocks.OUTLET, "energy");
        mgr.registerItemStandalone("fork", ModItems.FORK, "energy");
        mgr.registerItemStandalone("wrench", ModItems.WRENCH, "energy");

        // --- TOOLS ---
        mgr.registerFamily("paint_buckets", ModBlocks.PAINT_BUCKET_WHITE, ModBlocks.PAINT_BUCKETS, "tools");
        mgr.registerStandalone("paint_bucket_empty", ModBlocks.PAINT_BUCKET_EMPTY, "tools");
        // Brushes are an item family, registered with ModItems entries and the item variant rather
        // than the block one.
        mgr.registerItemFamily("paint_brushes", ModItems.BRUSH_WITH_PAINT_WHITE, ModItems.PAINT_BRUSHES, "tools");
        mgr.registerItemStandalone("empty_brush", ModItems.EMPTY_BRUSH, "tools");
        mgr.registerItemFamily("knives", ModItems.IRON_KNIFE, ModItems.KNIVES, "tools");
        mgr.registerItemStandalone("chisel", ModBlocks.CHISEL, "tools");
    }
}
