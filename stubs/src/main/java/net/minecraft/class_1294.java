package net.minecraft;

/** Stand-in for Minecraft's StatusEffects, written from the mod's callers: the effects the mod gives, registered by id. */
public class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed");
    public static final class_6880<class_1291> field_5926 = register("luck");
    public static final class_6880<class_1291> field_5902 = register("levitation");
    public static final class_6880<class_1291> field_5911 = register("weakness");
    public static final class_6880<class_1291> field_5922 = register("saturation");

    private static class_6880<class_1291> register(String path) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(path), new class_1291());
    }
}
