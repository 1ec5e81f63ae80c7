package net.minecraft;

/** Stand-in for Minecraft's PlantBlock, written from the mod's callers. */
public abstract class class_2261 extends class_2248 {
    protected class_2261(class_2251 settings) {
        super(settings);
    }

    /** canPlantOnTop: dirt-like ground. */
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_26164(class_3481.field_29822);
    }

    @Override
    protected boolean method_9558(class_2680 state, class_1922 world, class_2338 pos) {
        class_2338 below = pos.method_10074();
        return method_9695(world.method_8320(below), world, below);
    }

    /** A plant that lost its ground goes. */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : state;
    }
}
