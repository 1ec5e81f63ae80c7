package net.minecraft;

/** Stand-in for Minecraft's LeavesBlock, written from the mod's callers. */
public class class_2397 extends class_2248 implements class_3737 {
    /** DISTANCE: steps to the nearest log (7 = none near). */
    public static final class_2758 field_11199 = class_2758.method_11867("distance", 1, 7);
    /** PERSISTENT: placed by a player, never decays. */
    public static final class_2746 field_11200 = class_2746.method_11825("persistent");
    /** WATERLOGGED */
    public static final class_2746 field_28024 = class_2741.field_12508;

    public class_2397(class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11199, 7).method_11657(field_11200, false).method_11657(field_28024, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11199, field_11200, field_28024);
    }

    /** Only leaves far from any log and not placed by a player tick randomly (to decay). */
    @Override
    protected boolean method_9542(class_2680 state) {
        return state.method_11654(field_11199) == 7 && !state.method_11654(field_11200);
    }

    /** randomTick: decaying leaves drop and vanish. */
    @Override
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        if (!state.method_11654(field_11200) && state.method_11654(field_11199) == 7) {
            method_9511(state, world, pos, null, null, class_1799.field_8037);
            world.method_8650(pos, false);
        }
    }

    /** scheduledTick: the distance is worked out again. */
    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        world.method_8652(pos, withDistance(state, world, pos), 3);
    }

    /** A change around the leaves schedules a distance update. */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        int d = distanceOf(neighborState) + 1;
        if (d != 1 || state.method_11654(field_11199) != d) world.method_39279(pos, this, 1);
        return state;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 state = method_9564().method_11657(field_11200, true).method_11657(field_28024, class_3737.inWater(ctx));
        return withDistance(state, ctx.method_8045(), ctx.method_8037());
    }

    private static class_2680 withDistance(class_2680 state, class_1922 world, class_2338 pos) {
        int distance = 7;
        for (class_2350 d : class_2350.values()) {
            distance = Math.min(distance, distanceOf(world.method_8320(pos.method_10093(d))) + 1);
            if (distance == 1) break;
        }
        return state.method_11657(field_11199, distance);
    }

    private static int distanceOf(class_2680 state) {
        if (state.method_26164(class_3481.field_15475)) return 0;
        return state.method_28498(field_11199) ? state.method_11654(field_11199) : 7;
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return class_3737.fluidOf(state, field_28024);
    }
}
