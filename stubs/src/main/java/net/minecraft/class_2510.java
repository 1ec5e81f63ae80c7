package net.minecraft;

/** Stand-in for Minecraft's StairsBlock, written from the mod's callers. */
public class class_2510 extends class_2248 implements class_3737 {
    /** FACING */
    public static final class_2753 field_11571 = class_2741.field_12481;
    /** HALF */
    public static final class_2754<class_2760> field_11572 = class_2754.method_11850("half", class_2760.class);
    /** SHAPE */
    public static final class_2754<class_2778> field_11565 = class_2754.method_11850("shape", class_2778.class);
    /** WATERLOGGED */
    public static final class_2746 field_11573 = class_2741.field_12508;
    /**
     * The base state is ignored here, whereas the game's stairs keep it and its block for
     * behaviour they hand on to them.
     */
    public class_2510(class_2680 baseBlockState, class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11571, class_2350.field_11043).method_11657(field_11572, class_2760.field_12617)
                .method_11657(field_11565, class_2778.field_12710).method_11657(field_11573, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11571, field_11572, field_11565, field_11573);
    }

    /** Faces the player's look, upside down when placed under a block's top half; shaped by its neighbours. */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2350 side = ctx.method_8038();
        class_2338 pos = ctx.method_8037();
        boolean top = side == class_2350.field_11033 || side != class_2350.field_11036 && ctx.method_17698().field_1351 - pos.method_10264() > 0.5;
        class_2680 state = method_9564().method_11657(field_11571, ctx.method_8042())
                .method_11657(field_11572, top ? class_2760.field_12619 : class_2760.field_12617)
                .method_11657(field_11573, class_3737.inWater(ctx));
        return state.method_11657(field_11565, shapeOf(state, ctx.method_8045(), pos));
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // Unlike the game, a waterlogged stair schedules no water tick here. Updates from above or
        // below also return the state unchanged rather than passing through the base block.
        return direction.method_10166().method_10179() ? state.method_11657(field_11565, shapeOf(state, world, pos)) : state;
    }

    /** getStairShape: corners form against stairs in front of or behind these, on the same half. */
    private static class_2778 shapeOf(class_2680 state, class_1922 world, class_2338 pos) {
        class_2350 facing = state.method_11654(field_11571);
        class_2680 front = world.method_8320(pos.method_10093(facing));
        if (isStairs(front) && state.method_11654(field_11572) == front.method_11654(field_11572)) {
            class_2350 f = front.method_11654(field_11571);
            if (f.method_10166() != facing.method_10166() && differentSide(state, world, pos, f.method_10153())) {
                return f == facing.method_10160() ? class_2778.field_12708 : class_2778.field_12709;
            }
        }
        class_2680 back = world.method_8320(pos.method_10093(facing.method_10153()));
        if (isStairs(back) && state.method_11654(field_11572) == back.method_11654(field_11572)) {
            class_2350 b = back.method_11654(field_11571);
            if (b.method_10166() != facing.method_10166() && differentSide(state, world, pos, b)) {
                return b == facing.method_10160() ? class_2778.field_12712 : class_2778.field_12713;
            }
        }
        return class_2778.field_12710;
    }

    private static boolean differentSide(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) {
        class_2680 other = world.method_8320(pos.method_10093(dir));
        return !isStairs(other) || other.method_11654(field_11571) != state.method_11654(field_11571)
                || other.method_11654(field_11572) != state.method_11654(field_11572);
    }

    private static boolean isStairs(class_2680 state) {
        return state.method_26204() instanceof class_2510;
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return class_3737.fluidOf(state, field_11573);
    }
}
