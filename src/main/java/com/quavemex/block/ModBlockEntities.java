/*
 * Registers every block-entity type with the platform registry service and fills public static
 * holders with the results. Each registration returns a supplier, and a matching resolver lambda
 * is queued to copy that supplier's value into its holder. The holders stay null until
 * initialize() has run and then resolveAll() has run. Block lists are passed as suppliers, so the
 * ModBlocks fields are read only when the registry invokes them, not during initialize(). Some
 * factories read their own holder each time they build an entity, so they depend on resolveAll()
 * having run first.
 */
package com.quavemex.block;

import com.quavemex.block.entity.CabinetBlockEntity;
import com.quavemex.block.entity.CoffeeMachineBlockEntity;
import com.quavemex.block.entity.CounterBlockEntity;
import com.quavemex.block.entity.CuttingBoardBlockEntity;
import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.block.entity.ShelvesBlockEntity;
import com.quavemex.block.entity.WallCabinetBlockEntity;
import com.quavemex.platform.Services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.class_2248;
import net.minecraft.class_2591;

/**
 * Holders for all block-entity types.
 *
 * Registration is deferred: each type is created through
 * Services.REGISTRY.registerBlockEntityDeferred(...), and each holder is filled in by
 * resolveAll().
 */
public class ModBlockEntities {

    // Pending resolvers, run by resolveAll().
    private static final List<Runnable> _resolvers = new ArrayList<>();

    /**
     * Each holder is null until its resolver runs, so code that reads one before resolveAll() gets
     * null.
     */
    public static class_2591<SmallPlantPotBlockEntity> SMALL_PLANT_POT_BE;
    public static class_2591<VerticalSlabBlockEntity> VERTICAL_SLAB_BE;
    public static class_2591<WoodenLanternBlockEntity> WOODEN_LANTERN_BE;
    public static class_2591<CabinetBlockEntity> CABINET_BE;
    public static class_2591<WallCabinetBlockEntity> WALL_CABINET_BE;
    public static class_2591<CounterBlockEntity> COUNTER_BE;
    public static class_2591<CuttingBoardBlockEntity> CUTTING_BOARD_BE;
    public static class_2591<ShelvesBlockEntity> SHELVES_BE;
    public static class_2591<GeneratorBlockEntity> GENERATOR_BE;
    public static class_2591<CoffeeMachineBlockEntity> COFFEE_MACHINE_BE;
    public static class_2591<CouchBlockEntity> COUCH_BE;
    /**
     * CHAIR_BE and STOOL_BE share the ChairStoolBlockEntity class but are separate types, and each
     * factory passes its own holder into the constructor.
     */
    public static class_2591<ChairStoolBlockEntity> CHAIR_BE;
    public static class_2591<ChairStoolBlockEntity> STOOL_BE;
    public static class_2591<CurtainBlockEntity> CURTAIN_BE;
    public static class_2591<LampBlockEntity> LAMP_BE;
    /**
     * FELDSPAR_LAMP_BE is a second LampBlockEntity type beside LAMP_BE, with its own registry id
     * and single block.
     */
    public static class_2591<LampBlockEntity> FELDSPAR_LAMP_BE;
    /**
     * The three paintable holders share PaintableBlockEntity but are registered under three ids,
     * one block each.
     */
    public static class_2591<PaintableBlockEntity> BLACK_MARBLE_TILES_BE;
    public static class_2591<PaintableBlockEntity> MARBLE_TILES_BE;
    public static class_2591<PaintableBlockEntity> KITCHEN_FLOOR_BE;

    /** Resolve all deferred holders and clear the pending list. */
    public static void resolveAll() {
        // Resolvers run in the order initialize() queued them; with nothing queued the loop does
        // nothing.
        for (Runnable r : _resolvers) r.run();
        // Clearing makes a second resolveAll() a no-op and drops the references to the registry
        // suppliers; a later initialize() would queue a fresh set.
        _resolvers.clear();
    }

    public static void initialize() {
        // The explicit List.<Supplier<class_2248>> witness gives the block lambdas their target
        // type; each lambda reads its ModBlocks field only when called.
        Supplier<class_2591<SmallPlantPotBlockEntity>> h_spp = Services.REGISTRY.registerBlockEntityDeferred("small_plant_pot",
                SmallPlantPotBlockEntity::new,
                List.<Supplier<class_2248>>of(() -> ModBlocks.SMALL_PLANT_POT));
        // Each resolver captures the local supplier, so the holder is assigned from it only when
        // resolveAll() runs, not here.
        _resolvers.add(() -> SMALL_PLANT_POT_BE = h_spp.get());

        // Unlike the list form above, this form passes one supplier that yields the whole block
        // collection, here built by verticalSlabBlocks().
        Supplier<class_2591<VerticalSlabBlockEntity>> h_vs = Services.REGISTRY.registerBlockEntityDeferred("vertical_slab",
                VerticalSlabBlockEntity::new, ModBlockEntities::verticalSlabBlocks);
        _resolvers.add(() -> VERTICAL_SLAB_BE = h_vs.get());

        Supplier<class_2591<WoodenLanternBlockEntity>> h_wl = Services.REGISTRY.registerBlockEntityDeferred("wooden_lantern",
                WoodenLanternBlockEntity::new,
                List.<Supplier<class_2248>>of(
                        () -> ModBlocks.OAK_LANTERN, () -> ModBlocks.SPRUCE_LANTERN,
                        () -> ModBlocks.BIRCH_LANTERN, () -> ModBlocks.JUNGLE_LANTERN,
                        () -> ModBlocks.ACACIA_LANTERN, () -> ModBlocks.DARK_OAK_LANTERN,
                        () -> ModBlocks.MANGROVE_LANTERN, () -> ModBlocks.CHERRY_LANTERN,
                        () -> ModBlocks.CRIMSON_LANTERN, () -> ModBlocks.WARPED_LANTERN,
                        () -> ModBlocks.MAPLE_LANTERN, () -> ModBlocks.CINDER_LANTERN,
                        () -> ModBlocks.PALE_LANTERN, () -> ModBlocks.SPICEWOOD_LANTERN));
        _resolvers.add(() -> WOODEN_LANTERN_BE = h_wl.get());

        Supplier<class_2591<CabinetBlockEntity>> h_cab = Services.REGISTRY.registerBlockEntityDeferred("cabinet",
                CabinetBlockEntity::new,
                List.<Supplier<class_2248>>of(
                        () -> ModBlocks.OAK_CABINET, () -> ModBlocks.SPRUCE_CABINET,
                        () -> ModBlocks.BIRCH_CABINET, () -> ModBlocks.JUNGLE_CABINET,
                        () -> ModBlocks.ACACIA_CABINET, () -> ModBlocks.DARK_OAK_CABINET,
                        () -> ModBlocks.MANGROVE_CABINET, () -> ModBlocks.CHERRY_CABINET,
                        () -> ModBlocks.CRIMSON_CABINET, () -> ModBlocks.WARPED_CABINET,
                        () -> ModBlocks.MAPLE_CABINET, () -> ModBlocks.CINDER_CABINET,
                        () -> ModBlocks.PALE_CABINET, () -> ModBlocks.SPICEWOOD_CABINET));
        _resolvers.add(() -> CABINET_BE = h_cab.get());

        // ModBlocks.WALL_CABINETS is read inside the lambda, so its contents are taken when the
        // registry calls the supplier rather than now.
        Supplier<class_2591<WallCabinetBlockEntity>> h_wall_cab = Services.REGISTRY.registerBlockEntityDeferred("wall_cabinet",
                WallCabinetBlockEntity::new, () -> ModBlocks.WALL_CABINETS);
        _resolvers.add(() -> WALL_CABINET_BE = h_wall_cab.get());

        Supplier<class_2591<CounterBlockEntity>> h_cnt = Services.REGISTRY.registerBlockEntityDeferred("counter",
                CounterBlockEntity::new,
                List.<Supplier<class_2248>>of(
                        () -> ModBlocks.OAK_COUNTER, () -> ModBlocks.SPRUCE_COUNTER,
                        () -> ModBlocks.BIRCH_COUNTER, () -> ModBlocks.JUNGLE_COUNTER,
                        () -> ModBlocks.ACACIA_COUNTER, () -> ModBlocks.DARK_OAK_COUNTER,
                        () -> ModBlocks.MANGROVE_COUNTER, () -> ModBlocks.CHERRY_COUNTER,
                        () -> ModBlocks.CRIMSON_COUNTER, () -> ModBlocks.WARPED_COUNTER,
                        () -> ModBlocks.MAPLE_COUNTER, () -> ModBlocks.CINDER_COUNTER,
                        () -> ModBlocks.PALE_COUNTER, () -> ModBlocks.SPICEWOOD_COUNTER));
        _resolvers.add(() -> COUNTER_BE = h_cnt.get());

        Supplier<class_2591<CuttingBoardBlockEntity>> h_cb = Services.REGISTRY.registerBlockEntityDeferred("cutting_board",
                CuttingBoardBlockEntity::new,
                List.<Supplier<class_2248>>of(
                        () -> ModBlocks.OAK_CUTTING_BOARD, () -> ModBlocks.SPRUCE_CUTTING_BOARD,
                        () -> ModBlocks.BIRCH_CUTTING_BOARD, () -> ModBlocks.JUNGLE_CUTTING_BOARD,
                        () -> ModBlocks.ACACIA_CUTTING_BOARD, () -> ModBlocks.DARK_OAK_CUTTING_BOARD,
                        () -> ModBlocks.MANGROVE_CUTTING_BOARD, () -> ModBlocks.CHERRY_CUTTING_BOARD,
                        () -> ModBlocks.CRIMSON_CUTTING_BOARD, () -> ModBlocks.WARPED_CUTTING_BOARD,
                        () -> ModBlocks.MAPLE_CUTTING_BOARD, () -> ModBlocks.CINDER_CUTTING_BOARD,
                        () -> ModBlocks.PALE_CUTTING_BOARD, () -> ModBlocks.SPICEWOOD_CUTTING_BOARD));
        _resolvers.add(() -> CUTTING_BOARD_BE = h_cb.get());

        Supplier<class_2591<GeneratorBlockEntity>> h_gen = Services.REGISTRY.registerBlockEntityDeferred("generator",
                GeneratorBlockEntity::new,
                List.<Supplier<class_2248>>of(() -> ModBlocks.GENERATOR));
        _resolvers.add(() -> GENERATOR_BE = h_gen.get());

        Supplier<class_2591<CoffeeMachineBlockEntity>> h_cm = Services.REGISTRY.registerBlockEntityDeferred("coffee_machine",
                CoffeeMachineBlockEntity::new,
                List.<Supplier<class_2248>>of(() -> ModBlocks.COFFEE_MACHINE));
        _resolvers.add(() -> COFFEE_MACHINE_BE = h_cm.get());

        Supplier<class_2591<ShelvesBlockEntity>> h_sh = Services.REGISTRY.registerBlockEntityDeferred("shelves",
                ShelvesBlockEntity::new,
                List.<Supplier<class_2248>>of(
                        () -> ModBlocks.OAK_SHELVES, () -> ModBlocks.SPRUCE_SHELVES,
                        () -> ModBlocks.BIRCH_SHELVES, () -> ModBlocks.JUNGLE_SHELVES,
                        () -> ModBlocks.ACACIA_SHELVES, () -> ModBlocks.DARK_OAK_SHELVES,
                        () -> ModBlocks.MANGROVE_SHELVES, () -> ModBlocks.CHERRY_SHELVES,
                        () -> ModBlocks.CRIMSON_SHELVES, () -> ModBlocks.WARPED_SHELVES,
                        () -> ModBlocks.MAPLE_SHELVES, () -> ModBlocks.CINDER_SHELVES,
                        () -> ModBlocks.PALE_SHELVES, () -> ModBlocks.SPICEWOOD_SHELVES));
        _resolvers.add(() -> SHELVES_BE = h_sh.get());

        Supplier<class_2591<CouchBlockEntity>> h_couch = Services.REGISTRY.registerBlockEntityDeferred("couch",
                CouchBlockEntity::new,
                List.<Supplier<class_2248>>of(
                        () -> ModBlocks.WOODEN_OAK_COUCH, () -> ModBlocks.WOODEN_SPRUCE_COUCH,
                        () -> ModBlocks.WOODEN_BIRCH_COUCH, () -> ModBlocks.WOODEN_JUNGLE_COUCH,
                        () -> ModBlocks.WOODEN_ACACIA_COUCH, () -> ModBlocks.WOODEN_DARK_OAK_COUCH,
                        () -> ModBlocks.WOODEN_MANGROVE_COUCH, () -> ModBlocks.WOODEN_CHERRY_COUCH,
                        () -> ModBlocks.WOODEN_CRIMSON_COUCH, () -> ModBlocks.WOODEN_WARPED_COUCH,
                        () -> ModBlocks.WOODEN_MAPLE_COUCH, () -> ModBlocks.WOODEN_CINDER_COUCH,
                        () -> ModBlocks.WOODEN_PALE_COUCH, () -> ModBlocks.WOODEN_SPICEWOOD_COUCH));
        _resolvers.add(() -> COUCH_BE = h_couch.get());

        // The factory reads CHAIR_BE each time it builds an entity. An entity created before
        // resolveAll() would therefore get a null type, while one created afterwards gets the
        // resolved chair type.
        Supplier<class_2591<ChairStoolBlockEntity>> h_chair = Services.REGISTRY.registerBlockEntityDeferred("chair",
                (pos, state) -> new ChairStoolBlockEntity(CHAIR_BE, pos, state), () -> ModBlocks.CHAIRS);
        _resolvers.add(() -> CHAIR_BE = h_chair.get());

        // The factory works like the chair one but passes STOOL_BE, so stools and chairs end up
        // with distinct types despite sharing a class.
        Supplier<class_2591<ChairStoolBlockEntity>> h_stool = Services.REGISTRY.registerBlockEntityDeferred("stool",
                (pos, state) -> new ChairStoolBlockEntity(STOOL_BE, pos, state), () -> ModBlocks.STOOLS);
        _resolvers.add(() -> STOOL_BE = h_stool.get());

        // Curtains, wooden lamps, chairs and stools all take their block sets from ModBlocks
        // collections through the single-supplier form.
        Supplier<class_2591<CurtainBlockEntity>> h_curtain = Services.REGISTRY.registerBlockEntityDeferred("curtain",
                CurtainBlockEntity::new, () -> ModBlocks.CURTAINS);
        _resolvers.add(() -> CURTAIN_BE = h_curtain.get());

        // The registry id is "wooden_lamp" while the holder is LAMP_BE; the lamp blocks come from
        // ModBlocks.WOODEN_LAMPS.
        Supplier<class_2591<LampBlockEntity>> h_lamp = Services.REGISTRY.registerBlockEntityDeferred("wooden_lamp",
                LampBlockEntity::new, () -> ModBlocks.WOODEN_LAMPS);
        _resolvers.add(() -> LAMP_BE = h_lamp.get());

        // The constructor receives FELDSPAR_LAMP_BE explicitly, read at entity creation, whereas
        // the wooden lamp above uses LampBlockEntity::new.
        Supplier<class_2591<LampBlockEntity>> h_feldspar_lamp = Services.REGISTRY.registerBlockEntityDeferred("feldspar_lamp_white",
                (pos, state) -> new LampBlockEntity(FELDSPAR_LAMP_BE, pos, state),
                List.<Supplier<class_2248>>of(() -> ModBlocks.FELDSPAR_LAMP_WHITE));
        _resolvers.add(() -> FELDSPAR_LAMP_BE = h_feldspar_lamp.get());

        // BLACK_MARBLE_TILES uses the constructor reference, while MARBLE_TILES and KITCHEN_FLOOR
        // below pass their holders explicitly to PaintableBlockEntity.
        Supplier<class_2591<PaintableBlockEntity>> h_bmt = Services.REGISTRY.registerBlockEntityDeferred("black_marble_tiles",
                PaintableBlockEntity::new,
                List.<Supplier<class_2248>>of(() -> ModBlocks.BLACK_MARBLE_TILES));
        _resolvers.add(() -> BLACK_MARBLE_TILES_BE = h_bmt.get());

        // MARBLE_TILES_BE is read when each marble-tile entity is constructed, so it is null for
        // any entity built before resolveAll().
        Supplier<class_2591<PaintableBlockEntity>> h_mt = Services.REGISTRY.registerBlockEntityDeferred("marble_tiles",
                (pos, state) -> new PaintableBlockEntity(MARBLE_TILES_BE, pos, state),
                List.<Supplier<class_2248>>of(() -> ModBlocks.MARBLE_TILES));
        _resolvers.add(() -> MARBLE_TILES_BE = h_mt.get());

        Supplier<class_2591<PaintableBlockEntity>> h_kf = Services.REGISTRY.registerBlockEntityDeferred("kitchen_floor",
                (pos, state) -> new PaintableBlockEntity(KITCHEN_FLOOR_BE, pos, state),
                List.<Supplier<class_2248>>of(() -> ModBlocks.KITCHEN_FLOOR));
        // This is the last resolver queued, so KITCHEN_FLOOR_BE is the final holder assigned
        // during resolveAll().
        _resolvers.add(() -> KITCHEN_FLOOR_BE = h_kf.get());
    }

    /** All vertical-slab blocks, registered against one block-entity type. */
    private static List<class_2248> verticalSlabBlocks() {
        // Concatenates the seven ModBlocks collections in the order listed into one unmodifiable
        // list, keeping any duplicates. An empty collection adds nothing, but a null one makes
        // Collection::stream throw a NullPointerException. For example, collections of 3, 0 and 2
        // blocks yield a 5-element list.
        return Stream.of(
                ModBlocks.VERTICAL_SLABS,
                ModBlocks.BIG_PLANKS_VERTICAL_SLABS,
                ModBlocks.DOUBLE_BIG_PLANKS_VERTICAL_SLABS,
                ModBlocks.ZIGZAG_PLANKS_VERTICAL_SLABS,
                ModBlocks.SMOOTH_WOOD_FAM_VERTICAL_SLABS,
                ModBlocks.TILED_PLANKS_FAM_VERTICAL_SLABS,
                ModBlocks.PLANKS_VERTICAL_SLABS
        ).flatMap(Collection::stream).toList();
    }
}
