package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_322;
import net.minecraft.class_326;

/**
 * Stand-in for Fabric API's ColorProviderRegistry, written from the mod's callers: keeps the colour
 * provider of each block (BLOCK) and item (ITEM); a later registration for the same entry replaces it.
 */
public final class ColorProviderRegistry<T, P> {
    public static final ColorProviderRegistry<class_2248, class_322> BLOCK = new ColorProviderRegistry<>();
    public static final ColorProviderRegistry<class_1935, class_326> ITEM = new ColorProviderRegistry<>();

    private final Map<Object, P> providers = new LinkedHashMap<>();

    private ColorProviderRegistry() {
    }

    /** Items are kept by their class_1792 (a block given to ITEM counts as its block item). */
    @SafeVarargs
    public final void register(P provider, T... objects) {
        for (T object : objects) {
            providers.put(key(object), provider);
        }
    }

    /** The provider registered for the object, or null. */
    public P get(T object) {
        return providers.get(key(object));
    }

    public Map<Object, P> providers() {
        return Collections.unmodifiableMap(providers);
    }

    private Object key(Object object) {
        if (this == (Object) ITEM && object instanceof class_1935 convertible && !(object instanceof class_1792)) {
            return convertible.method_8389();
        }
        return object;
    }
}
