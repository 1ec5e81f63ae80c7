package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's RegistryEntry, written from the mod's callers. */
public interface class_6880<T> {

    /** value(). */
    T comp_349();

    /** getKey(): the entry's registry key, empty for a direct entry. */
    Optional<class_5321<T>> method_40230();

    /** matchesKey(key). */
    default boolean method_40225(class_5321<T> key) {
        return method_40230().map(key::equals).orElse(false);
    }

    /** RegistryEntry.of(value): a direct entry with no key. */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6880<>() {
            public T comp_349() {
                return value;
            }

            public Optional<class_5321<T>> method_40230() {
                return Optional.empty();
            }
        };
    }

    /** Stand-in for RegistryEntry.Reference: an entry known by its key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        /** registryKey(). */
        public class_5321<T> key() {
            return key;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.of(key);
        }
    }
}
