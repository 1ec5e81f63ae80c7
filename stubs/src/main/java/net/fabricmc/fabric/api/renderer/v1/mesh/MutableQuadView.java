package net.fabricmc.fabric.api.renderer.v1.mesh;

/** Stand-in for Fabric API's MutableQuadView (with QuadView's getters folded in), written from the mod's callers. */
public interface MutableQuadView {
    float u(int vertex);

    float v(int vertex);

    MutableQuadView uv(int vertex, float u, float v);
}
