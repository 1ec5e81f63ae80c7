/*
 * Holds the stub's registries; blocks and items fall back to air, but the entity type registry has
 * no default here, unlike Minecraft, where it falls back to the pig.
 */
package net.minecraft;

/** Stand-in for Minecraft's Registries, written from the mod's callers. */
public class class_7923 {
    /** BLOCK: defaulted to minecraft:air. */
    public static final class_2378<class_2248> field_41175 = new class_7922<>("air", key("block"));
    /** ITEM: defaulted to minecraft:air. */
    public static final class_2378<class_1792> field_41178 = new class_7922<>("air", key("item"));
    /** BLOCK_ENTITY_TYPE. */
    public static final class_2378<class_2591<?>> field_41181 = new class_2370<>(key("block_entity_type"));
    /** ENTITY_TYPE. */
    public static final class_2378<class_1299<?>> field_41177 = new class_2370<>(key("entity_type"));
    /** SCREEN_HANDLER. */
    public static final class_2378<class_3917<?>> field_41187 = new class_2370<>(key("menu"));
    /** PARTICLE_TYPE. */
    public static final class_2378<class_2396<?>> field_41180 = new class_2370<>(key("particle_type"));
    /** STATUS_EFFECT. */
    public static final class_2378<class_1291> field_41174 = new class_2370<>(key("mob_effect"));
    /** ATTRIBUTE. */
    public static final class_2378<class_1320> field_41190 = new class_2370<>(key("attribute"));
    /** SOUND_EVENT. */
    public static final class_2378<class_3414> field_41172 = new class_2370<>(key("sound_event"));
    /** RECIPE_TYPE. */
    public static final class_2378<class_3956<?>> field_41188 = new class_2370<>(key("recipe_type"));
    /** RECIPE_SERIALIZER. */
    public static final class_2378<class_1865<?>> field_41189 = new class_2370<>(key("recipe_serializer"));
    /** ITEM_GROUP. */
    public static final class_2378<class_1761> field_44687 = new class_2370<>(class_7924.field_44688);
    /** FEATURE. */
    public static final class_2378<class_3031<?>> field_41144 = new class_2370<>(key("worldgen/feature"));

    private static <T> class_5321<class_2378<T>> key(String path) {
        return class_5321.method_29180(class_2960.method_60656(path));
    }
}
