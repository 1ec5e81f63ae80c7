package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's Ingredient, written from the mod's callers: the items a recipe slot
 * accepts (none for the empty ingredient). JSON: {"item": id} or a list of those.
 */
public class class_1856 implements java.util.function.Predicate<class_1799> {
    /** EMPTY. */
    public static final class_1856 field_9017 = new class_1856(List.of());

    private static final Codec<class_1792> ENTRY_CODEC = class_2960.field_25139.fieldOf("item").codec().flatMap(
            id -> class_7923.field_41178.method_10250(id) ? DataResult.success(class_7923.field_41178.method_10223(id))
                    : DataResult.error(() -> "Unknown item '" + id + "'"));

    /** ALLOW_EMPTY_CODEC: one entry object or a list of them. */
    public static final Codec<class_1856> field_46095 = new Codec<>() {
        @Override
        public <T> DataResult<class_1856> parse(DynamicOps<T> ops, T input) {
            DataResult<List<class_1792>> list = ENTRY_CODEC.listOf().parse(ops, input);
            DataResult<List<class_1792>> items = list.isSuccess() ? list : ENTRY_CODEC.parse(ops, input).map(List::of);
            return items.map(class_1856::new);
        }
    };

    /** PACKET_CODEC: the item ids. */
    public static final class_9139<class_9129, class_1856> field_48355 = class_9139.method_56437((buf, ingredient) -> {
        buf.method_10804(ingredient.items.size());
        for (class_1792 item : ingredient.items) {
            buf.method_10812(class_7923.field_41178.method_10221(item));
        }
    }, buf -> {
        int n = buf.method_10816();
        List<class_1792> items = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            items.add(class_7923.field_41178.method_10223(buf.method_10810()));
        }
        return new class_1856(items);
    });

    private final List<class_1792> items;

    private class_1856(List<class_1792> items) {
        this.items = List.copyOf(items);
    }

    /** ofItems(items): those whose stack is empty (air) are left out. */
    public static class_1856 method_8091(class_1935... items) {
        List<class_1792> list = new ArrayList<>();
        for (class_1935 item : items) {
            class_1799 stack = new class_1799(item);
            if (!stack.method_7960()) {
                list.add(stack.method_7909());
            }
        }
        return list.isEmpty() ? field_9017 : new class_1856(list);
    }

    /** getMatchingStacks: one stack of each item. */
    public class_1799[] method_8105() {
        return items.stream().map(class_1799::new).toArray(class_1799[]::new);
    }

    /** isEmpty: accepts no item. */
    public boolean method_8103() {
        return items.isEmpty();
    }

    /** test(stack): the stack is one of the items (the empty ingredient takes the empty stack). */
    public boolean method_8093(class_1799 stack) {
        if (stack == null) {
            return false;
        }
        if (items.isEmpty()) {
            return stack.method_7960();
        }
        for (class_1792 item : items) {
            if (stack.method_31574(item)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean test(class_1799 stack) {
        return method_8093(stack);
    }
}
