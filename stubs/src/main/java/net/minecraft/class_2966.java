package net.minecraft;

/**
 * Stand-in for Minecraft's Bootstrap, written from the mod's callers: loads the vanilla content
 * holders once, in an order where each finds what it uses already registered.
 */
public final class class_2966 {
    private static boolean initialized;

    private class_2966() {
    }

    /** initialize */
    public static synchronized void method_12851() {
        if (initialized) {
            return;
        }
        initialized = true;
        Class<?>[] holders = {class_3417.class, class_2498.class, class_8177.class, class_3481.class, class_2246.class,
                class_1802.class, class_1294.class, class_5134.class, class_2398.class, class_174.class, class_3468.class,
                class_1972.class, class_3031.class};
        for (Class<?> holder : holders) {
            try {
                Class.forName(holder.getName(), true, holder.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
