package net.minecraft;

/** Stand-in for Minecraft's BiomeKeys, written from the mod's callers: the vanilla biome keys the worldgen mixins compare with. */
public class class_1972 {
    public static final class_5321<class_1959> field_9412 = key("birch_forest");
    public static final class_5321<class_1959> field_35119 = key("old_growth_pine_taiga");

    private static class_5321<class_1959> key(String path) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60656(path));
    }
}
