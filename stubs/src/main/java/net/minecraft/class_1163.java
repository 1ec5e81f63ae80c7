package net.minecraft;

/** Stand-in for Minecraft's BiomeColors, written from the mod's callers: the colours of the biome at a position. */
public class class_1163 {
    private static class_1959 biome(class_1920 world, class_2338 pos) {
        return ((class_1937) world).method_23753(pos).comp_349();
    }

    /** getWaterColor */
    public static int method_4961(class_1920 world, class_2338 pos) {
        return biome(world, pos).method_8687();
    }

    /** getGrassColor */
    public static int method_4962(class_1920 world, class_2338 pos) {
        return biome(world, pos).method_8711(pos.method_10263(), pos.method_10260());
    }

    /** getFoliageColor */
    public static int method_4966(class_1920 world, class_2338 pos) {
        return biome(world, pos).method_8698();
    }
}
