package net.minecraft;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;

/** Stand-in for Minecraft's ResourcePack, written from the mod's callers. */
public interface class_3262 extends AutoCloseable {
    /** openRoot: a file at the pack's root (null when absent). */
    class_7367<InputStream> method_14410(String... segments);

    /** open: a resource of the given type (null when absent). */
    class_7367<InputStream> method_14405(class_3264 type, class_2960 id);

    /** findResources: every resource of the type under namespace/prefix goes to the consumer. */
    void method_14408(class_3264 type, String namespace, String prefix, class_7664 consumer);

    /** getNamespaces */
    Set<String> method_14406(class_3264 type);

    /** parseMetadata: a section of pack.mcmeta (null when absent). */
    <T> T method_14407(class_3270<T> metaReader);

    /** getInfo */
    class_9224 method_56926();

    /** getId */
    default String method_14409() {
        return method_56926().comp_2329();
    }

    @Override
    void close();

    /** Stand-in for ResourcePack.ResultConsumer. */
    @FunctionalInterface
    interface class_7664 extends BiConsumer<class_2960, class_7367<InputStream>> {
    }
}
