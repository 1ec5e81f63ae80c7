package net.minecraft;

/** Stand-in for Minecraft's ParticleTypes, written from the mod's callers: the vanilla particle types the mod spawns, registered by id. */
public class class_2398 {
    public static final class_2400 field_11203 = simple("poof");
    public static final class_2400 field_11211 = simple("happy_villager");
    public static final class_2396<class_2388> field_11217 = register("block", new class_2396<class_2388>(false) {
    });
    public static final class_2400 field_11232 = simple("dripping_water");
    public static final class_2400 field_11237 = simple("large_smoke");
    public static final class_2400 field_11251 = simple("smoke");
    public static final class_2400 field_29644 = simple("electric_spark");

    private static class_2400 simple(String path) {
        return register(path, new class_2400(false));
    }

    private static <T extends class_2396<?>> T register(String path, T type) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656(path), type);
    }
}
