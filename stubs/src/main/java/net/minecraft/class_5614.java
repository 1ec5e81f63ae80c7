package net.minecraft;

/** Stand-in for Minecraft's BlockEntityRendererFactory, written from the mod's callers. */
@FunctionalInterface
public interface class_5614<T extends class_2586> {
    /** create */
    class_827<T> create(class_5615 context);

    /** Stand-in for BlockEntityRendererFactory.Context: what a renderer is built with (the mod's renderers read nothing from it). */
    public static class class_5615 {
        public class_5615(class_310 client) {
        }
    }
}
