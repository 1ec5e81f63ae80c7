package net.minecraft;

/** Stand-in for Minecraft's Text, written from the mod's callers. */
public interface class_2561 {

    /** The plain text: literal contents, translation keys (no language is loaded), then siblings. */
    String getString();

    /** copy. */
    class_5250 method_27661();

    /** literal. */
    static class_5250 method_43470(String text) {
        return new class_5250(text, null, new Object[0]);
    }

    /** translatable. */
    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    /** translatable with arguments. */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }
}
