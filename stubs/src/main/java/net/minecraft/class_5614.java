package net.minecraft;

/** Stand-in for Minecraft's BlockEntityRendererFactory, written from the mod's callers. */
@FunctionalInterface
public interface class_5614<T extends class_2586> {
    /** create */
    class_827<T> create(class_5615 context);

    /** Stand-in for BlockEntityRendererFactory.Context: what a renderer is built with. */
    public static class class_5615 {
        private final class_310 client;

        public class_5615(class_310 client) {
            this.client = client;
        }

    }
}
