package net.minecraft;

import java.util.Map;

/** Stand-in for Minecraft's NbtHelper, written from the mod's callers: block states to and from NBT. */
public class class_2512 {

    /** fromBlockState: {"Name": block id, "Properties": {name: value}}. */
    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
        if (!state.method_11656().isEmpty()) {
            class_2487 properties = new class_2487();
            state.method_11656().forEach((property, value) -> properties.method_10582(property.method_11899(), name(property, value)));
            nbt.method_10566("Properties", properties);
        }
        return nbt;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(class_2769<T> property, Comparable<?> value) {
        return property.method_11901((T) value);
    }

    /** toBlockState: the named block's default state with the listed properties; air when the name is missing. */
    public static class_2680 method_10681(class_7225<class_2248> blockLookup, class_2487 nbt) {
        if (!nbt.method_10573("Name", 8)) {
            return class_2246.field_10124.method_9564();
        }
        class_2960 id = class_2960.method_12829(nbt.method_10558("Name"));
        class_2248 block = id == null ? class_2246.field_10124 : class_7923.field_41175.method_10223(id);
        class_2680 state = block.method_9564();
        class_2487 properties = nbt.method_10562("Properties");
        for (String key : properties.method_10541()) {
            class_2769<?> property = block.method_9595().method_11663(key);
            if (property != null) {
                state = with(state, property, properties.method_10558(key));
            }
        }
        return state;
    }

    /** The state data names as {"Name": name, "Properties": {name: value}} (what toBlockState reads). */
    static class_2680 state(String name, Map<String, ?> properties) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", name);
        class_2487 values = new class_2487();
        properties.forEach((key, value) -> values.method_10582(key, (String) value));
        nbt.method_10566("Properties", values);
        return method_10681(class_7923.field_41175.method_46771(), nbt);
    }

    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
        return property.method_11900(value).map(v -> state.method_11657(property, v)).orElse(state);
    }
}
