/*
 * Registers a fixed set of vanilla blocks under their minecraft: ids while the class loads, then
 * reads each back into a public constant; vanilla's Blocks has every block, and each constant
 * there is the value its own registration returns.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's Blocks, written from the mod's callers: the vanilla blocks the mod names
 * or looks up by id, registered under their minecraft: ids with the game's block classes, and put
 * into the block tags the mod asks about (class_3481).
 */
public class class_2246 {
    private static final String[] WOODS = {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak", "mangrove", "cherry"};

    static {
        // Air drops nothing because its item is air (class_2248.method_9511); method_9624 is
        // dynamicBounds, which vanilla air doesn't set.
        reg("air", new class_2248(class_4970.class_2251.method_9637().method_9634().method_51371()));
        reg("water", new class_2404(class_3612.field_15910, class_4970.class_2251.method_9637().method_9634().method_51371().method_9632(100.0F)));
        for (String wood : WOODS) {
            class_2248 planks = reg(wood + "_planks", new class_2248(wood()));
            for (String log : new String[] {wood + "_log", wood + "_wood", "stripped_" + wood + "_log", "stripped_" + wood + "_wood"}) {
                class_3481.add(class_3481.field_15475, reg(log, new class_2465(wood())));
            }
            reg(wood + "_stairs", new class_2510(planks.method_9564(), wood()));
            reg(wood + "_slab", new class_2482(wood()));
            reg(wood + "_fence", new class_2354(wood()));
            // Every wood's trapdoor gets the oak set type, the only one the mod names.
            reg(wood + "_trapdoor", new class_2533(class_8177.field_42823, wood().method_22488()));
        }
        for (String wood : new String[] {"crimson", "warped", "bamboo", "bamboo_mosaic"}) {
            String planks = wood.equals("bamboo_mosaic") ? wood : wood + "_planks";
            reg(wood + "_stairs", new class_2510(reg(planks, new class_2248(wood())).method_9564(), wood()));
            reg(wood + "_slab", new class_2482(wood()));
        }
        reg("bamboo_fence", new class_2354(wood()));
        reg("bamboo_trapdoor", new class_2533(class_8177.field_42823, wood().method_22488()));
        // Only coarse dirt and podzol join the tag that class_2261 checks for ground, so plants
        // here can stand on these two blocks alone, not on the dirt and grass that vanilla's tag
        // also holds.
        for (String dirt : new String[] {"coarse_dirt", "podzol"}) {
            class_3481.add(class_3481.field_29822, reg(dirt, new class_2248(class_4970.class_2251.method_9637()
                    .method_9632(0.5F).method_9626(class_2498.field_11535))));
        }
        for (String plant : new String[] {"dandelion", "poppy", "blue_orchid", "allium", "azure_bluet", "red_tulip",
                "orange_tulip", "white_tulip", "pink_tulip", "oxeye_daisy", "cornflower", "lily_of_the_valley",
                "wither_rose", "torchflower", "azalea", "flowering_azalea", "brown_mushroom", "crimson_fungus",
                "warped_fungus"}) {
            // Vanilla gives flowers, mushrooms, fungi and azaleas their own block classes and
            // ground rules; here they all share one plain plant type with the ground check of
            // class_2261.
            reg(plant, new Plant(plant()));
        }
        for (String plant : new String[] {"short_grass", "fern", "dead_bush"}) {
            reg(plant, new Plant(plant().method_51371()));
        }
        for (String plant : new String[] {"sunflower", "lilac", "rose_bush", "peony"}) {
            reg(plant, new class_2320(plant()));
        }
        for (String plant : new String[] {"tall_grass", "large_fern"}) {
            reg(plant, new class_2320(plant().method_51371()));
        }
        reg("sweet_berry_bush", new class_3830(plant().method_9640()));
        // Cactus, sugar cane, cobweb, slime block and the rest are plain blocks with hardness 1
        // here, without the behaviour of the classes vanilla gives them.
        for (String block : new String[] {"melon", "pumpkin", "cactus", "sugar_cane", "dried_kelp_block", "slime_block",
                "cobweb", "white_wool", "mangrove_roots", "coal_block"}) {
            reg(block, new class_2248(class_4970.class_2251.method_9637().method_9632(1.0F)));
        }
        reg("bone_block", new class_2465(class_4970.class_2251.method_9637().method_9632(2.0F)));
    }

    /**
     * The constants come after the static block, so get finds each id already registered; an id
     * that is not registered throws while the class loads.
     */
    public static final class_2248 field_10124 = get("air");
    public static final class_2248 field_10382 = get("water");
    public static final class_2248 field_10161 = get("oak_planks");
    public static final class_2248 field_9975 = get("spruce_planks");
    public static final class_2248 field_10148 = get("birch_planks");
    public static final class_2248 field_10334 = get("jungle_planks");
    public static final class_2248 field_10218 = get("acacia_planks");
    public static final class_2248 field_10075 = get("dark_oak_planks");
    public static final class_2248 field_37577 = get("mangrove_planks");
    public static final class_2248 field_42751 = get("cherry_planks");
    public static final class_2248 field_22126 = get("crimson_planks");
    public static final class_2248 field_22127 = get("warped_planks");
    public static final class_2248 field_40294 = get("bamboo_planks");
    public static final class_2248 field_40295 = get("bamboo_mosaic");
    public static final class_2248 field_10431 = get("oak_log");
    public static final class_2248 field_10037 = get("spruce_log");
    public static final class_2248 field_10511 = get("birch_log");
    public static final class_2248 field_10306 = get("jungle_log");
    public static final class_2248 field_10533 = get("acacia_log");
    public static final class_2248 field_10010 = get("dark_oak_log");
    public static final class_2248 field_37545 = get("mangrove_log");
    public static final class_2248 field_42729 = get("cherry_log");
    public static final class_2248 field_10126 = get("oak_wood");
    public static final class_2248 field_10155 = get("spruce_wood");
    public static final class_2248 field_10307 = get("birch_wood");
    public static final class_2248 field_10303 = get("jungle_wood");
    public static final class_2248 field_9999 = get("acacia_wood");
    public static final class_2248 field_10178 = get("dark_oak_wood");
    public static final class_2248 field_37549 = get("mangrove_wood");
    public static final class_2248 field_42733 = get("cherry_wood");
    public static final class_2248 field_10519 = get("stripped_oak_log");
    public static final class_2248 field_10436 = get("stripped_spruce_log");
    public static final class_2248 field_10366 = get("stripped_birch_log");
    public static final class_2248 field_10254 = get("stripped_jungle_log");
    public static final class_2248 field_10622 = get("stripped_acacia_log");
    public static final class_2248 field_10244 = get("stripped_dark_oak_log");
    public static final class_2248 field_37548 = get("stripped_mangrove_log");
    public static final class_2248 field_42732 = get("stripped_cherry_log");
    public static final class_2248 field_10250 = get("stripped_oak_wood");
    public static final class_2248 field_10558 = get("stripped_spruce_wood");
    public static final class_2248 field_10204 = get("stripped_birch_wood");
    public static final class_2248 field_10084 = get("stripped_jungle_wood");
    public static final class_2248 field_10103 = get("stripped_acacia_wood");
    public static final class_2248 field_10374 = get("stripped_dark_oak_wood");
    public static final class_2248 field_37550 = get("stripped_mangrove_wood");
    public static final class_2248 field_42730 = get("stripped_cherry_wood");
    public static final class_2248 field_10563 = get("oak_stairs");
    public static final class_2248 field_10569 = get("spruce_stairs");
    public static final class_2248 field_10408 = get("birch_stairs");
    public static final class_2248 field_10122 = get("jungle_stairs");
    public static final class_2248 field_10256 = get("acacia_stairs");
    public static final class_2248 field_10616 = get("dark_oak_stairs");
    public static final class_2248 field_37561 = get("mangrove_stairs");
    public static final class_2248 field_42744 = get("cherry_stairs");
    public static final class_2248 field_40287 = get("bamboo_stairs");
    public static final class_2248 field_40288 = get("bamboo_mosaic_stairs");
    public static final class_2248 field_10119 = get("oak_slab");
    public static final class_2248 field_10071 = get("spruce_slab");
    public static final class_2248 field_10257 = get("birch_slab");
    public static final class_2248 field_10617 = get("jungle_slab");
    public static final class_2248 field_10031 = get("acacia_slab");
    public static final class_2248 field_10500 = get("dark_oak_slab");
    public static final class_2248 field_37564 = get("mangrove_slab");
    public static final class_2248 field_42746 = get("cherry_slab");
    public static final class_2248 field_40292 = get("bamboo_slab");
    public static final class_2248 field_40293 = get("bamboo_mosaic_slab");
    public static final class_2248 field_10137 = get("oak_trapdoor");
    public static final class_2248 field_10323 = get("spruce_trapdoor");
    public static final class_2248 field_10486 = get("birch_trapdoor");
    public static final class_2248 field_10017 = get("jungle_trapdoor");
    public static final class_2248 field_10608 = get("acacia_trapdoor");
    public static final class_2248 field_10246 = get("dark_oak_trapdoor");
    public static final class_2248 field_37555 = get("mangrove_trapdoor");
    public static final class_2248 field_42740 = get("cherry_trapdoor");
    public static final class_2248 field_40285 = get("bamboo_trapdoor");
    public static final class_2248 field_10620 = get("oak_fence");
    public static final class_2248 field_10020 = get("spruce_fence");
    public static final class_2248 field_10299 = get("birch_fence");
    public static final class_2248 field_10319 = get("jungle_fence");
    public static final class_2248 field_10144 = get("acacia_fence");
    public static final class_2248 field_10132 = get("dark_oak_fence");
    public static final class_2248 field_37565 = get("mangrove_fence");
    public static final class_2248 field_42747 = get("cherry_fence");
    public static final class_2248 field_40290 = get("bamboo_fence");
    public static final class_2248 field_10253 = get("coarse_dirt");
    public static final class_2248 field_10520 = get("podzol");
    public static final class_2248 field_10449 = get("poppy");
    public static final class_2248 field_10048 = get("orange_tulip");
    public static final class_2248 field_28678 = get("azalea");
    public static final class_2248 field_28679 = get("flowering_azalea");
    public static final class_2248 field_10479 = get("short_grass");
    public static final class_2248 field_10112 = get("fern");
    public static final class_2248 field_10214 = get("tall_grass");
    public static final class_2248 field_10313 = get("large_fern");

    /** The game's small plant blocks (flowers, ferns, azaleas, mushrooms, fungi): plants on the ground. */
    private static final class Plant extends class_2261 {
        Plant(class_4970.class_2251 settings) {
            super(settings);
        }
    }

    private static class_4970.class_2251 wood() {
        return class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547);
    }

    private static class_4970.class_2251 plant() {
        return class_4970.class_2251.method_9637().method_9634().method_9618().method_9626(class_2498.field_11535);
    }

    private static class_2248 reg(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(path), block);
    }

    private static class_2248 get(String path) {
        return class_7923.field_41175.method_17966(class_2960.method_60656(path)).orElseThrow();
    }
}
