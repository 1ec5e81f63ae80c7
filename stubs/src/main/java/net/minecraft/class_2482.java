/*
 * Shapes, placement and replacement match vanilla's slab; unlike vanilla, this stub keeps the
 * inherited codec, which rebuilds a plain block rather than a slab, and has no neighbour-update
 * override, where vanilla schedules a water tick for a waterlogged slab.
 */
package net.minecraft;

/** Stand-in for Minecraft's SlabBlock, written from the mod's callers. */
public class class_2482 extends class_2248 implements class_3737 {
    /** TYPE */
    public static final class_2754<class_2771> field_11501 = class_2741.field_12485;
    /** WATERLOGGED */
    public static final class_2746 field_11502 = class_2741.field_12508;
    private static final class_265 BOTTOM = method_9541(0, 0, 0, 16, 8, 16);
    private static final class_265 TOP = method_9541(0, 8, 0, 16, 16, 16);

    public class_2482(class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11501, field_11502);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11501)) {
            case field_12682 -> class_259.method_1077();
            case field_12679 -> TOP;
            case field_12681 -> BOTTOM;
        };
    }

    /** A slab placed into a slab makes a double slab; else bottom or top by the clicked face and height. */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        class_2680 existing = ctx.method_8045().method_8320(pos);
        if (existing.method_27852(this)) {
            return existing.method_11657(field_11501, class_2771.field_12682).method_11657(field_11502, false);
        }
        class_2680 state = method_9564().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, class_3737.inWater(ctx));
        class_2350 side = ctx.method_8038();
        boolean upper = ctx.method_17698().field_1351 - pos.method_10264() > 0.5;
        return side != class_2350.field_11033 && (side == class_2350.field_11036 || !upper) ? state : state.method_11657(field_11501, class_2771.field_12679);
    }

    /** A single slab gives way to the same slab placed on its open half. */
    @Override
    protected boolean method_9616(class_2680 state, class_1750 ctx) {
        class_2771 type = state.method_11654(field_11501);
        if (type == class_2771.field_12682 || !ctx.method_8041().method_31574(method_8389())) return false;
        if (!ctx.method_7717()) return true;
        boolean upper = ctx.method_17698().field_1351 - ctx.method_8037().method_10264() > 0.5;
        class_2350 side = ctx.method_8038();
        return type == class_2771.field_12681
                ? side == class_2350.field_11036 || upper && side.method_10166().method_10179()
                : side == class_2350.field_11033 || !upper && side.method_10166().method_10179();
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return class_3737.fluidOf(state, field_11502);
    }
}
