package net.minecraft;

/** Stand-in for Minecraft's SaplingBlock, written from the mod's callers. */
public class class_2473 extends class_2261 {
    /** STAGE */
    public static final class_2758 field_10641 = class_2758.method_11867("stage", 0, 1);
    public class_2473(class_8813 generator, class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10641, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10641);
    }
}
