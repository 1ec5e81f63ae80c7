package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's VertexConsumerProvider, written from the mod's callers: the vertex consumer for a render layer. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** immediate: a provider keeping one recording buffer per layer. */
    static class_4598 method_22991(class_9799 allocator) {
        return new class_4598(allocator);
    }

    /**
     * Stand-in for VertexConsumerProvider.Immediate: one buffer builder per layer, recording what is
     * written; draw() hands each layer's vertices to the buffer renderer.
     */
    public static class class_4598 implements class_4597 {
        private final Map<class_1921, class_287> pending = new LinkedHashMap<>();

        protected class_4598(class_9799 allocator) {
        }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return pending.computeIfAbsent(layer, l -> new class_287());
        }

        /** The layers written to and not drawn yet, in the order first asked for. */
        public java.util.Set<class_1921> layers() {
            return Collections.unmodifiableSet(pending.keySet());
        }

        /** The vertices written for a layer and not drawn yet. */
        public List<class_287.Vertex> vertices(class_1921 layer) {
            class_287 builder = pending.get(layer);
            return builder == null ? Collections.emptyList() : builder.vertices();
        }

        /** draw: every layer's buffer is drawn and emptied. */
        public void method_22993() {
            for (class_287 builder : pending.values()) {
                class_286.method_43433(builder.method_60800());
            }
            pending.clear();
        }
    }
}
