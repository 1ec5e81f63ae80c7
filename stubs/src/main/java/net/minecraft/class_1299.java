package net.minecraft;

/** Stand-in for Minecraft's EntityType, written from the mod's callers. */
public class class_1299<T extends class_1297> {
    /** PLAYER. Players are made by the server, not by this type's factory. */
    public static final class_1299<class_1657> field_6097 = register("player",
            class_1300.<class_1657>method_5903((type, world) -> null, class_1311.field_17715).method_17687(0.6F, 1.8F));
    /** ITEM. */
    public static final class_1299<class_1542> field_6052 = register("item",
            class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F));
    /** WARDEN. */
    public static final class_1299<class_7260> field_38095 = register("warden",
            class_1300.<class_7260>method_5903(class_7260::new, class_1311.field_17715).method_17687(0.9F, 2.9F));

    private final class_4049<T> factory;
    private final class_4048 dimensions;

    private class_1299(class_4049<T> factory, class_4048 dimensions) {
        this.factory = factory;
        this.dimensions = dimensions;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), builder.method_5905(id));
    }

    /** create(world): a new entity of this type, or null when the type has no factory result. */
    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    /** getDimensions. */
    public class_4048 method_18386() {
        return dimensions;
    }

    /** Stand-in for EntityType.EntityFactory. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** Stand-in for EntityType.Builder (spawn group and saving are not kept: nothing reads them back). */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private class_4048 dimensions = new class_4048(0.6F, 1.8F);

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /** create(factory, spawnGroup). */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        /** dimensions(width, height). */
        public class_1300<T> method_17687(float width, float height) {
            this.dimensions = new class_4048(width, height);
            return this;
        }

        /** disableSaving. */
        public class_1300<T> method_5901() {
            return this;
        }

        /** build(id). */
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, dimensions);
        }
    }
}
