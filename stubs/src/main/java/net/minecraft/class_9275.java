package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's BlockStateComponent, written from the mod's callers: property values (by name) a placed block takes. */
public record class_9275(Map<String, String> comp_2381) {

    /** applyToState: sets each named property the state has to the value, when the value parses. */
    public class_2680 method_57416(class_2680 state) {
        for (Map.Entry<String, String> e : comp_2381.entrySet()) {
            class_2769<?> property = state.method_26204().method_9595().method_11663(e.getKey());
            if (property != null) {
                state = with(state, property, e.getValue());
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
        return property.method_11900(value).map(v -> state.method_11657(property, v)).orElse(state);
    }

    /** isEmpty. */
    public boolean method_57415() {
        return comp_2381.isEmpty();
    }

    class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        comp_2381.forEach(nbt::method_10582);
        return nbt;
    }

    static class_9275 fromNbt(class_2487 nbt) {
        Map<String, String> map = new java.util.LinkedHashMap<>();
        for (String key : nbt.method_10541()) {
            map.put(key, nbt.method_10558(key));
        }
        return new class_9275(map);
    }
}
