package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's RenderLayer, written from the mod's callers: a named layer with its vertex
 * format, draw mode and the phases it was built from.
 */
public abstract class class_1921 extends class_4668 {
    private static final class_1921 CUTOUT_MIPPED = method_24049("cutout_mipped", class_290.field_1590, class_293.class_5596.field_27382, 4194304, true, false, blockPhases());
    private static final class_1921 CUTOUT = method_24049("cutout", class_290.field_1590, class_293.class_5596.field_27382, 786432, true, false, blockPhases());
    private static final class_1921 TRANSLUCENT = method_24049("translucent", class_290.field_1590, class_293.class_5596.field_27382, 786432, true, true,
            class_4688.method_23598().method_34578(field_29446).method_34577(new class_4683(class_1059.field_5275, false, true))
                    .method_23615(field_21370).method_23608(field_21383).method_23617(true));

    private final class_293 vertexFormat;
    private final class_293.class_5596 drawMode;
    private class_4688 phases;

    public class_1921(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize,
                      boolean hasCrumbling, boolean translucent, Runnable startAction, Runnable endAction) {
        super(name, startAction, endAction);
        this.vertexFormat = vertexFormat;
        this.drawMode = drawMode;
    }

    private static class_4688 blockPhases() {
        return class_4688.method_23598().method_34578(field_29445)
                .method_34577(new class_4683(class_1059.field_5275, false, true)).method_23608(field_21383).method_23617(true);
    }

    /** of: a layer made of the given phases (the only static factory of this shape). */
    static class_1921 method_24049(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize,
                                    boolean hasCrumbling, boolean translucent, class_4688 phases) {
        class_1921 layer = new class_1921(name, vertexFormat, drawMode, expectedBufferSize, hasCrumbling, translucent,
                () -> phases.phases.forEach(class_4668::method_23516), () -> phases.phases.forEach(class_4668::method_23518)) { };
        layer.phases = phases;
        return layer;
    }

    /** getCutoutMipped */
    public static class_1921 method_23579() {
        return CUTOUT_MIPPED;
    }

    /** getCutout */
    public static class_1921 method_23581() {
        return CUTOUT;
    }

    /** getTranslucent */
    public static class_1921 method_23583() {
        return TRANSLUCENT;
    }

    /** getVertexFormat */
    public class_293 method_23031() {
        return vertexFormat;
    }

    /** getDrawMode */
    public class_293.class_5596 method_23033() {
        return drawMode;
    }

    /** The phases the layer was built from (null for a layer made by the constructor alone). */
    public class_4688 phases() {
        return phases;
    }

    /** Stand-in for RenderLayer.MultiPhaseParameters: the phases set on its builder, in order. */
    public static final class class_4688 {
        public final List<class_4668> phases;
        public final boolean outline;

        private class_4688(List<class_4668> phases, boolean outline) {
            this.phases = List.copyOf(phases);
            this.outline = outline;
        }

        /** builder */
        public static class_4689 method_23598() {
            return new class_4689();
        }

        /** Stand-in for MultiPhaseParameters.Builder. */
        public static final class class_4689 {
            private final List<class_4668> phases = new ArrayList<>();

            private class_4689 add(class_4668 phase) {
                phases.add(phase);
                return this;
            }

            /** program */
            public class_4689 method_34578(class_4668 program) { return add(program); }
            /** texture */
            public class_4689 method_34577(class_4668 texture) { return add(texture); }
            /** transparency */
            public class_4689 method_23615(class_4668 transparency) { return add(transparency); }
            /** depthTest */
            public class_4689 method_23604(class_4668 depthTest) { return add(depthTest); }
            /** lightmap */
            public class_4689 method_23608(class_4668 lightmap) { return add(lightmap); }
            /** overlay */
            public class_4689 method_23611(class_4668 overlay) { return add(overlay); }
            /** writeMaskState */
            public class_4689 method_23616(class_4668 writeMask) { return add(writeMask); }

            /** build */
            public class_4688 method_23617(boolean affectsOutline) {
                return new class_4688(phases, affectsOutline);
            }
        }
    }
}
