/*
 * Turns a held chisel into a tool that swaps a clicked block between other looks of the same
 * family, such as the plank styles of one wood or the cuts of one marble. Fixed lists of block ids
 * are loaded into a static map from each id to its whole list. The use-on-block handler looks up
 * the clicked block in that map. When the player sneaks, it records the chosen variant on the item
 * stack; otherwise it places the saved or the next variant and keeps the block-state properties
 * both blocks share. The selection and a tooltip line are kept as keys in the stack's custom data
 * compound: the private helpers write and read them, a sneaking use in the air clears them, and
 * the tooltip method shows the line. Block changes, messages, sounds, particles and wear happen
 * only when field_9236 is false.
 */
package com.quavemex.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1766;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1856;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2388;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Tool item with no per-instance fields. Everything a chisel remembers lives in its item stack's
 * custom data, and every chisel shares the static lookup tables below.
 */
public class ChiselItem extends class_1766 {

    /**
     * Anonymous tool material handed to the superclass constructor. Being static, one instance is
     * shared by every ChiselItem, and nothing else in this class reads its values.
     */
    private static final class_1832 CHISEL_MATERIAL = new class_1832() {
        public int method_8025() { return 250; }
        public float method_8027() { return 1.0f; }
        public float method_8028() { return 0.0f; }
        public class_6862<class_2248> method_58419() { return class_3481.field_49927; }
        public int method_8026() { return 1; }
        public class_1856 method_8023() { return class_1856.field_9017; }
    };

    // ── Block-to-variation maps ──

    private static final List<String> OAK_VARIATIONS = List.of(
        "minecraft:oak_planks", "fabulous-furnished:big_planks_oak", "fabulous-furnished:smooth_planks_oak",
        "fabulous-furnished:smooth_planks_zigzag_oak", "fabulous-furnished:tiled_planks_oak",
        "fabulous-furnished:double_big_planks_oak", "fabulous-furnished:smooth_wood_oak");
    /**
     * Each family list is ordered. The cycle in method_7884 steps through it in this order and
     * wraps from the last entry back to the first, and the first entry doubles as the family key
     * stored by a sneak-selection. Oak through warped start with a base minecraft block followed
     * by six styled blocks, seven entries in all.
     */
    private static final List<String> BIRCH_VARIATIONS = List.of(
        "minecraft:birch_planks", "fabulous-furnished:big_planks_birch", "fabulous-furnished:smooth_planks_birch",
        "fabulous-furnished:smooth_planks_zigzag_birch", "fabulous-furnished:tiled_planks_birch",
        "fabulous-furnished:double_big_planks_birch", "fabulous-furnished:smooth_wood_birch");
    private static final List<String> SPRUCE_VARIATIONS = List.of(
        "minecraft:spruce_planks", "fabulous-furnished:big_planks_spruce", "fabulous-furnished:smooth_planks_spruce",
        "fabulous-furnished:smooth_planks_zigzag_spruce", "fabulous-furnished:tiled_planks_spruce",
        "fabulous-furnished:double_big_planks_spruce", "fabulous-furnished:smooth_wood_spruce");
    private static final List<String> JUNGLE_VARIATIONS = List.of(
        "minecraft:jungle_planks", "fabulous-furnished:big_planks_jungle", "fabulous-furnished:smooth_planks_jungle",
        "fabulous-furnished:smooth_planks_zigzag_jungle", "fabulous-furnished:tiled_planks_jungle",
        "fabulous-furnished:double_big_planks_jungle", "fabulous-furnished:smooth_wood_jungle");
    private static final List<String> ACACIA_VARIATIONS = List.of(
        "minecraft:acacia_planks", "fabulous-furnished:big_planks_acacia", "fabulous-furnished:smooth_planks_acacia",
        "fabulous-furnished:smooth_planks_zigzag_acacia", "fabulous-furnished:tiled_planks_acacia",
        "fabulous-furnished:double_big_planks_acacia", "fabulous-furnished:smooth_wood_acacia");
    private static final List<String> DARK_OAK_VARIATIONS = List.of(
        "minecraft:dark_oak_planks", "fabulous-furnished:big_planks_dark_oak", "fabulous-furnished:smooth_planks_dark_oak",
        "fabulous-furnished:smooth_planks_zigzag_dark_oak", "fabulous-furnished:tiled_planks_dark_oak",
        "fabulous-furnished:double_big_planks_dark_oak", "fabulous-furnished:smooth_wood_dark_oak");
    private static final List<String> CHERRY_VARIATIONS = List.of(
        "minecraft:cherry_planks", "fabulous-furnished:big_planks_cherry", "fabulous-furnished:smooth_planks_cherry",
        "fabulous-furnished:smooth_planks_zigzag_cherry", "fabulous-furnished:tiled_planks_cherry",
        "fabulous-furnished:double_big_planks_cherry", "fabulous-furnished:smooth_wood_cherry");
    private static final List<String> MANGROVE_VARIATIONS = List.of(
        "minecraft:mangrove_planks", "fabulous-furnished:big_planks_mangrove", "fabulous-furnished:smooth_planks_mangrove",
        "fabulous-furnished:smooth_planks_zigzag_mangrove", "fabulous-furnished:tiled_planks_mangrove",
        "fabulous-furnished:double_big_planks_mangrove", "fabulous-furnished:smooth_wood_mangrove");
    private static final List<String> CRIMSON_VARIATIONS = List.of(
        "minecraft:crimson_planks", "fabulous-furnished:big_planks_crimson", "fabulous-furnished:smooth_planks_crimson",
        "fabulous-furnished:smooth_planks_zigzag_crimson", "fabulous-furnished:tiled_planks_crimson",
        "fabulous-furnished:double_big_planks_crimson", "fabulous-furnished:smooth_wood_crimson");
    private static final List<String> WARPED_VARIATIONS = List.of(
        "minecraft:warped_planks", "fabulous-furnished:big_planks_warped", "fabulous-furnished:smooth_planks_warped",
        "fabulous-furnished:smooth_planks_zigzag_warped", "fabulous-furnished:tiled_planks_warped",
        "fabulous-furnished:double_big_planks_warped", "fabulous-furnished:smooth_wood_warped");
    /**
     * The pale family has no minecraft base entry, so big_planks_pale is both its key and the wrap
     * target, and its cycle has six steps.
     */
    private static final List<String> PALE_VARIATIONS = List.of(
        "fabulous-furnished:big_planks_pale", "fabulous-furnished:smooth_planks_pale",
        "fabulous-furnished:smooth_planks_zigzag_pale", "fabulous-furnished:tiled_planks_pale",
        "fabulous-furnished:double_big_planks_pale", "fabulous-furnished:smooth_wood_pale");
    /**
     * Cinder, spicewood and maple begin with a plain planks block outside the minecraft namespace,
     * and that block acts as their key.
     */
    private static final List<String> CINDER_VARIATIONS = List.of(
        "fabulous-furnished:planks_cinder", "fabulous-furnished:big_planks_cinder", "fabulous-furnished:smooth_planks_cinder",
        "fabulous-furnished:smooth_planks_zigzag_cinder", "fabulous-furnished:tiled_planks_cinder",
        "fabulous-furnished:double_big_planks_cinder", "fabulous-furnished:smooth_wood_cinder");
    private static final List<String> SPICEWOOD_VARIATIONS = List.of(
        "fabulous-furnished:planks_spicewood", "fabulous-furnished:big_planks_spicewood", "fabulous-furnished:smooth_planks_spicewood",
        "fabulous-furnished:smooth_planks_zigzag_spicewood", "fabulous-furnished:tiled_planks_spicewood",
        "fabulous-furnished:double_big_planks_spicewood", "fabulous-furnished:smooth_wood_spicewood");
    private static final List<String> MAPLE_VARIATIONS = List.of(
        "fabulous-furnished:planks_maple", "fabulous-furnished:big_planks_maple", "fabulous-furnished:smooth_planks_maple",
        "fabulous-furnished:smooth_planks_zigzag_maple", "fabulous-furnished:tiled_planks_maple",
        "fabulous-furnished:double_big_planks_maple", "fabulous-furnished:smooth_wood_maple");
    /**
     * Slab and stairs families are kept in lists separate from the full blocks, so a slab only
     * cycles among slabs and a stair only among stairs. They hold six entries each, five for pale.
     */
    private static final List<String> OAK_SLAB_VARIATIONS = List.of(
        "minecraft:oak_slab", "fabulous-furnished:big_planks_oak_slab", "fabulous-furnished:smooth_planks_zigzag_oak_slab",
        "fabulous-furnished:tiled_planks_oak_slab", "fabulous-furnished:double_big_planks_oak_slab",
        "fabulous-furnished:smooth_wood_oak_slab");
    private static final List<String> BIRCH_SLAB_VARIATIONS = List.of(
        "minecraft:birch_slab", "fabulous-furnished:big_planks_birch_slab", "fabulous-furnished:smooth_planks_zigzag_birch_slab",
        "fabulous-furnished:tiled_planks_birch_slab", "fabulous-furnished:double_big_planks_birch_slab",
        "fabulous-furnished:smooth_wood_birch_slab");
    private static final List<String> SPRUCE_SLAB_VARIATIONS = List.of(
        "minecraft:spruce_slab", "fabulous-furnished:big_planks_spruce_slab", "fabulous-furnished:smooth_planks_zigzag_spruce_slab",
        "fabulous-furnished:tiled_planks_spruce_slab", "fabulous-furnished:double_big_planks_spruce_slab",
        "fabulous-furnished:smooth_wood_spruce_slab");
    private static final List<String> JUNGLE_SLAB_VARIATIONS = List.of(
        "minecraft:jungle_slab", "fabulous-furnished:big_planks_jungle_slab", "fabulous-furnished:smooth_planks_zigzag_jungle_slab",
        "fabulous-furnished:tiled_planks_jungle_slab", "fabulous-furnished:double_big_planks_jungle_slab",
        "fabulous-furnished:smooth_wood_jungle_slab");
    private static final List<String> ACACIA_SLAB_VARIATIONS = List.of(
        "minecraft:acacia_slab", "fabulous-furnished:big_planks_acacia_slab", "fabulous-furnished:smooth_planks_zigzag_acacia_slab",
        "fabulous-furnished:tiled_planks_acacia_slab", "fabulous-furnished:double_big_planks_acacia_slab",
        "fabulous-furnished:smooth_wood_acacia_slab");
    private static final List<String> DARK_OAK_SLAB_VARIATIONS = List.of(
        "minecraft:dark_oak_slab", "fabulous-furnished:big_planks_dark_oak_slab", "fabulous-furnished:smooth_planks_zigzag_dark_oak_slab",
        "fabulous-furnished:tiled_planks_dark_oak_slab", "fabulous-furnished:double_big_planks_dark_oak_slab",
        "fabulous-furnished:smooth_wood_dark_oak_slab");
    private static final List<String> CHERRY_SLAB_VARIATIONS = List.of(
        "minecraft:cherry_slab", "fabulous-furnished:big_planks_cherry_slab", "fabulous-furnished:smooth_planks_zigzag_cherry_slab",
        "fabulous-furnished:tiled_planks_cherry_slab", "fabulous-furnished:double_big_planks_cherry_slab",
        "fabulous-furnished:smooth_wood_cherry_slab");
    private static final List<String> MANGROVE_SLAB_VARIATIONS = List.of(
        "minecraft:mangrove_slab", "fabulous-furnished:big_planks_mangrove_slab", "fabulous-furnished:smooth_planks_zigzag_mangrove_slab",
        "fabulous-furnished:tiled_planks_mangrove_slab", "fabulous-furnished:double_big_planks_mangrove_slab",
        "fabulous-furnished:smooth_wood_mangrove_slab");
    private static final List<String> CRIMSON_SLAB_VARIATIONS = List.of(
        "minecraft:crimson_slab", "fabulous-furnished:big_planks_crimson_slab", "fabulous-furnished:smooth_planks_zigzag_crimson_slab",
        "fabulous-furnished:tiled_planks_crimson_slab", "fabulous-furnished:double_big_planks_crimson_slab",
        "fabulous-furnished:smooth_wood_crimson_slab");
    private static final List<String> WARPED_SLAB_VARIATIONS = List.of(
        "minecraft:warped_slab", "fabulous-furnished:big_planks_warped_slab", "fabulous-furnished:smooth_planks_zigzag_warped_slab",
        "fabulous-furnished:tiled_planks_warped_slab", "fabulous-furnished:double_big_planks_warped_slab",
        "fabulous-furnished:smooth_wood_warped_slab");
    private static final List<String> PALE_SLAB_VARIATIONS = List.of(
        "fabulous-furnished:big_planks_pale_slab", "fabulous-furnished:smooth_planks_zigzag_pale_slab",
        "fabulous-furnished:tiled_planks_pale_slab", "fabulous-furnished:double_big_planks_pale_slab",
        "fabulous-furnished:smooth_wood_pale_slab");
    private static final List<String> CINDER_SLAB_VARIATIONS = List.of(
        "fabulous-furnished:planks_cinder_slab", "fabulous-furnished:big_planks_cinder_slab", "fabulous-furnished:smooth_planks_zigzag_cinder_slab",
        "fabulous-furnished:tiled_planks_cinder_slab", "fabulous-furnished:double_big_planks_cinder_slab",
        "fabulous-furnished:smooth_wood_cinder_slab");
    private static final List<String> SPICEWOOD_SLAB_VARIATIONS = List.of(
        "fabulous-furnished:planks_spicewood_slab", "fabulous-furnished:big_planks_spicewood_slab", "fabulous-furnished:smooth_planks_zigzag_spicewood_slab",
        "fabulous-furnished:tiled_planks_spicewood_slab", "fabulous-furnished:double_big_planks_spicewood_slab",
        "fabulous-furnished:smooth_wood_spicewood_slab");
    private static final List<String> MAPLE_SLAB_VARIATIONS = List.of(
        "fabulous-furnished:planks_maple_slab", "fabulous-furnished:big_planks_maple_slab", "fabulous-furnished:smooth_planks_zigzag_maple_slab",
        "fabulous-furnished:tiled_planks_maple_slab", "fabulous-furnished:double_big_planks_maple_slab",
        "fabulous-furnished:smooth_wood_maple_slab");
    private static final List<String> OAK_STAIRS_VARIATIONS = List.of(
        "minecraft:oak_stairs", "fabulous-furnished:big_planks_oak_stairs", "fabulous-furnished:smooth_planks_zigzag_oak_stairs",
        "fabulous-furnished:tiled_planks_oak_stairs", "fabulous-furnished:double_big_planks_oak_stairs",
        "fabulous-furnished:smooth_wood_oak_stairs");
    private static final List<String> BIRCH_STAIRS_VARIATIONS = List.of(
        "minecraft:birch_stairs", "fabulous-furnished:big_planks_birch_stairs", "fabulous-furnished:smooth_planks_zigzag_birch_stairs",
        "fabulous-furnished:tiled_planks_birch_stairs", "fabulous-furnished:double_big_planks_birch_stairs",
        "fabulous-furnished:smooth_wood_birch_stairs");
    private static final List<String> SPRUCE_STAIRS_VARIATIONS = List.of(
        "minecraft:spruce_stairs", "fabulous-furnished:big_planks_spruce_stairs", "fabulous-furnished:smooth_planks_zigzag_spruce_stairs",
        "fabulous-furnished:tiled_planks_spruce_stairs", "fabulous-furnished:double_big_planks_spruce_stairs",
        "fabulous-furnished:smooth_wood_spruce_stairs");
    private static final List<String> JUNGLE_STAIRS_VARIATIONS = List.of(
        "minecraft:jungle_stairs", "fabulous-furnished:big_planks_jungle_stairs", "fabulous-furnished:smooth_planks_zigzag_jungle_stairs",
        "fabulous-furnished:tiled_planks_jungle_stairs", "fabulous-furnished:double_big_planks_jungle_stairs",
        "fabulous-furnished:smooth_wood_jungle_stairs");
    private static final List<String> ACACIA_STAIRS_VARIATIONS = List.of(
        "minecraft:acacia_stairs", "fabulous-furnished:big_planks_acacia_stairs", "fabulous-furnished:smooth_planks_zigzag_acacia_stairs",
        "fabulous-furnished:tiled_planks_acacia_stairs", "fabulous-furnished:double_big_planks_acacia_stairs",
        "fabulous-furnished:smooth_wood_acacia_stairs");
    private static final List<String> DARK_OAK_STAIRS_VARIATIONS = List.of(
        "minecraft:dark_oak_stairs", "fabulous-furnished:big_planks_dark_oak_stairs", "fabulous-furnished:smooth_planks_zigzag_dark_oak_stairs",
        "fabulous-furnished:tiled_planks_dark_oak_stairs", "fabulous-furnished:double_big_planks_dark_oak_stairs",
        "fabulous-furnished:smooth_wood_dark_oak_stairs");
    private static final List<String> CHERRY_STAIRS_VARIATIONS = List.of(
        "minecraft:cherry_stairs", "fabulous-furnished:big_planks_cherry_stairs", "fabulous-furnished:smooth_planks_zigzag_cherry_stairs",
        "fabulous-furnished:tiled_planks_cherry_stairs", "fabulous-furnished:double_big_planks_cherry_stairs",
        "fabulous-furnished:smooth_wood_cherry_stairs");
    private static final List<String> MANGROVE_STAIRS_VARIATIONS = List.of(
        "minecraft:mangrove_stairs", "fabulous-furnished:big_planks_mangrove_stairs", "fabulous-furnished:smooth_planks_zigzag_mangrove_stairs",
        "fabulous-furnished:tiled_planks_mangrove_stairs", "fabulous-furnished:double_big_planks_mangrove_stairs",
        "fabulous-furnished:smooth_wood_mangrove_stairs");
    private static final List<String> CRIMSON_STAIRS_VARIATIONS = List.of(
        "minecraft:crimson_stairs", "fabulous-furnished:big_planks_crimson_stairs", "fabulous-furnished:smooth_planks_zigzag_crimson_stairs",
        "fabulous-furnished:tiled_planks_crimson_stairs", "fabulous-furnished:double_big_planks_crimson_stairs",
        "fabulous-furnished:smooth_wood_crimson_stairs");
    private static final List<String> WARPED_STAIRS_VARIATIONS = List.of(
        "minecraft:warped_stairs", "fabulous-furnished:big_planks_warped_stairs", "fabulous-furnished:smooth_planks_zigzag_warped_stairs",
        "fabulous-furnished:tiled_planks_warped_stairs", "fabulous-furnished:double_big_planks_warped_stairs",
        "fabulous-furnished:smooth_wood_warped_stairs");
    private static final List<String> PALE_STAIRS_VARIATIONS = List.of(
        "fabulous-furnished:big_planks_pale_stairs", "fabulous-furnished:smooth_planks_zigzag_pale_stairs",
        "fabulous-furnished:tiled_planks_pale_stairs", "fabulous-furnished:double_big_planks_pale_stairs",
        "fabulous-furnished:smooth_wood_pale_stairs");
    private static final List<String> CINDER_STAIRS_VARIATIONS = List.of(
        "fabulous-furnished:planks_cinder_stairs", "fabulous-furnished:big_planks_cinder_stairs", "fabulous-furnished:smooth_planks_zigzag_cinder_stairs",
        "fabulous-furnished:tiled_planks_cinder_stairs", "fabulous-furnished:double_big_planks_cinder_stairs",
        "fabulous-furnished:smooth_wood_cinder_stairs");
    private static final List<String> SPICEWOOD_STAIRS_VARIATIONS = List.of(
        "fabulous-furnished:planks_spicewood_stairs", "fabulous-furnished:big_planks_spicewood_stairs", "fabulous-furnished:smooth_planks_zigzag_spicewood_stairs",
        "fabulous-furnished:tiled_planks_spicewood_stairs", "fabulous-furnished:double_big_planks_spicewood_stairs",
        "fabulous-furnished:smooth_wood_spicewood_stairs");
    private static final List<String> MAPLE_STAIRS_VARIATIONS = List.of(
        "fabulous-furnished:planks_maple_stairs", "fabulous-furnished:big_planks_maple_stairs", "fabulous-furnished:smooth_planks_zigzag_maple_stairs",
        "fabulous-furnished:tiled_planks_maple_stairs", "fabulous-furnished:double_big_planks_maple_stairs",
        "fabulous-furnished:smooth_wood_maple_stairs");
    /**
     * Stone families hold four entries, with the tiles block as key and wrap target.
     */
    private static final List<String> MARBLE_VARIATIONS = List.of(
        "fabulous-furnished:marble_tiles", "fabulous-furnished:marble_small_tiles",
        "fabulous-furnished:marble_pillar", "fabulous-furnished:chiseled_marble");
    private static final List<String> BLACK_MARBLE_VARIATIONS = List.of(
        "fabulous-furnished:black_marble_tiles", "fabulous-furnished:black_marble_small_tiles",
        "fabulous-furnished:black_marble_pillar", "fabulous-furnished:chiseled_black_marble");

    /**
     * Filled once by the static block below. Each id maps to the very list object it belongs to,
     * so one lookup gives family membership and indexOf gives the position. An id found in no list
     * yields null, which method_7884 treats as a block that cannot be chiseled. The field must be
     * declared above the static block, because static initializers run in text order.
     */
    private static final Map<String, List<String>> BLOCK_TO_VARIATIONS = new HashMap<>();

    /**
     * Selection as stored on a stack. woodType holds the first entry of the chosen family's list,
     * which is not always a wood block, and savedIndex is the chosen variant's position in that
     * list.
     */
    private record SavedSelection(String woodType, int savedIndex) {}

    static { registerAll(OAK_VARIATIONS); registerAll(BIRCH_VARIATIONS); registerAll(SPRUCE_VARIATIONS);
        // Registration order matters only for an id that appears in two families; the later
        // registerAll call overwrites the earlier mapping. The lists are declared above this
        // block, so they are already built when it runs.
        registerAll(JUNGLE_VARIATIONS); registerAll(ACACIA_VARIATIONS); registerAll(DARK_OAK_VARIATIONS);
        registerAll(CHERRY_VARIATIONS); registerAll(MANGROVE_VARIATIONS); registerAll(CRIMSON_VARIATIONS);
        registerAll(WARPED_VARIATIONS); registerAll(PALE_VARIATIONS); registerAll(CINDER_VARIATIONS);
        registerAll(SPICEWOOD_VARIATIONS); registerAll(MAPLE_VARIATIONS);
        registerAll(OAK_SLAB_VARIATIONS); registerAll(BIRCH_SLAB_VARIATIONS); registerAll(SPRUCE_SLAB_VARIATIONS);
        registerAll(JUNGLE_SLAB_VARIATIONS); registerAll(ACACIA_SLAB_VARIATIONS); registerAll(DARK_OAK_SLAB_VARIATIONS);
        registerAll(CHERRY_SLAB_VARIATIONS); registerAll(MANGROVE_SLAB_VARIATIONS); registerAll(CRIMSON_SLAB_VARIATIONS);
        registerAll(WARPED_SLAB_VARIATIONS); registerAll(PALE_SLAB_VARIATIONS); registerAll(CINDER_SLAB_VARIATIONS);
        registerAll(SPICEWOOD_SLAB_VARIATIONS); registerAll(MAPLE_SLAB_VARIATIONS);
        registerAll(OAK_STAIRS_VARIATIONS); registerAll(BIRCH_STAIRS_VARIATIONS); registerAll(SPRUCE_STAIRS_VARIATIONS);
        registerAll(JUNGLE_STAIRS_VARIATIONS); registerAll(ACACIA_STAIRS_VARIATIONS); registerAll(DARK_OAK_STAIRS_VARIATIONS);
        registerAll(CHERRY_STAIRS_VARIATIONS); registerAll(MANGROVE_STAIRS_VARIATIONS); registerAll(CRIMSON_STAIRS_VARIATIONS);
        registerAll(WARPED_STAIRS_VARIATIONS); registerAll(PALE_STAIRS_VARIATIONS); registerAll(CINDER_STAIRS_VARIATIONS);
        registerAll(SPICEWOOD_STAIRS_VARIATIONS); registerAll(MAPLE_STAIRS_VARIATIONS);
        registerAll(MARBLE_VARIATIONS); registerAll(BLACK_MARBLE_VARIATIONS); }

    private static void registerAll(List<String> variations) {
        // Every id points at the same shared list reference. A repeated id within one list just
        // writes the same value again.
        for (String id : variations) BLOCK_TO_VARIATIONS.put(id, variations);
    }

    /**
     * Passes the shared material and the tag field_49927 to the superclass, and passes the
     * caller's settings through unchanged.
     */
    public ChiselItem(class_1792.class_1793 settings) { super(CHISEL_MATERIAL, class_3481.field_49927, settings); }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        // Without a player there is no sneaking check and no one to message, so the handler
        // returns field_5811 before touching the world, on both sides.
        if (player == null) return class_1269.field_5811;

        // Server only: read state, check sneaking, set block
        if (!world.field_9236) {
            // The state is read once, before any change. It supplies the id for the lookup and the
            // property values copied onto the replacement later.
            class_2680 state = world.method_8320(pos);
            // The registry lookup turns the block into its "namespace:path" identifier string, the
            // same form the lists use, for example "minecraft:oak_planks".
            String blockId = class_7923.field_41175.method_10221(state.method_26204()).toString();
            List<String> variations = BLOCK_TO_VARIATIONS.get(blockId);

            // Sneaking selects instead of chiseling. The clicked block stays as it is, and only
            // the stack's data changes.
            if (player.method_18276()) {
                if (variations == null) {
                    player.method_43496(class_2561.method_43470("This block cannot be chiseled!").method_27692(class_124.field_1065));
                    return class_1269.field_5814;
                }
                // indexOf cannot return -1 here, because the list came from the map entry for this
                // very id. For example, sneaking on tiled_planks_oak stores the key
                // "minecraft:oak_planks" with index 4.
                int idx = variations.indexOf(blockId);
                saveSelection(stack, variations.get(0), idx);
                // The lore string goes into the same custom data compound, and method_7851 later
                // reads it back as a tooltip line.
                setLore(stack, "Variation selected: " + formatName(blockId));
                player.method_43496(class_2561.method_43470("Selected: " + formatName(blockId)).method_27692(class_124.field_1075));
                world.method_8396(null, pos, class_3417.field_14622.comp_349(), class_3419.field_15248, 1.0f, 2.0f);
                return class_1269.field_5812;
            }

            // The non-sneaking path needs its own null check, because the sneak branch returns
            // before reaching here.
            if (variations == null) {
                player.method_43496(class_2561.method_43470("This block cannot be chiseled!").method_27692(class_124.field_1065));
                return class_1269.field_5814;
            }

            // Replace block on server
            int targetIndex;
            // A saved selection applies only when its key equals the first entry of the clicked
            // block's family; otherwise it is ignored and the block cycles. With
            // "minecraft:oak_planks" and index 4 saved, using the chisel on any oak full block
            // targets tiled_planks_oak. Using it on minecraft:birch_planks instead steps from
            // index 0 to big_planks_birch at index 1.
            SavedSelection sel = loadSelection(stack);
            if (sel != null && sel.woodType().equals(variations.get(0))) {
                targetIndex = sel.savedIndex();
            } else {
                int currentIndex = variations.indexOf(blockId);
                // The modulo wraps the last entry back to the first. In a seven-entry list, index
                // 6 gives (6 + 1) % 7 = 0, so smooth_wood_oak becomes minecraft:oak_planks. With
                // more than one entry in a list, this step never lands on the current block.
                targetIndex = (currentIndex + 1) % variations.size();
            }
            String newBlockId = variations.get(targetIndex);
            // Reached only when the saved index already names the clicked block. The block,
            // durability and sound are all left unchanged, and the player gets a message.
            if (newBlockId.equals(blockId)) {
                player.method_43496(class_2561.method_43470("This is already the selected variation!").method_27692(class_124.field_1065));
                return class_1269.field_5814;
            }

            // Every list id contains exactly one colon, so parts[0] is the namespace and parts[1]
            // the path passed to method_60655.
            String[] parts = newBlockId.split(":");
            class_2248 newBlock = class_7923.field_41175.method_10223(class_2960.method_60655(parts[0], parts[1]));
            // Starts from the new block's default state and overwrites it with the old state's
            // values for every property both blocks declare.
            class_2680 newState = copyProperties(state, newBlock.method_9564());
            world.method_8652(pos, newState, 3);
            world.method_8396(null, pos, class_3417.field_14808, class_3419.field_15245, 6.0f, 1.0f);

            // The pattern match narrows the world to class_3218 for the particle call. The
            // particles are built from newState, so they show the new block, and adding 0.5 to
            // each integer coordinate centres them on the block.
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(
                        new class_2388(class_2398.field_11217, newState),
                        pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                        12, 0.3, 0.3, 0.3, 0.05);
            }

            // Wear applies only when method_7337 is false for the player; otherwise the chisel
            // takes no damage.
            if (!player.method_7337()) {
                int newDamage = stack.method_7919() + 1;
                // Damage counts up towards the limit from method_7936. With a limit of 10 and
                // damage 9, the next use gives 10, which meets the limit. So instead of storing
                // it, the hand from the context is set to the empty stack and a sound plays at the
                // player.
                if (newDamage >= stack.method_7936()) {
                    player.method_6122(context.method_20287(), class_1799.field_8037);
                    world.method_8396(null, player.method_24515(), class_3417.field_15075, class_3419.field_15248, 1.0f, 1.0f);
                    return class_1269.field_5812;
                }
                // Below the limit, the increased value is written back to the stack.
                stack.method_7974(newDamage);
            }
            return class_1269.field_5812;
        }
        // When field_9236 is true, the handler changes nothing and returns field_5812 at once; the
        // server-side call of the same use does the work.
        return class_1269.field_5812;
    }

    /**
     * Use without a block target, where only sneaking does anything. On the server, a sneaking use
     * removes both selection keys and the lore key, sends a message and plays a sound. Both sides
     * then return method_22427 with the stack. A non-sneaking use returns method_22430 and leaves
     * the stack's data alone.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (player.method_18276()) {
            if (!world.field_9236) {
                clearSelection(stack);
                // Passing null removes the tooltip line, so it no longer names a variation that is
                // no longer selected.
                setLore(stack, null);
                player.method_43496(class_2561.method_43470("Selection removed!").method_27692(class_124.field_1080));
                world.method_8396(null, player.method_24515(), class_3417.field_14776.comp_349(), class_3419.field_15248, 1.0f, 1.0f);
            }
            return class_1271.method_22427(stack);
        }
        return class_1271.method_22430(stack);
    }

    /**
     * Tooltip hook that adds at most one line: the stored lore string formatted with field_1080.
     * It adds nothing when the stack has no custom data or the compound has no lore key.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        class_9279 nbtComp = stack.method_57824(class_9334.field_49628);
        if (nbtComp != null) {
            class_2487 nbt = nbtComp.method_57461();
            if (nbt.method_10545(NBT_LORE)) {
                tooltip.add(class_2561.method_43470(nbt.method_10558(NBT_LORE)).method_27692(class_124.field_1080));
            }
        }
    }

    // ── NBT ──
    private static final String NBT_WOOD_TYPE = "ChiselWoodType";
    /**
     * These are keys inside the stack's custom data compound, and every helper and method_7851
     * must use the same names to find each other's data. NBT_LORE is a compile-time constant, so
     * method_7851 can use it even though it is declared lower in the class.
     */
    private static final String NBT_SAVED_INDEX = "ChiselSavedIndex";
    private static final String NBT_LORE = "ChiselLore";

    private void saveSelection(class_1799 stack, String woodType, int index) {
        class_9279 existing = stack.method_57824(class_9334.field_49628);
        // Read-modify-write: the helper starts from the existing compound when there is one, so
        // the lore key and any other keys already present survive.
        class_2487 nbt = existing != null ? existing.method_57461() : new class_2487();
        nbt.method_10582(NBT_WOOD_TYPE, woodType);
        nbt.method_10569(NBT_SAVED_INDEX, index);
        // Storing a new component built from the edited compound is what makes the change part of
        // the stack.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private void clearSelection(class_1799 stack) {
        class_9279 existing = stack.method_57824(class_9334.field_49628);
        // With no custom data there is nothing to remove, so the method returns without creating
        // an empty component. Only the two selection keys are removed; setLore handles the lore
        // key separately.
        if (existing == null) return;
        class_2487 nbt = existing.method_57461();
        nbt.method_10551(NBT_WOOD_TYPE);
        nbt.method_10551(NBT_SAVED_INDEX);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private SavedSelection loadSelection(class_1799 stack) {
        class_9279 nbtComp = stack.method_57824(class_9334.field_49628);
        if (nbtComp == null) return null;
        class_2487 nbt = nbtComp.method_57461();
        // Returns null unless both keys are present. A compound holding only one of them counts as
        // no selection, and method_7884 then falls back to cycling.
        if (nbt.method_10545(NBT_WOOD_TYPE) && nbt.method_10545(NBT_SAVED_INDEX)) {
            return new SavedSelection(nbt.method_10558(NBT_WOOD_TYPE), nbt.method_10550(NBT_SAVED_INDEX));
        }
        return null;
    }

    private void setLore(class_1799 stack, String loreLine) {
        class_9279 existing = stack.method_57824(class_9334.field_49628);
        class_2487 nbt = existing != null ? existing.method_57461() : new class_2487();
        // Same read-modify-write as saveSelection: null removes the key, and any other string
        // replaces it. Unlike clearSelection, this always writes a component, even when the stack
        // had none before.
        if (loreLine == null) nbt.method_10551(NBT_LORE);
        else nbt.method_10582(NBT_LORE, loreLine);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    private static class_2680 copyProperties(class_2680 from, class_2680 to) {
        // Only properties declared by both states are copied. Properties only the new block has
        // keep its defaults, and those only the old block had are dropped. Each copy returns a new
        // state, so the result is reassigned every time.
        for (class_2769<?> prop : from.method_28501()) if (to.method_28498(prop)) to = copyProperty(from, to, prop);
        return to;
    }
    /**
     * The type parameter ties the value's type to its property, which the wildcard in
     * copyProperties cannot do. Without this helper, the value read by method_11654 could not be
     * passed to method_11657.
     */
    private static <T extends Comparable<T>> class_2680 copyProperty(class_2680 from, class_2680 to, class_2769<T> prop) {
        return to.method_11657(prop, from.method_11654(prop));
    }

    private static String formatName(String blockId) {
        // Uses the part after the colon, or the whole string when there is none. For example,
        // "fabulous-furnished:smooth_planks_zigzag_oak" becomes "Smooth Planks Zigzag Oak".
        String path = blockId.contains(":") ? blockId.split(":")[1] : blockId;
        StringBuilder sb = new StringBuilder();
        // Empty pieces from doubled, leading or trailing underscores are skipped, so they add no
        // blank words. Only the first letter of each word is upper-cased; the rest keeps its case.
        for (String w : path.split("_")) if (!w.isEmpty()) sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1)).append(' ');
        // trim removes the space appended after the last word.
        return sb.toString().trim();
    }
}
