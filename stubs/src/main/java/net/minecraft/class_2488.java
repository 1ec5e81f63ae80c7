package net.minecraft;

/** Stand-in for Minecraft's SnowBlock, written from the mod's callers. */
public class class_2488 extends class_2248 {
    /** LAYERS */
    public static final class_2758 field_11518 = class_2741.field_12536;
    /** LAYERS_TO_SHAPE: index n is n layers (two pixels each) high. */
    protected static final class_265[] field_11517 = new class_265[9];

    static {
        field_11517[0] = class_259.method_1073();
        for (int i = 1; i <= 8; i++) field_11517[i] = method_9541(0, 0, 0, 16, i * 2, 16);
    }

    public class_2488(class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11518, 1));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11518);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_11517[state.method_11654(field_11518)];
    }

    @Override
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_11517[state.method_11654(field_11518) - 1];
    }

    /** Lies on a full top face, or on a full stack of itself. */
    @Override
    protected boolean method_9558(class_2680 state, class_1922 world, class_2338 pos) {
        // The game also refuses snow above ice, packed ice and barriers, and accepts it on blocks
        // tagged for it such as soul sand and honey blocks. Here only the full top face and a full
        // snow stack count.
        class_2338 belowPos = pos.method_10074();
        class_2680 below = world.method_8320(belowPos);
        return class_2248.method_9501(below.method_26194(world, belowPos, class_3726.method_16194()), class_2350.field_11036)
                || below.method_27852(this) && below.method_11654(field_11518) == 8;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return !state.method_26184(world, pos) ? class_2246.field_10124.method_9564() : state;
    }

    /** More of the same adds a layer (up to eight); a single layer gives way to anything. */
    @Override
    protected boolean method_9616(class_2680 state, class_1750 ctx) {
        int layers = state.method_11654(field_11518);
        if (ctx.method_8041().method_31574(method_8389()) && layers < 8) {
            return !ctx.method_7717() || ctx.method_8038() == class_2350.field_11036;
        }
        return layers == 1;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 existing = ctx.method_8045().method_8320(ctx.method_8037());
        if (existing.method_27852(this)) {
            return existing.method_11657(field_11518, Math.min(8, existing.method_11654(field_11518) + 1));
        }
        return super.method_9605(ctx);
    }
}
