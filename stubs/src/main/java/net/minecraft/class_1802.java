/*
 * Most items registered here are plain class_1792 instances, unlike Minecraft, where seeds,
 * string, cocoa beans, bone meal, buckets and the spawn egg have their own item classes; here
 * using them on a block passes.
 */
package net.minecraft;

/**
 * Stand-in for Minecraft's Items, written from the mod's callers: the vanilla items the mod names
 * or looks up by id (fuels, cocoa beans, dyes, buckets, cutting-board inputs and outputs...) and an
 * iron axe, registered under their minecraft: ids. Each vanilla block of class_2246 gets its block
 * item (not air, water or the berry bush, whose item is sweet_berries).
 */
public class class_1802 {
    /** The iron tool material (ToolMaterials.IRON), for the vanilla axe that strips logs. */
    private static final class_1832 IRON = new class_1832() {
        public int method_8025() { return 250; }
        public float method_8027() { return 6.0F; }
        public float method_8028() { return 2.0F; }
        public class_6862<class_2248> method_58419() { return class_3481.field_49927; }
        public int method_8026() { return 14; }
        public class_1856 method_8023() { return class_1856.method_8091(field_8620); }
    };

    static {
        reg("air", new class_1792(new class_1792.class_1793()));
        class_2248 air = class_2246.field_10124; // the vanilla blocks are registered first
        class_2248 berryBush = class_7923.field_41175.method_10223(class_2960.method_60656("sweet_berry_bush"));
        for (class_2248 block : class_7923.field_41175) {
            class_2960 id = class_7923.field_41175.method_10221(block);
            if (id.method_12836().equals("minecraft") && block != air && block != berryBush && !(block instanceof class_2404)) {
                reg(id.method_12832(), new class_1747(block, new class_1792.class_1793()));
            }
        }
        reg("sweet_berries", new class_1747(berryBush, new class_1792.class_1793()));
        for (class_1767 color : class_1767.values()) {
            reg(color.method_7792() + "_dye", new class_1769(color, new class_1792.class_1793()));
        }
        // Bread, melon_slice and dried_kelp, like sweet_berries above, get no food component here,
        // unlike in Minecraft, so using them passes instead of starting to eat.
        for (String item : new String[] {"bread", "wheat", "wheat_seeds", "melon_slice", "melon_seeds", "pumpkin_seeds",
                "sugar", "string", "stick", "slime_ball", "bone", "dried_kelp", "bone_meal", "cocoa_beans", "coal",
                "charcoal", "blaze_rod", "blaze_powder", "diamond", "emerald", "gold_ingot", "iron_ingot", "copper_ingot",
                "netherite_ingot", "nether_star", "warden_spawn_egg"}) {
            reg(item, new class_1792(new class_1792.class_1793()));
        }
        reg("iron_axe", new class_1743(IRON, new class_1792.class_1793()));
        // The stack sizes of 16 and 1 match Minecraft, but these bucket items are plain items that
        // pick up and place no fluid.
        reg("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
        reg("water_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
        reg("lava_bucket", new class_1792(new class_1792.class_1793().method_7889(1)));
    }

    public static final class_1792 field_8162 = get("air");
    public static final class_1792 field_8229 = get("bread");
    public static final class_1792 field_8861 = get("wheat");
    public static final class_1792 field_8317 = get("wheat_seeds");
    public static final class_1792 field_17522 = get("melon");
    public static final class_1792 field_8497 = get("melon_slice");
    public static final class_1792 field_46250 = get("melon_seeds");
    public static final class_1792 field_17518 = get("pumpkin");
    public static final class_1792 field_46249 = get("pumpkin_seeds");
    public static final class_1792 field_17531 = get("sugar_cane");
    public static final class_1792 field_8479 = get("sugar");
    public static final class_1792 field_19044 = get("white_wool");
    public static final class_1792 field_8786 = get("cobweb");
    public static final class_1792 field_8276 = get("string");
    public static final class_1792 field_8602 = get("short_grass");
    public static final class_1792 field_8471 = get("fern");
    public static final class_1792 field_8256 = get("tall_grass");
    public static final class_1792 field_8561 = get("large_fern");
    public static final class_1792 field_8689 = get("dead_bush");
    public static final class_1792 field_37513 = get("mangrove_roots");
    public static final class_1792 field_8600 = get("stick");
    public static final class_1792 field_8828 = get("slime_block");
    public static final class_1792 field_8777 = get("slime_ball");
    public static final class_1792 field_8354 = get("bone_block");
    public static final class_1792 field_8135 = get("bone");
    public static final class_1792 field_17533 = get("dried_kelp_block");
    public static final class_1792 field_8551 = get("dried_kelp");
    public static final class_1792 field_8491 = get("dandelion");
    public static final class_1792 field_8880 = get("poppy");
    public static final class_1792 field_17499 = get("blue_orchid");
    public static final class_1792 field_17500 = get("allium");
    public static final class_1792 field_17501 = get("azure_bluet");
    public static final class_1792 field_17502 = get("red_tulip");
    public static final class_1792 field_17509 = get("orange_tulip");
    public static final class_1792 field_17510 = get("white_tulip");
    public static final class_1792 field_17511 = get("pink_tulip");
    public static final class_1792 field_17512 = get("oxeye_daisy");
    public static final class_1792 field_17513 = get("cornflower");
    public static final class_1792 field_17514 = get("lily_of_the_valley");
    public static final class_1792 field_17515 = get("wither_rose");
    public static final class_1792 field_42695 = get("torchflower");
    public static final class_1792 field_17524 = get("cactus");
    public static final class_1792 field_17525 = get("sunflower");
    public static final class_1792 field_17526 = get("lilac");
    public static final class_1792 field_17527 = get("rose_bush");
    public static final class_1792 field_17529 = get("peony");
    public static final class_1792 field_8511 = get("brown_mushroom");
    public static final class_1792 field_21989 = get("crimson_fungus");
    public static final class_1792 field_21990 = get("warped_fungus");
    public static final class_1792 field_8446 = get("white_dye");
    public static final class_1792 field_8492 = get("orange_dye");
    public static final class_1792 field_8669 = get("magenta_dye");
    public static final class_1792 field_8273 = get("light_blue_dye");
    public static final class_1792 field_8192 = get("yellow_dye");
    public static final class_1792 field_8330 = get("pink_dye");
    public static final class_1792 field_8851 = get("light_gray_dye");
    public static final class_1792 field_8632 = get("cyan_dye");
    public static final class_1792 field_8296 = get("purple_dye");
    public static final class_1792 field_8345 = get("blue_dye");
    public static final class_1792 field_8099 = get("brown_dye");
    public static final class_1792 field_8408 = get("green_dye");
    public static final class_1792 field_8264 = get("red_dye");
    public static final class_1792 field_8226 = get("black_dye");
    public static final class_1792 field_8324 = get("bone_meal");
    public static final class_1792 field_16998 = get("sweet_berries");
    public static final class_1792 field_8116 = get("cocoa_beans");
    public static final class_1792 field_8477 = get("diamond");
    public static final class_1792 field_8687 = get("emerald");
    public static final class_1792 field_8695 = get("gold_ingot");
    public static final class_1792 field_8620 = get("iron_ingot");
    public static final class_1792 field_27022 = get("copper_ingot");
    public static final class_1792 field_22020 = get("netherite_ingot");
    public static final class_1792 field_8137 = get("nether_star");
    public static final class_1792 field_8550 = get("bucket");
    public static final class_1792 field_8705 = get("water_bucket");
    public static final class_1792 field_38219 = get("warden_spawn_egg");

    private static class_1792 reg(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), item);
    }

    private static class_1792 get(String path) {
        return class_7923.field_41178.method_17966(class_2960.method_60656(path)).orElseThrow();
    }
}
