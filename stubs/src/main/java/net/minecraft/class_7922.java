package net.minecraft;

import java.util.Optional;

/**
 * Stand-in for Minecraft's SimpleDefaultedRegistry: unknown ids and values answer with the
 * default entry (e.g. minecraft:air), looked up at call time so registration order doesn't matter.
 */
public class class_7922<T> extends class_2370<T> {
    private final class_2960 defaultId;

    public class_7922(String defaultId, class_5321<? extends class_2378<T>> key) {
        super(key);
        this.defaultId = class_2960.method_60654(defaultId);
    }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = super.method_10221(value);
        return id != null ? id : defaultId;
    }

    @Override
    public T method_10223(class_2960 id) {
        Optional<T> found = method_17966(id);
        return found.isPresent() ? found.get() : super.method_10223(defaultId);
    }
}
