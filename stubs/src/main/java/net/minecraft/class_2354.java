package net.minecraft;

/** Stand-in for Minecraft's FenceBlock, written from the mod's callers. */
public class class_2354 extends class_2248 implements class_3737 {
    /** NORTH, EAST, SOUTH, WEST connections and WATERLOGGED (HorizontalConnectingBlock). */
    public static final class_2746 field_10905 = class_2741.field_12489;
    public static final class_2746 field_10907 = class_2741.field_12487;
    public static final class_2746 field_10904 = class_2741.field_12540;
    public static final class_2746 field_10903 = class_2741.field_12527;
    public static final class_2746 field_10900 = class_2741.field_12508;

    public class_2354(class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_10905, false).method_11657(field_10907, false)
                .method_11657(field_10904, false).method_11657(field_10903, false).method_11657(field_10900, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_10905, field_10907, field_10903, field_10904, field_10900);
    }

    private static class_2746 propertyOf(class_2350 direction) {
        return switch (direction) {
            case field_11043 -> field_10905;
            case field_11034 -> field_10907;
            case field_11035 -> field_10904;
            case field_11039 -> field_10903;
            default -> null;
        };
    }

    /**
     * canConnect: joins other fences, gates turned across it, and solid full faces of blocks
     * that fences may join.
     */
    public boolean method_26375(class_2680 state, boolean neighborIsFullSquare, class_2350 dir) {
        class_2248 block = state.method_26204();
        boolean gate = block instanceof class_2349 && class_2349.method_16703(state, dir);
        // Any block of this class counts as a fence to join here, unlike Minecraft, which joins
        // only fences whose wooden-fence tag matches this one's, so wooden and nether brick fences
        // stay apart.
        return !method_9581(state) && neighborIsFullSquare || block instanceof class_2354 || gate;
    }

    /** Connected to each horizontal neighbour that canConnect accepts. */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        class_2680 state = method_9564().method_11657(field_10900, class_3737.inWater(ctx));
        for (class_2350 d : class_2350.class_2353.field_11062) {
            class_2338 n = pos.method_10093(d);
            class_2680 neighbor = world.method_8320(n);
            state = state.method_11657(propertyOf(d), method_26375(neighbor, neighbor.method_26206(world, n, d.method_10153()), d.method_10153()));
        }
        return state;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        // A waterlogged fence schedules no water tick here, unlike Minecraft, which schedules one
        // on every neighbour update before changing the connection.
        if (!direction.method_10166().method_10179()) return state;
        boolean connect = method_26375(neighborState, neighborState.method_26206(world, neighborPos, direction.method_10153()), direction.method_10153());
        return state.method_11657(propertyOf(direction), connect);
    }

    @Override
    protected class_3610 method_9545(class_2680 state) {
        return class_3737.fluidOf(state, field_10900);
    }
}
