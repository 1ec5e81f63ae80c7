package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft's PersistentStateManager: a world's saved data by name. Saving writes each
 * dirty state's NBT into {@link #saved} (the stand-in's world folder); a state not yet loaded is
 * read from there, else made fresh.
 */
public class class_26 {
    private final Map<String, class_18> loaded = new LinkedHashMap<>();
    /** The saved NBT by name (what the game keeps in data/<name>.dat). */
    public final Map<String, class_2487> saved = new LinkedHashMap<>();
    /** The stand-in's registries are static, so states read and write with the one registry manager. */
    private final class_7225.class_7874 lookup = class_5455.field_26733;

    /** getOrCreate(type, id). */
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        T state = method_20786(type, id);
        if (state == null) {
            state = type.constructor().get();
            loaded.put(id, state);
        }
        return state;
    }

    /** get(type, id): the loaded or saved state, or null. */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_20786(class_18.class_8645<T> type, String id) {
        class_18 state = loaded.get(id);
        if (state == null && saved.containsKey(id)) {
            state = type.deserializer().apply(saved.get(id).method_10707(), lookup);
            loaded.put(id, state);
        }
        return (T) state;
    }

    /** save(): writes the dirty states and clears their flag. */
    public void method_125() {
        loaded.forEach((id, state) -> {
            if (state.method_79()) {
                saved.put(id, state.method_75(new class_2487(), lookup));
                state.method_78(false);
            }
        });
    }
}
