package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ItemGroup, written from the mod's callers: a creative tab filled by its entry collector. */
public class class_1761 {
    private final class_7914 entryCollector;
    private final List<class_1799> displayStacks = new ArrayList<>();

    class_1761(class_7914 entryCollector) {
        this.entryCollector = entryCollector;
    }

    /** updateEntries: runs the entry collector again. */
    public void method_47306(class_8128 context) {
        displayStacks.clear();
        entryCollector.accept(context, displayStacks::add);
    }

    /** getDisplayStacks: what the last updateEntries collected. */
    public Collection<class_1799> method_47313() {
        return List.copyOf(displayStacks);
    }

    /** Stand-in for ItemGroup.Entries. */
    public interface class_7704 {
        /** add(stack). */
        void method_45420(class_1799 stack);

        /** add(item). */
        default void method_45421(class_1935 item) {
            method_45420(new class_1799(item));
        }
    }

    /** Stand-in for ItemGroup.EntryCollector. */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    /** Stand-in for ItemGroup.DisplayContext: whether operator items show, and the registries. */
    public record class_8128(boolean comp_1252, class_7225.class_7874 comp_1253) {
    }

    /** Stand-in for ItemGroup.Builder (the name and icon are not kept: nothing reads them back). */
    public static class class_7913 {
        private class_7914 entryCollector;

        /** displayName. */
        public class_7913 method_47321(class_2561 displayName) {
            return this;
        }

        /** icon. */
        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            return this;
        }

        /** entries. */
        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        /** build. */
        public class_1761 method_47324() {
            return new class_1761(entryCollector);
        }
    }
}
