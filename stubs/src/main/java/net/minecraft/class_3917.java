package net.minecraft;

/** Stand-in for Minecraft's ScreenHandlerType (a menu type and the factory that builds its menus). */
public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    /** The required features are not kept (nothing reads them back). */
    public class_3917(class_3918<T> factory, class_7699 requiredFeatures) {
        this.factory = factory;
    }

    /** create(syncId, playerInventory): a new menu of this type (the client side uses it). */
    public T create(int syncId, class_1661 playerInventory) {
        return factory.create(syncId, playerInventory);
    }

    /** Stand-in for ScreenHandlerType.Factory. */
    @FunctionalInterface
    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
