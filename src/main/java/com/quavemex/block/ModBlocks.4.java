package com.quavemex.block;

import com.quavemex.item.CoffeeCupBlockItem;
import com.quavemex.item.CoffeeGlassJarBlockItem;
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
import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_4174;
import net.minecraft.class_4970;

public class ModBlocks {

    // Deferred actions that resolve the registered blocks into the lists below
    private static final List<Runnable> _resolvers = new ArrayList<>();

    /**
     * regPlain hands this single settings object to every plain block instead of building a new
     * one per block.
     */
    private static final class_4970.class_2251 WOOD_PROPS =
        class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_29292();

    public static final List<class_2248> CABINETS    = new ArrayList<>();
    public static final List<class_2248> COUNTERS    = new ArrayList<>();
    public static final List<class_2248> TABLES      = new ArrayList<>();
    public static final List<class_2248> CHAIRS      = new ArrayList<>();
    public static final List<class_2248> STOOLS      = new ArrayList<>();
    public static final List<class_2248> BENCHES     = new ArrayList<>();
    public static final List<class_2248> COUCHES     = new ArrayList<>();
    public static final List<class_2248> TERRACE_FENCES = new ArrayList<>();
    public static final List<class_2248> SHELVES     = new ArrayList<>();
    /**
     * SHELFS is a separate list from SHELVES. ShelfBlock entries go here and ShelvesBlock entries
     * go there.
     */
    public static final List<class_2248> SHELFS      = new ArrayList<>();
    public static final List<class_2248> CUTTING_BOARDS = new ArrayList<>();
    public static final List<class_2248> BOARDS    = new ArrayList<>();
    public static final List<class_2248> MIRRORS = new ArrayList<>();
    public static final List<class_2248> WALL_CLOCKS = new ArrayList<>();
    public static final List<class_2248> LANTERNS    = new ArrayList<>();
    public static final List<class_2248> WALL_CABINETS = new ArrayList<>();
    public static final List<class_2248> RUSTIC_TVS  = new ArrayList<>();
    public static final List<class_2248> TELEVISIONS = new ArrayList<>();
    public static final List<class_2248> KITCHEN_SINKS = new ArrayList<>();
    public static final List<class_2248> CEILING_FANS  = new ArrayList<>();
    public static final List<class_2248> CEILING_LIGHTS = new ArrayList<>();
    public static final List<class_2248> PAINT_BUCKETS = new ArrayList<>();
    /**
     * The key is the color passed to regPaintBucket, which may differ from anything encoded in the
     * name.
     */
    public static final Map<class_1767, class_2248> COLOR_TO_PAINT_BUCKET = new HashMap<>();
    public static final Map<String, class_2248> NAME_TO_PAINT_BUCKET = new HashMap<>();
    public static final List<class_2248> CURTAINS = new ArrayList<>();
    public static final List<class_2248> WOODEN_LAMPS = new ArrayList<>();

    /**
     * Returns null for an unknown name and for every name before the paint bucket resolvers have
     * run.
     */
    public static class_2248 getColoredPaintBucketByName(String name) {
        return NAME_TO_PAINT_BUCKET.get(name);
    }

    // ----- Registration helpers -----

    private static <T extends class_2248> Supplier<T> reg(Consumer<T> setter, Supplier<T> supplier, String name, boolean withItem) {
        Supplier<T> holder = Services.REGISTRY.registerBlock(name, supplier);
        // The item factory calls holder.get() lazily, so the item can only be built after its
        // block exists. With withItem false, no item is registered under this name.
        if (withItem) Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        // With a null setter no action is queued at all, so a block registered through reg never
        // appears in any list.
        if (setter != null) _resolvers.add(() -> setter.accept(holder.get()));
        return holder;
    }

    private static <T extends class_2248> Supplier<T> regList(List<class_2248> list, Consumer<T> setter, Supplier<T> supplier, String name) {
        Supplier<T> holder = Services.REGISTRY.registerBlock(name, supplier);
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        // This list entry is added only inside the deferred action, so a family list is empty
        // until the resolvers run. Entries appear in resolver order, not in class order.
        _resolvers.add(() -> { T b = holder.get(); if (setter != null) setter.accept(b); list.add(b); });
        return holder;
    }

    private static <T extends class_2248> Supplier<T> regCoffeeGlassJar(Consumer<T> setter, Supplier<T> supplier, String name) {
        Supplier<T> holder = Services.REGISTRY.registerBlock(name, supplier);
        Services.REGISTRY.registerItem(name, () -> new CoffeeGlassJarBlockItem(holder.get(), new class_1792.class_1793()));
        if (setter != null) _resolvers.add(() -> setter.accept(holder.get()));
        return holder;
    }

    private static <T extends class_2248> Supplier<T> regCoffeeCup(Consumer<T> setter, Supplier<T> supplier, String name) {
        Supplier<T> holder = Services.REGISTRY.registerBlock(name, supplier);
        // This is the only helper whose item gets non-default settings: method_7889(1) and a
        // class_4174 component built from 1 and 0.1F.
        Services.REGISTRY.registerItem(name, () -> new CoffeeCupBlockItem(holder.get(),
            new class_1792.class_1793().method_7889(1).method_19265(new class_4174.class_4175().method_19238(1).method_19237(0.1F).method_19240().method_19242())));
        if (setter != null) _resolvers.add(() -> setter.accept(holder.get()));
        return holder;
    }

    // ----- Simple block registration -----

    private static Supplier<class_2248> regPlain(List<class_2248> family, Consumer<class_2248> setter, String name) {
        // Plain blocks use WOOD_PROPS, which carries method_29292 but not method_22488. Most other
        // helpers apply method_22488.
        return regList(family, setter, () -> new class_2248(WOOD_PROPS), name);
    }

    private static Supplier<KitchenSinkBlock> regKitchenSink(Consumer<KitchenSinkBlock> setter, String name) {
        return regList(KITCHEN_SINKS, setter,
            () -> new KitchenSinkBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11544).method_22488()), name);
    }

    private static Supplier<CeilingFanBlock> regCeilingFan(Consumer<CeilingFanBlock> setter, String name) {
        // The state function yields 12 while LIT is set and 0 otherwise. Ceiling lights use 15 and
        // televisions use 11 while POWERED.
        return regList(CEILING_FANS, setter,
            () -> new CeilingFanBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)
                .method_22488().method_9631(s -> s.method_11654(CeilingFanBlock.LIT) ? 12 : 0)), name);
    }

    /**
     * Unlike the other helpers this one is public. Each bucket is recorded in three places (list,
     * color map and name map) by a single deferred action, so the three are filled together.
     */
    public static Supplier<PaintBucketBlock> regPaintBucket(Consumer<PaintBucketBlock> setter, String name, class_1767 color) {
        Supplier<PaintBucketBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new PaintBucketBlock(class_4970.class_2251.method_9637().method_9632(0.6F).method_9626(class_2498.field_11533).method_22488(), color));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> {
            PaintBucketBlock b = holder.get();
            if (setter != null) setter.accept(b);
            PAINT_BUCKETS.add(b);
            // Two buckets given the same color leave only the later one in this map, but both stay
            // in PAINT_BUCKETS. The same holds for a repeated name in NAME_TO_PAINT_BUCKET.
            COLOR_TO_PAINT_BUCKET.put(color, b);
            NAME_TO_PAINT_BUCKET.put(name, b);
        });
        return holder;
    }

    private static Supplier<CeilingLightBlock> regCeilingLight(Consumer<CeilingLightBlock> setter, String name) {
        return regList(CEILING_LIGHTS, setter,
            () -> new CeilingLightBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)
                .method_22488().method_9631(s -> s.method_11654(CeilingLightBlock.LIT) ? 15 : 0)), name);
    }

    private static Supplier<CurtainBlock> regCurtain(Consumer<CurtainBlock> setter, String name) {
        return regList(CURTAINS, setter,
            () -> new CurtainBlock(class_4970.class_2251.method_9637().method_9632(1.0F).method_9626(class_2498.field_11543).method_22488()), name);
    }

    private static Supplier<WoodenLampBlock> regLamp(Consumer<WoodenLampBlock> setter, String name, String baseName) {
        // The state function yields 15 only when LIT is set and ABOVE is not. Every other state,
        // including a lit one with ABOVE set, yields 0.
        return regList(WOODEN_LAMPS, setter,
            () -> new WoodenLampBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()
                .method_9631(s -> s.method_11654(WoodenLampBlock.LIT) && !s.method_11654(WoodenLampBlock.ABOVE) ? 15 : 0), baseName), name);
    }

    private static Supplier<ShelvesBlock> regShelves(Consumer<ShelvesBlock> setter, String name) {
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
        // The state function ignores the state, so every lantern state yields 15.
        return regList(LANTERNS, setter,
            () -> new WoodenLanternBlock(class_4970.class_2251.method_9637().method_9632(2.0F).method_9626(class_2498.field_11547).method_22488()
                .method_9631(s -> 15), baseName), name);
    }

    // ----- Cabinet (block with its top block) -----

    private static Supplier<CabinetBlock> regCabinet(Consumer<CabinetBlock> setter, String name, Supplier<class_2248> topSupplier) {
        // topSupplier.get() runs inside the cabinet's factory, so the top block has to be
        // available whenever this cabinet is constructed.
        Supplier<CabinetBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new CabinetBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)
                .method_22488().method_9624(), topSupplier.get()));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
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
        // A rustic set (modern false) goes into RUSTIC_TVS here and into TELEVISIONS below, while
        // a modern set goes into TELEVISIONS only. Modern sets also get 3.0F instead of 2.0F as
        // the first strength value and a different sound group.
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
        // As with cabinets, the top block is fetched when the counter is constructed, not when it
        // is registered.
        Supplier<CounterBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new CounterBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)
                .method_22488().method_9624(), topSupplier.get()));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> { CounterBlock b = holder.get(); if (setter != null) setter.accept(b); COUNTERS.add(b); });
        return holder;
    }

    // ----- Slabs, stairs and vertical slabs -----

    private static Supplier<CustomSlabBlock> regSlab(List<class_2248> family, Consumer<CustomSlabBlock> setter, String name) {
        return regList(family, setter,
            () -> new CustomSlabBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_29292()), name);
    }

    private static Supplier<CustomStairBlock> regStairs(List<class_2248> family, Consumer<CustomStairBlock> setter, String name, Supplier<?> parentSupplier) {
        // topSupplier and parentSupplier are only read inside the block factory, so the parent may
        // be registered later in source order. It must still be constructible by the time this
        // block is built. The cast throws ClassCastException if the supplier yields something
        // other than a class_2248.
        Supplier<CustomStairBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new CustomStairBlock((class_2248) parentSupplier.get(),
                class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_29292().method_22488()));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> { CustomStairBlock b = holder.get(); if (setter != null) setter.accept(b); family.add(b); });
        return holder;
    }

    private static Supplier<VerticalSlabBlock> regVerticalSlab(List<class_2248> family, Consumer<VerticalSlabBlock> setter, String name, Supplier<?> textureSupplier) {
        Supplier<VerticalSlabBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new VerticalSlabBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488(), (class_2248) textureSupplier.get()));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> { VerticalSlabBlock b = holder.get(); if (setter != null) setter.accept(b); family.add(b); });
        return holder;
    }

    /**
     * This overload takes an already built parent, so the parent must exist when this method is
     * called rather than when the factory runs.
     */
    private static Supplier<CustomStairBlock> regStairs(List<class_2248> family, Consumer<CustomStairBlock> setter, String name, class_2248 parent) {
        Supplier<CustomStairBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new CustomStairBlock(parent, class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_29292().method_22488()));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> { CustomStairBlock b = holder.get(); if (setter != null) setter.accept(b); family.add(b); });
        return holder;
    }

    /**
     * Like the class_2248 stairs overload, the texture block must already exist when this is
     * called.
     */
    private static Supplier<VerticalSlabBlock> regVerticalSlab(List<class_2248> family, Consumer<VerticalSlabBlock> setter, String name, class_2248 parent) {
        Supplier<VerticalSlabBlock> holder = Services.REGISTRY.registerBlock(name,
            () -> new VerticalSlabBlock(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547).method_22488(), parent));
        Services.REGISTRY.registerItem(name, () -> new class_1747(holder.get(), new class_1792.class_1793()));
        _resolvers.add(() -> { VerticalSlabBlock b = holder.get(); if (setter != null) setter.accept(b); family.add(b); });
        return holder;
    }

}
