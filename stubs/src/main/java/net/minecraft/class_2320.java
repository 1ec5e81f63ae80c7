package net.minecraft;

/** Stand-in for Minecraft's TallPlantBlock, written from the mod's callers. */
public class class_2320 extends class_2261 {
    /** HALF */
    public static final class_2754<class_2756> field_10929 = class_2741.field_12533;

    public class_2320(class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10929, class_2756.field_12607));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10929);
    }

    /** The lower half, when the block above is free too. */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        return ctx.method_8045().method_8320(pos.method_10084()).method_26166(ctx) ? method_9564() : null;
    }

    /** onPlaced: the upper half goes above. */
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        world.method_8652(pos.method_10084(), state.method_11657(field_10929, class_2756.field_12609), 3);
    }

    /** The lower half stands on ground; the upper half on its lower half. */
    @Override
    protected boolean method_9558(class_2680 state, class_1922 world, class_2338 pos) {
        if (state.method_11654(field_10929) != class_2756.field_12609) return super.method_9558(state, world, pos);
        class_2680 below = world.method_8320(pos.method_10074());
        return below.method_27852(this) && below.method_11654(field_10929) == class_2756.field_12607;
    }

    /** A half whose other half is gone goes too. */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        class_2756 half = state.method_11654(field_10929);
        if (direction.method_10166() == class_2350.class_2351.field_11052
                && (half == class_2756.field_12607) == (direction == class_2350.field_11036)
                && (!neighborState.method_27852(this) || neighborState.method_11654(field_10929) == half)) {
            return class_2246.field_10124.method_9564();
        }
        return half == class_2756.field_12607 && direction == class_2350.field_11033 && !state.method_26184(world, pos)
                ? class_2246.field_10124.method_9564() : state;
    }
}
