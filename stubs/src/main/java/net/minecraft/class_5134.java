package net.minecraft;

/** Stand-in for Minecraft's EntityAttributes, written from the mod's callers: the attributes the knives modify, registered by id. */
public class class_5134 {
    public static final class_6880<class_1320> field_23721 = register("generic.attack_damage");
    public static final class_6880<class_1320> field_23723 = register("generic.attack_speed");

    private static class_6880<class_1320> register(String path) {
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60656(path), new class_1320());
    }
}
