package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's HandledScreens: the screen provider registered for each menu type. */
public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new LinkedHashMap<>();

    /** register(type, provider). */
    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) {
            throw new IllegalStateException("Duplicate screen registration for " + class_7923.field_41187.method_10221(type));
        }
    }

    /** The providers by menu type, in registration order. */
    public static Map<class_3917<?>, class_3930<?, ?>> providers() {
        return Collections.unmodifiableMap(PROVIDERS);
    }

    /**
     * open: builds the screen registered for the menu's type, makes the menu the client player's
     * current one and shows the screen. Returns false when no screen is registered for the type.
     */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> boolean open(class_310 client, M handler, class_2561 title) {
        class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(handler.method_17358());
        if (provider == null) {
            return false;
        }
        class_437 screen = provider.create(handler, client.field_1724.method_31548(), title);
        client.field_1724.field_7512 = handler;
        client.method_1507(screen);
        return true;
    }

    /** Stand-in for HandledScreens.Provider: builds the screen of a menu. */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
