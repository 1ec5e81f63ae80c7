package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's ModelPredicateProviderRegistry, written from the mod's callers: each item's named model predicates. */
public class class_5272 {
    private static final Map<class_1792, Map<class_2960, class_6395>> ITEM_SPECIFIC = new LinkedHashMap<>();

    /** register */
    public static void method_27879(class_1792 item, class_2960 id, class_6395 provider) {
        ITEM_SPECIFIC.computeIfAbsent(item, i -> new HashMap<>()).put(id, provider);
    }

    /** get: the item's predicate of that id, or null. */
    public static class_6395 method_27878(class_1799 stack, class_2960 id) {
        Map<class_2960, class_6395> providers = ITEM_SPECIFIC.get(stack.method_7909());
        return providers == null ? null : providers.get(id);
    }

    /** The items with predicates and their predicates by id. */
    public static Map<class_1792, Map<class_2960, class_6395>> registered() {
        return java.util.Collections.unmodifiableMap(ITEM_SPECIFIC);
    }
}
