package com.quavemex.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2248;

/**
 * Static holder for the mod's block and item references. Nothing here creates blocks: every
 * non-final field starts as null and every list and map starts empty. Reading any of them before
 * they are filled gives null or an empty collection, not an error.
 */
public class ModBlocks {

    // Terrace Fence blocks
    public static class_2248 SPRUCE_TERRACE_FENCE, BIRCH_TERRACE_FENCE, JUNGLE_TERRACE_FENCE,
            ACACIA_TERRACE_FENCE, DARK_OAK_TERRACE_FENCE, MANGROVE_TERRACE_FENCE, CHERRY_TERRACE_FENCE,
            CRIMSON_TERRACE_FENCE, WARPED_TERRACE_FENCE, MAPLE_TERRACE_FENCE, CINDER_TERRACE_FENCE,
            PALE_TERRACE_FENCE, SPICEWOOD_TERRACE_FENCE;

    // Shelves blocks
    public static final List<class_2248> SHELVES = new ArrayList<>();
    /**
     * The list and these named fields are separate holders. A block assigned to a field is not in
     * SHELVES unless it is also added there, so the two must be kept in step.
     */
    public static class_2248 OAK_SHELVES, SPRUCE_SHELVES, BIRCH_SHELVES, JUNGLE_SHELVES, ACACIA_SHELVES,
            DARK_OAK_SHELVES, MANGROVE_SHELVES, CHERRY_SHELVES, CRIMSON_SHELVES, WARPED_SHELVES,
            MAPLE_SHELVES, CINDER_SHELVES, PALE_SHELVES, SPICEWOOD_SHELVES;

    // Shelf blocks
    public static final List<class_2248> SHELFS = new ArrayList<>();
    /**
     * Same pairing as SHELVES: the list only holds what is added to it, in insertion order.
     */
    public static class_2248 OAK_SHELF, SPRUCE_SHELF, BIRCH_SHELF, JUNGLE_SHELF, ACACIA_SHELF,
            DARK_OAK_SHELF, MANGROVE_SHELF, CHERRY_SHELF, CRIMSON_SHELF, WARPED_SHELF,
            MAPLE_SHELF, CINDER_SHELF, PALE_SHELF, SPICEWOOD_SHELF;

    // Cutting Board blocks
    public static final List<class_2248> CUTTING_BOARDS = new ArrayList<>();
    public static class_2248 OAK_CUTTING_BOARD, SPRUCE_CUTTING_BOARD, BIRCH_CUTTING_BOARD, JUNGLE_CUTTING_BOARD,
            ACACIA_CUTTING_BOARD, DARK_OAK_CUTTING_BOARD, MANGROVE_CUTTING_BOARD, CHERRY_CUTTING_BOARD,
            CRIMSON_CUTTING_BOARD, WARPED_CUTTING_BOARD, MAPLE_CUTTING_BOARD, CINDER_CUTTING_BOARD,
            PALE_CUTTING_BOARD, SPICEWOOD_CUTTING_BOARD;

    // Boards blocks
    public static final List<class_2248> BOARDS = new ArrayList<>();
    /**
     * As with the other families, the BOARDS list order is insertion order, not the order of these
     * field names.
     */
    public static class_2248 OAK_BOARDS, SPRUCE_BOARDS, BIRCH_BOARDS, JUNGLE_BOARDS,
            ACACIA_BOARDS, DARK_OAK_BOARDS, MANGROVE_BOARDS, CHERRY_BOARDS,
            CRIMSON_BOARDS, WARPED_BOARDS, MAPLE_BOARDS, CINDER_BOARDS,
            PALE_BOARDS, SPICEWOOD_BOARDS;

    // Mirrors
    public static final List<class_2248> MIRRORS = new ArrayList<>();
    public static class_2248 OAK_MIRROR, SPRUCE_MIRROR, BIRCH_MIRROR, JUNGLE_MIRROR, ACACIA_MIRROR,
            DARK_OAK_MIRROR, MANGROVE_MIRROR, CHERRY_MIRROR, CRIMSON_MIRROR, WARPED_MIRROR,
            MAPLE_MIRROR, CINDER_MIRROR, PALE_MIRROR, SPICEWOOD_MIRROR;

    // Wall Clocks
    public static final List<class_2248> WALL_CLOCKS = new ArrayList<>();
    public static class_2248 OAK_WALL_CLOCK, SPRUCE_WALL_CLOCK, BIRCH_WALL_CLOCK, JUNGLE_WALL_CLOCK,
            ACACIA_WALL_CLOCK, DARK_OAK_WALL_CLOCK, MANGROVE_WALL_CLOCK, CHERRY_WALL_CLOCK,
            CRIMSON_WALL_CLOCK, WARPED_WALL_CLOCK, MAPLE_WALL_CLOCK, CINDER_WALL_CLOCK,
            PALE_WALL_CLOCK, SPICEWOOD_WALL_CLOCK;

    // Lanterns
    public static final List<class_2248> LANTERNS = new ArrayList<>();
    public static class_2248 OAK_LANTERN, SPRUCE_LANTERN, BIRCH_LANTERN, JUNGLE_LANTERN, ACACIA_LANTERN,
            DARK_OAK_LANTERN, MANGROVE_LANTERN, CHERRY_LANTERN, CRIMSON_LANTERN, WARPED_LANTERN,
            MAPLE_LANTERN, CINDER_LANTERN, PALE_LANTERN, SPICEWOOD_LANTERN;

    // Natural Structures - Logs, Leaves, Saplings, Doors, Trapdoors, Garden Fences, Leaf Piles, Wall Cabinets
    public static final List<class_2248> NATURAL_WOOD_BLOCKS = new ArrayList<>();
    /**
     * The NATURAL_ lists and the lists below are final references, but their contents stay
     * mutable. Code that loops over them while another part still adds entries can see them partly
     * filled.
     */
    public static final List<class_2248> NATURAL_LEAVES = new ArrayList<>();
    public static final List<class_2248> NATURAL_SAPLINGS = new ArrayList<>();
    public static final List<class_2248> NATURAL_DOORS = new ArrayList<>();
    public static final List<class_2248> NATURAL_TRAPDOORS = new ArrayList<>();
    public static final List<class_2248> GARDEN_FENCES = new ArrayList<>();
    public static final List<class_2248> LEAF_PILES = new ArrayList<>();
    public static final List<class_2248> WALL_CABINETS = new ArrayList<>();

    // Rustic TVs
    public static final List<class_2248> RUSTIC_TVS = new ArrayList<>();
    /**
     * RUSTIC_TVS and TELEVISIONS are separate lists. A TV in one is not in the other unless it is
     * added to both.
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
    public static class_2248 KITCHEN_SINK_MARBLE_OAK, KITCHEN_SINK_MARBLE_SPRUCE, KITCHEN_SINK_MARBLE_BIRCH,
            KITCHEN_SINK_MARBLE_JUNGLE, KITCHEN_SINK_MARBLE_ACACIA, KITCHEN_SINK_MARBLE_DARK_OAK,
            KITCHEN_SINK_MARBLE_MANGROVE, KITCHEN_SINK_MARBLE_CHERRY, KITCHEN_SINK_MARBLE_CRIMSON,
            KITCHEN_SINK_MARBLE_WARPED, KITCHEN_SINK_MARBLE_MAPLE, KITCHEN_SINK_MARBLE_CINDER,
            KITCHEN_SINK_MARBLE_PALE, KITCHEN_SINK_MARBLE_SPICEWOOD;

    //Ceiling Fans
    public static final List<class_2248> CEILING_FANS = new ArrayList<>();
    public static class_2248 CEILING_FAN_OAK, CEILING_FAN_SPRUCE, CEILING_FAN_BIRCH, CEILING_FAN_JUNGLE, CEILING_FAN_ACACIA,
            CEILING_FAN_DARK_OAK, CEILING_FAN_MANGROVE, CEILING_FAN_CHERRY, CEILING_FAN_CRIMSON, CEILING_FAN_WARPED,
            CEILING_FAN_MAPLE, CEILING_FAN_CINDER, CEILING_FAN_PALE, CEILING_FAN_SPICEWOOD;

    //Ceiling Lights
    public static final List<class_2248> CEILING_LIGHTS = new ArrayList<>();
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
     * Holds one bucket per color. A second put for the same color replaces the first, so this map
     * can hold fewer entries than PAINT_BUCKETS.
     */
    public static final Map<class_1767, class_2248> COLOR_TO_PAINT_BUCKET = new HashMap<>();
    /**
     * String keys match by equals, so lookups are case-sensitive and must use exactly the spelling
     * used when filling the map. Putting a name twice keeps only the last bucket.
     */
    public static final Map<String, class_2248> NAME_TO_PAINT_BUCKET = new HashMap<>();
    public static class_2248 PAINT_BUCKET_EMPTY, PAINT_BUCKET_WHITE, PAINT_BUCKET_ORANGE, PAINT_BUCKET_MAGENTA, PAINT_BUCKET_LIGHT_BLUE,
            PAINT_BUCKET_YELLOW, PAINT_BUCKET_LIME, PAINT_BUCKET_PINK, PAINT_BUCKET_GRAY, PAINT_BUCKET_LIGHT_GRAY,
            PAINT_BUCKET_CYAN, PAINT_BUCKET_PURPLE, PAINT_BUCKET_BLUE, PAINT_BUCKET_BROWN, PAINT_BUCKET_GREEN,
            PAINT_BUCKET_RED, PAINT_BUCKET_BLACK;

    // Curtains
    public static final List<class_2248> CURTAINS = new ArrayList<>();
    /**
     * CURTAINS starts empty like the other lists. Filling OAK_CURTAIN does not add it to CURTAINS.
     */
    public static class_2248 OAK_CURTAIN;

    // Wooden Lamps
    public static final List<class_2248> WOODEN_LAMPS = new ArrayList<>();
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
     * Returns null when no bucket is stored for the color, including before the map has been
     * filled, so callers must check. A null color is a legal HashMap key and also gives null
     * unless something was put under null.
     */
    public static class_2248 getColoredPaintBucket(class_1767 color) {
        return COLOR_TO_PAINT_BUCKET.get(color);
    }


}
