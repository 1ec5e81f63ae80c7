/*
 * Registers particle types through Services.REGISTRY in two phases. Registration calls return
 * suppliers, and closures queued in _resolvers copy those suppliers' values into public static
 * fields and lookup maps when resolveAll runs. initialize registers the firefly, four leaf types,
 * and three paint variants for each class_1767 value; registerNbtColor queues the same three
 * variants for an extra name. Until resolveAll runs after a registration, that registration's
 * fields stay null and its getters return null.
 */
package com.quavemex.particle;

import com.quavemex.platform.Services;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1767;
import net.minecraft.class_2400;

/**
 * Holds particle type references.
 *
 * Registration returns supplier handles from the platform registry; they are
 * resolved into the public fields and maps by {@link #resolveAll()}.
 */
public class ModParticles {

    /**
     * Holds pending assignments, which resolveAll runs in insertion order.
     */
    private static final List<Runnable> _resolvers = new ArrayList<>();

    /**
     * Stays null until resolveAll runs the resolver queued in initialize.
     */
    public static class_2400 FIREFLY;
    public static class_2400 RED_MAPLE_LEAF;
    public static class_2400 ORANGE_MAPLE_LEAF;
    public static class_2400 YELLOW_MAPLE_LEAF;
    public static class_2400 SPICEWOOD_LEAF;

    public static void resolveAll() {
        // Runs every queued resolver, then empties the list so a later call only handles
        // registrations added since. If a supplier's get throws, the loop stops before clear and
        // every resolver stays queued.
        for (Runnable r : _resolvers) r.run();
        _resolvers.clear();
    }

    /**
     * Keyed by class_1767 value and filled only by the resolvers queued in initialize.
     */
    private static final Map<class_1767, class_2400> PAINT_DRIPS = new EnumMap<>(class_1767.class);
    private static final Map<class_1767, class_2400> PAINT_SPLASHES = new EnumMap<>(class_1767.class);
    private static final Map<class_1767, class_2400> PAINT_FLAT_SPLASHES = new EnumMap<>(class_1767.class);

    // ─── Particles for NBT-defined paint colours, keyed by prefixed name ─────

    public record NbtParticleSet(
            class_2400 drip,
            class_2400 splash,
            class_2400 flatSplash,
            int packedRgb
    ) {}

    /**
     * Keyed by the exact prefixedName; a second registerNbtColor with the same name overwrites the
     * entry when its resolver runs.
     */
    private static final Map<String, NbtParticleSet> NBT_PARTICLES = new HashMap<>();

    public static void initialize() {
        {
            // Scopes each supplier in its own block so the lambda captures that block's own
            // effectively final handle.
            Supplier<class_2400> h = Services.REGISTRY.registerParticle("firefly");
            _resolvers.add(() -> FIREFLY = h.get());
        }
        {
            Supplier<class_2400> h1 = Services.REGISTRY.registerParticle("red_maple_leaf");
            Supplier<class_2400> h2 = Services.REGISTRY.registerParticle("orange_maple_leaf");
            Supplier<class_2400> h3 = Services.REGISTRY.registerParticle("yellow_maple_leaf");
            Supplier<class_2400> h4 = Services.REGISTRY.registerParticle("spicewood_leaf");
            _resolvers.add(() -> {
                RED_MAPLE_LEAF = h1.get();
                ORANGE_MAPLE_LEAF = h2.get();
                YELLOW_MAPLE_LEAF = h3.get();
                SPICEWOOD_LEAF = h4.get();
            });
        }
        // Builds ids by appending the name from method_15434 to "paint_drip_", "paint_splash_" and
        // "paint_splash_flat_", and queues one resolver per value that fills all three maps
        // together.
        for (class_1767 color : class_1767.values()) {
            String name = color.method_15434();
            Supplier<class_2400> hd = Services.REGISTRY.registerParticle("paint_drip_" + name);
            Supplier<class_2400> hs = Services.REGISTRY.registerParticle("paint_splash_" + name);
            Supplier<class_2400> hf = Services.REGISTRY.registerParticle("paint_splash_flat_" + name);
            _resolvers.add(() -> {
                PAINT_DRIPS.put(color, hd.get());
                PAINT_SPLASHES.put(color, hs.get());
                PAINT_FLAT_SPLASHES.put(color, hf.get());
            });
        }
    }

    public static void registerNbtColor(String prefixedName, int packedRgb) {
        Supplier<class_2400> hd = Services.REGISTRY.registerParticle("paint_drip_" + prefixedName);
        Supplier<class_2400> hs = Services.REGISTRY.registerParticle("paint_splash_" + prefixedName);
        Supplier<class_2400> hf = Services.REGISTRY.registerParticle("paint_splash_flat_" + prefixedName);
        // Stores packedRgb unchanged alongside the three resolved particle types.
        _resolvers.add(() -> NBT_PARTICLES.put(prefixedName,
                new NbtParticleSet(hd.get(), hs.get(), hf.get(), packedRgb)));
    }

    /**
     * Returns null for a color whose resolver has not yet run.
     */
    public static class_2400 getPaintDrip(class_1767 color) {
        return PAINT_DRIPS.get(color);
    }

    public static class_2400 getPaintSplash(class_1767 color) {
        return PAINT_SPLASHES.get(color);
    }

    public static class_2400 getPaintFlatSplash(class_1767 color) {
        return PAINT_FLAT_SPLASHES.get(color);
    }

    /**
     * Returns null for names never registered or not yet resolved.
     */
    public static NbtParticleSet getNbtParticles(String prefixedName) {
        return NBT_PARTICLES.get(prefixedName);
    }
}
