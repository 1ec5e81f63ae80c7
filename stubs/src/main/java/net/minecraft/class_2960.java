package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

/** Stand-in for Minecraft's Identifier, written from the mod's callers. */
public final class class_2960 implements Comparable<class_2960> {
    /** Identifier.CODEC: the "namespace:path" string. */
    public static final Codec<class_2960> field_25139 = Codec.STRING.flatMap(s -> {
        class_2960 id = method_12829(s);
        return id != null ? DataResult.success(id) : DataResult.error(() -> "Not a valid resource location: " + s);
    });

    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        if (!isNamespaceValid(namespace) || !isPathValid(path)) {
            // An invalid character throws IllegalArgumentException in this stub, whereas Minecraft
            // throws its own InvalidIdentifierException, a RuntimeException that is not an
            // IllegalArgumentException, so a caller that catches that exception type behaves
            // differently here.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    /** Identifier.of(namespace, path). */
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** Identifier.of("namespace:path"); no namespace means minecraft. */
    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new class_2960("minecraft", id)
                : new class_2960(colon == 0 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
    }

    /** Identifier.ofVanilla(path). */
    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }

    /** Identifier.tryParse: null when the string is not a valid id. */
    public static class_2960 method_12829(String id) {
        try {
            return method_60654(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static boolean isNamespaceValid(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
                return false;
            }
        }
        return true;
    }

    private static boolean isPathValid(String s) {
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) {
                return false;
            }
        }
        return true;
    }

    /** getNamespace. */
    public String method_12836() {
        return namespace;
    }

    /** getPath. */
    public String method_12832() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public int compareTo(class_2960 other) {
        int c = path.compareTo(other.path);
        return c != 0 ? c : namespace.compareTo(other.namespace);
    }
}
