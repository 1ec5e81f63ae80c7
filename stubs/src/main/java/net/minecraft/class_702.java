package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.systems.RenderSystem;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

/**
 * Stand-in for Minecraft's ParticleManager, written from the mod's callers: builds each type's
 * factory from the ParticleFactoryRegistry (with one sprite, particle/&lt;path&gt;, in the particle
 * atlas), keeps the live particles, ticks them and drops the dead ones, and renders them sheet by
 * sheet (what each sheet's buffer ended with is kept in {@link #rendered}).
 */
public class class_702 {
    private final class_1059 atlas;
    private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
    private final List<class_703> particles = new ArrayList<>();
    private final List<class_703> newParticles = new ArrayList<>();
    private final class_638 world;
    /** The buffer each sheet ended with at the last render. */
    public final Map<class_3999, class_9801> rendered = new LinkedHashMap<>();

    public class_702(class_638 world, class_1059 atlas) {
        this.world = world;
        this.atlas = atlas;
    }

    /** The live particles (those added during the last tick included). */
    public List<class_703> particles() {
        List<class_703> all = new ArrayList<>(particles);
        all.addAll(newParticles);
        return all;
    }

    /** addParticle: made by the type's factory at that place (null when the type has none). */
    public class_703 method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_703 particle = create(effect, x, y, z, vx, vy, vz);
        if (particle != null) {
            method_3058(particle);
        }
        return particle;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class_703 create(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_707 factory = factory(effect.method_10295());
        return factory == null ? null : factory.method_3090(effect, world, x, y, z, vx, vy, vz);
    }

    private class_707<?> factory(class_2396<?> type) {
        return factories.computeIfAbsent(type, t -> {
            ParticleFactoryRegistry.PendingParticleFactory<?> pending = ParticleFactoryRegistry.getInstance().factories().get(t);
            if (pending == null) {
                return null;
            }
            class_2960 id = class_7923.field_41180.method_10221(t);
            class_1058 sprite = atlas.method_4608(class_2960.method_60655(id.method_12836(), "particle/" + id.method_12832()));
            return pending.create(new class_4002() {
                @Override
                public class_1058 method_18139(class_5819 random) {
                    return sprite;
                }
            });
        });
    }

    /** addParticle: it joins the live ones. */
    public void method_3058(class_703 particle) {
        newParticles.add(particle);
    }

    /**
     * renderParticles (headless: no lightmap): the live particles are grouped by the sheet their
     * getType names; each sheet's particles build their geometry into one buffer, which is drawn.
     */
    public void method_3049(class_4184 camera, float tickDelta) {
        Map<class_3999, class_287> buffers = new LinkedHashMap<>();
        for (class_703 particle : particles) {
            particle.method_3074(buffers.computeIfAbsent(particle.method_18122(), sheet ->
                    RenderSystem.renderThreadTesselator().method_60827(class_293.class_5596.field_27382, class_290.field_1584)), camera, tickDelta);
        }
        rendered.clear();
        buffers.forEach((sheet, buffer) -> {
            class_9801 built = buffer.method_60800();
            class_286.method_43433(built);
            rendered.put(sheet, built);
        });
    }

    /** tick: every live particle ticks; the dead ones are dropped; those spawned meanwhile join. */
    public void method_3057() {
        particles.addAll(newParticles);
        newParticles.clear();
        for (class_703 particle : new ArrayList<>(particles)) {
            particle.method_3070();
        }
        particles.removeIf(p -> !p.method_3086());
    }
}
