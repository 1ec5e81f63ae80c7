package net.minecraft;

/** Stand-in for Minecraft's ResourcePackProfile (a pack the game can enable), written from the mod's callers. */
public class class_3288 {
    private final class_9224 info;
    private final class_7680 packFactory;

    private class_3288(class_9224 info, class_7680 packFactory) {
        this.info = info;
        this.packFactory = packFactory;
    }

    /** create: as the game does, a pack without pack metadata (its "pack" section) gives no profile (null). */
    public static class_3288 method_45275(class_9224 info, class_7680 packFactory, class_3264 type, class_9225 position) {
        try (class_3262 pack = packFactory.method_52424(info)) {
            if (pack.method_14407(class_3272.field_14202) == null) {
                return null;
            }
        }
        return new class_3288(info, packFactory);
    }

    /** getId */
    public String method_14463() {
        return info.comp_2329();
    }

    /** createResourcePack: opens the pack through its factory. */
    public class_3262 method_14458() {
        return packFactory.method_52424(info);
    }

    /** Stand-in for ResourcePackProfile.PackFactory. */
    @FunctionalInterface
    public interface class_7680 {
        /** open */
        class_3262 method_52424(class_9224 info);
    }

    /** Stand-in for ResourcePackProfile.InsertionPosition. */
    public enum class_3289 {
        field_14280 // TOP
    }
}
