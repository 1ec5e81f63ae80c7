package net.minecraft;

/** Stand-in for Minecraft's EntityRendererFactory, written from the mod's callers. */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    /** create */
    class_897<T> create(class_5618 context);

    /** Stand-in for EntityRendererFactory.Context: what a renderer is built with (nothing builds one: no entity is drawn headless). */
    class class_5618 {
    }
}
