/*
 * Registers the mod's content in two ordered phases and fills its creative tab. initRegistries
 * sets up blocks, items, sounds and features; initPostResolve then registers block entities,
 * menus, recipes, entities and particles, which its own comment says build on those blocks, and
 * ends by binding block groups to EnergyTargets. init runs both phases back to back.
 * fillCreativeTab and registerEnergyTargets read only the static collections and fields of
 * ModBlocks and ModItems, so what they produce follows whatever those hold when they are called.
 */
package com.quavemex;

import com.quavemex.block.ModBlockEntities;
import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModMenuTypes;
import com.quavemex.energy.EnergyTargets;
import com.quavemex.entity.ModEntities;
import com.quavemex.item.ModItems;
import com.quavemex.particle.ModParticles;
import com.quavemex.recipe.ModRecipes;
import com.quavemex.sound.ModSounds;
import com.quavemex.worldgen.ModFeatures;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members, so it is never instantiated and all of its state is shared through
 * ModBlocks, ModItems and the other registry classes it calls.
 */
public class FabulousFurnished {
    /**
     * The hyphenated id is used only to name the logger; anything keyed by an identifier, such as
     * the tab key below, uses the underscore form instead.
     */
    public static final String MOD_ID = "fabulous-furnished";
    /**
     * Underscore form of the id, used as the namespace of the creative tab's identifier, giving
     * fabulous_furnished:main for FF_TAB_KEY.
     */
    public static final String NEOFORGE_MOD_ID = "fabulous_furnished";
    /**
     * One shared logger for the mod, named after MOD_ID so its output is tagged
     * fabulous-furnished.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Key of type class_5321<class_1761> for the mod's single creative tab, built from the
     * registry reference class_7924.field_44688 and the identifier NEOFORGE_MOD_ID:main; a loader
     * can use it to register the tab whose contents fillCreativeTab supplies.
     */
    public static final class_5321<class_1761> FF_TAB_KEY = class_5321.method_29179(
            class_7924.field_44688,
            class_2960.method_60655(NEOFORGE_MOD_ID, "main"));

    /**
     * First phase: blocks are initialized before items, sounds and features, and this whole phase
     * must finish before initPostResolve runs, because that phase builds on the blocks registered
     * here.
     */
    public static void initRegistries() {
        ModBlocks.initialize();
        ModItems.initialize();
        ModSounds.initialize();
        ModFeatures.initialize();
    }

    /** Registrations that build on the blocks set up in initRegistries. */
    public static void initPostResolve() {
        // Block entities are first in the second phase, ahead of menus, recipes, entities and
        // particles, and follow the blocks from initRegistries that they build on.
        ModBlockEntities.initialize();
        ModMenuTypes.initialize();
        ModRecipes.initialize();
        ModEntities.initialize();
        ModParticles.initialize();
        // Runs last, after every other registration, because it walks the ModBlocks lighting, lamp
        // and television lists and hands each block to EnergyTargets.
        registerEnergyTargets();
    }

    /**
     * Runs both phases in the order initPostResolve requires; a caller that needs a gap between
     * them can call initRegistries and initPostResolve itself instead, but must keep that order.
     */
    public static void init() {
        initRegistries();
        initPostResolve();
    }

    /**
     * The order of calls here is the order of entries in the tab. For a block, method_8389 gives
     * the item that is added; ModItems entries are passed in directly. Each loop adds one entry
     * per list element in list order, so a list of three blocks adds three entries and an empty
     * list adds none.
     */
    public static void fillCreativeTab(class_1761.class_7704 output) {
        // Wood and foliage groups come first, then each plank family is listed as its base blocks
        // followed by its stairs, slabs and vertical slabs.
        for (class_2248 b : ModBlocks.NATURAL_WOOD_BLOCKS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.NATURAL_LEAVES) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.NATURAL_SAPLINGS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.LEAF_PILES) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.NATURAL_DOORS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.NATURAL_TRAPDOORS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.GARDEN_FENCES) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.PLANKS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.PLANKS_STAIRS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.PLANKS_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.PLANKS_VERTICAL_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.SMOOTH_PLANKS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.STAIRS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.VERTICAL_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.BIG_PLANKS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.BIG_PLANKS_STAIRS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.BIG_PLANKS_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.BIG_PLANKS_VERTICAL_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.DOUBLE_BIG_PLANKS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.DOUBLE_BIG_PLANKS_STAIRS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.DOUBLE_BIG_PLANKS_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.DOUBLE_BIG_PLANKS_VERTICAL_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.ZIGZAG_PLANKS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.ZIGZAG_PLANKS_STAIRS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.ZIGZAG_PLANKS_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.ZIGZAG_PLANKS_VERTICAL_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.SMOOTH_WOOD) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.SMOOTH_WOOD_FAM_STAIRS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.SMOOTH_WOOD_FAM_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.SMOOTH_WOOD_FAM_VERTICAL_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.TILED_PLANKS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.TILED_PLANKS_FAM_STAIRS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.TILED_PLANKS_FAM_SLABS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.TILED_PLANKS_FAM_VERTICAL_SLABS) {
            output.method_45421(b.method_8389());
        }
        // Single feldspar and marble blocks sit between the wood families and the furniture, with
        // the FELDSPAR item placed right after the feldspar blocks.
        output.method_45421(ModBlocks.FELDSPAR_ORE.method_8389());
        output.method_45421(ModBlocks.FELDSPAR_ORE_DEEPSLATE.method_8389());
        output.method_45421(ModBlocks.FELDSPAR_BLOCK.method_8389());
        output.method_45421(ModBlocks.FELDSPAR_BLOCK_CHISELED.method_8389());
        output.method_45421(ModBlocks.FELDSPAR_LAMP.method_8389());
        output.method_45421(ModBlocks.FELDSPAR_LAMP_WHITE.method_8389());
        output.method_45421(ModItems.FELDSPAR);
        output.method_45421(ModBlocks.MARBLE_TILES.method_8389());
        output.method_45421(ModBlocks.BLACK_MARBLE_TILES.method_8389());
        output.method_45421(ModBlocks.MARBLE_PILLAR.method_8389());
        output.method_45421(ModBlocks.BLACK_MARBLE_PILLAR.method_8389());
        output.method_45421(ModBlocks.MARBLE_SMALL_TILES.method_8389());
        output.method_45421(ModBlocks.BLACK_MARBLE_SMALL_TILES.method_8389());
        output.method_45421(ModBlocks.KITCHEN_FLOOR.method_8389());
        output.method_45421(ModBlocks.CHISELED_MARBLE.method_8389());
        output.method_45421(ModBlocks.CHISELED_BLACK_MARBLE.method_8389());
        // Porcelain clay and tile items are added directly, as items, after the marble blocks.
        output.method_45421(ModItems.PORCELAIN_CLAY);
        output.method_45421(ModItems.PORCELAIN_TILE);
        output.method_45421(ModItems.BLACK_PORCELAIN_CLAY);
        output.method_45421(ModItems.BLACK_PORCELAIN_TILE);
        // Furniture groups start here, each list again adding one entry per block in its own
        // order.
        for (class_2248 b : ModBlocks.TABLES) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.CHAIRS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.STOOLS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.BENCHES) {
            output.method_45421(b.method_8389());
        }
        // The cushion item is placed just ahead of the couches.
        output.method_45421(ModItems.WHITE_CUSHION);
        for (class_2248 b : ModBlocks.COUCHES) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.TERRACE_FENCES) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.CABINETS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.WALL_CABINETS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.COUNTERS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.KITCHEN_SINKS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.SHELVES) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.SHELFS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.BOARDS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.CUTTING_BOARDS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.MIRRORS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.WALL_CLOCKS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.CEILING_FANS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.CEILING_LIGHTS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.LANTERNS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.CURTAINS) {
            output.method_45421(b.method_8389());
        }
        for (class_2248 b : ModBlocks.WOODEN_LAMPS) {
            output.method_45421(b.method_8389());
        }
        // Standalone decor blocks are added one at a time, as they are single fields rather than
        // lists.
        output.method_45421(ModBlocks.SMALL_PLANT_POT.method_8389());
        output.method_45421(ModBlocks.LAPTOP.method_8389());
        output.method_45421(ModBlocks.STACKED_BOOKS.method_8389());
        output.method_45421(ModBlocks.PAPER_BIN.method_8389());
        // Rustic TVs come from a list while PLASMA_TV is a single field, so both paths are needed
        // to show every television in the tab.
        for (class_2248 b : ModBlocks.RUSTIC_TVS) {
            output.method_45421(b.method_8389());
        }
        output.method_45421(ModBlocks.PLASMA_TV.method_8389());
        output.method_45421(ModBlocks.GARDEN_GNOME.method_8389());
        // Workshop and electrical blocks follow, with the fork and wrench items placed among them.
        output.method_45421(ModBlocks.CARPENTRY_TABLE.method_8389());
        output.method_45421(ModBlocks.GENERATOR.method_8389());
        output.method_45421(ModBlocks.MODERN_SWITCH.method_8389());
        output.method_45421(ModBlocks.OUTLET.method_8389());
        output.method_45421(ModItems.FORK);
        output.method_45421(ModItems.WRENCH);
        // The empty paint bucket is added before the filled ones, so it leads its group in the
        // tab.
        output.method_45421(ModBlocks.PAINT_BUCKET_EMPTY.method_8389());
        for (class_2248 b : ModBlocks.PAINT_BUCKETS) {
            output.method_45421(b.method_8389());
        }
        // The empty brush leads the brushes, which are items already and need no method_8389 step.
        output.method_45421(ModItems.EMPTY_BRUSH);
        for (class_1792 i : ModItems.PAINT_BRUSHES) {
            output.method_45421(i);
        }
        output.method_45421(ModBlocks.CHISEL);
        // Coffee blocks close the tab, full jar before empty jar and empty cup before full cup.
        output.method_45421(ModBlocks.COFFEE_MACHINE.method_8389());
        output.method_45421(ModBlocks.COFFEE_GLASS_JAR.method_8389());
        output.method_45421(ModBlocks.EMPTY_COFFEE_GLASS_JAR.method_8389());
        output.method_45421(ModBlocks.EMPTY_COFFEE_CUP.method_8389());
        output.method_45421(ModBlocks.COFFEE_CUP.method_8389());
    }

    /**
     * Binds block groups to EnergyTargets: ceiling fans, lanterns and ceiling lights go to
     * registerSwitchTarget, and wooden lamps and televisions go to registerOutletTarget. Each list
     * is walked in order and each element gets one call, so an empty list registers nothing.
     */
    private static void registerEnergyTargets() {
        // The first three groups use registerSwitchTarget; the lamps and televisions below use
        // registerOutletTarget instead.
        for (class_2248 b : ModBlocks.CEILING_FANS) {
            EnergyTargets.registerSwitchTarget(b);
        }
        for (class_2248 b : ModBlocks.LANTERNS) {
            EnergyTargets.registerSwitchTarget(b);
        }
        for (class_2248 b : ModBlocks.CEILING_LIGHTS) {
            EnergyTargets.registerSwitchTarget(b);
        }
        for (class_2248 b : ModBlocks.WOODEN_LAMPS) {
            EnergyTargets.registerOutletTarget(b);
        }
        // Televisions are read from TELEVISIONS here, while the tab reads RUSTIC_TVS and
        // PLASMA_TV, so a change to which blocks count as televisions has to be made in both
        // places.
        for (class_2248 b : ModBlocks.TELEVISIONS) {
            EnergyTargets.registerOutletTarget(b);
        }
    }
}
