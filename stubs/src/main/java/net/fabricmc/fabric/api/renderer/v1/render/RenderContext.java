package net.fabricmc.fabric.api.renderer.v1.render;

import net.fabricmc.fabric.api.renderer.v1.mesh.MutableQuadView;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;

/** Stand-in for Fabric API's RenderContext, written from the mod's callers (the stand-in's recorder is standin.client.QuadRecorder). */
public interface RenderContext {
    QuadEmitter getEmitter();

    /** Transforms run on each emitted quad, last pushed first; a false result drops the quad. */
    void pushTransform(QuadTransform transform);

    void popTransform();

    @FunctionalInterface
    interface QuadTransform {
        boolean transform(MutableQuadView quad);
    }
}
