package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's DataTracker, written from the mod's callers. Values are kept by entry id. */
public class class_2945 {
    /** The number of entries registered per entity class, counting those of its superclasses. */
    private static final Map<Class<?>, Integer> COUNTS = new HashMap<>();

    private final Map<Integer, Object> values;

    private class_2945(Map<Integer, Object> values) {
        this.values = values;
    }

    /** registerData: gives the next id of the class (after those of its superclasses). */
    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        int id;
        if (COUNTS.containsKey(entityClass)) {
            id = COUNTS.get(entityClass);
        } else {
            id = 0;
            for (Class<?> c = entityClass.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (COUNTS.containsKey(c)) {
                    id = COUNTS.get(c);
                    break;
                }
            }
        }
        COUNTS.put(entityClass, id + 1);
        return new class_2940<>(id, handler);
    }

    /** get. */
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data.method_12713())) {
            throw new IllegalArgumentException("Tracked data " + data.method_12713() + " was not added");
        }
        return data.method_12712().type().cast(values.get(data.method_12713()));
    }

    /** set. */
    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        values.put(data.method_12713(), value);
    }

    /** Stand-in for DataTracker.Builder. */
    public static class class_9222 {
        private final Map<Integer, Object> values = new HashMap<>();

        public class_9222(class_1297 entity) {
        }

        /** add: the entry with its default value. */
        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            if (values.containsKey(data.method_12713())) {
                throw new IllegalArgumentException("Duplicate id value for " + data.method_12713() + "!");
            }
            values.put(data.method_12713(), value);
            return this;
        }

        /** build. */
        public class_2945 method_56896() {
            return new class_2945(values);
        }
    }
}
