package net.minecraft;

/**
 * Stand-in for Minecraft's RenderLayer, written from the mod's callers: a named layer (no GL runs
 * headless, so its format, draw mode and phases set up nothing and are not kept).
 */
public abstract class class_1921 extends class_4668 {
    private static final class_1921 CUTOUT_MIPPED = layer("cutout_mipped");
    private static final class_1921 CUTOUT = layer("cutout");
    private static final class_1921 TRANSLUCENT = layer("translucent");

    public class_1921(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize,
                      boolean hasCrumbling, boolean translucent, Runnable startAction, Runnable endAction) {
        super(name, startAction, endAction);
    }

    private static class_1921 layer(String name) {
        return new class_1921(name, null, null, 0, false, false, null, null) { };
    }

    /** of: a layer made of the given phases (the only static factory of this shape). */
    static class_1921 method_24049(String name, class_293 vertexFormat, class_293.class_5596 drawMode, int expectedBufferSize,
                                    boolean hasCrumbling, boolean translucent, class_4688 phases) {
        return layer(name);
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

    /** Stand-in for RenderLayer.MultiPhaseParameters (the phases set up nothing headless). */
    public static final class class_4688 {
        private class_4688() {
        }

        /** builder */
        public static class_4689 method_23598() {
            return new class_4689();
        }

        /** Stand-in for MultiPhaseParameters.Builder. */
        public static final class class_4689 {
            /** program */
            public class_4689 method_34578(class_4668 program) { return this; }
            /** texture */
            public class_4689 method_34577(class_4668 texture) { return this; }
            /** transparency */
            public class_4689 method_23615(class_4668 transparency) { return this; }
            /** depthTest */
            public class_4689 method_23604(class_4668 depthTest) { return this; }
            /** lightmap */
            public class_4689 method_23608(class_4668 lightmap) { return this; }
            /** overlay */
            public class_4689 method_23611(class_4668 overlay) { return this; }
            /** writeMaskState */
            public class_4689 method_23616(class_4668 writeMask) { return this; }

            /** build */
            public class_4688 method_23617(boolean affectsOutline) {
                return new class_4688();
            }
        }
    }
}
