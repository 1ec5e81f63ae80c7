package net.fabricmc.fabric.api.blockview.v2;

/** Stand-in for Fabric API's RenderDataBlockEntity (implemented by class_2586): data a block entity gives its model. */
public interface RenderDataBlockEntity {
    default Object getRenderData() {
        return null;
    }
}
