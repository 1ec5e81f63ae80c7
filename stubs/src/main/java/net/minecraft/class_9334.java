package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Stand-in for Minecraft's DataComponentTypes, written from the mod's callers. */
public class class_9334 {
    /** All types by id, for reading stacks back from NBT. */
    static final Map<String, class_9331<?>> BY_ID = new LinkedHashMap<>();

    /** CUSTOM_DATA. */
    public static final class_9331<class_9279> field_49628 = register("custom_data",
            c -> c.method_57461(), e -> class_9279.method_57456((class_2487) e));
    /** MAX_STACK_SIZE. */
    public static final class_9331<Integer> field_50071 = register("max_stack_size", null, null);
    /** MAX_DAMAGE. */
    public static final class_9331<Integer> field_50072 = register("max_damage", null, null);
    /** DAMAGE. */
    public static final class_9331<Integer> field_49629 = register("damage", d -> d, v -> (Integer) v);
    /** CUSTOM_NAME (not saved: the stand-in has no text serialisation). */
    public static final class_9331<class_2561> field_49631 = register("custom_name", null, null);
    /** LORE (not saved). */
    public static final class_9331<class_9290> field_49632 = register("lore", null, null);
    /** ATTRIBUTE_MODIFIERS (item default, not saved). */
    public static final class_9331<class_9285> field_49636 = register("attribute_modifiers", null, null);
    /** FOOD (item default, not saved). */
    public static final class_9331<class_4174> field_50075 = register("food", null, null);
    /** BLOCK_STATE (property name to value name). */
    public static final class_9331<class_9275> field_49623 = register("block_state", class_9275::toNbt, e -> class_9275.fromNbt((class_2487) e));

    private static <T> class_9331<T> register(String path, Function<T, Object> toNbt, Function<Object, T> fromNbt) {
        class_9331<T> type = new class_9331<>("minecraft:" + path, toNbt, fromNbt);
        BY_ID.put(type.id(), type);
        return type;
    }
}
