package net.minecraft;

/** Stand-in for Minecraft's ModelIdentifier, written from the mod's callers: a model id and its variant. */
public record class_1091(class_2960 comp_2875, String comp_2876) {
    /** ofInventory */
    public static class_1091 method_61078(class_2960 id) {
        return new class_1091(id, "inventory");
    }
}
