package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;
import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft's Block, written from the mod's callers. The constructor runs
 * {@link #method_9515} and builds every state (contract 3); the hooks keep vanilla's defaults.
 */
public class class_2248 extends class_4970 implements class_1935 {
    /** Settings carry no data in codecs: they decode to fresh settings, as vanilla's unit codec. */
    private static final Codec<class_2251> SETTINGS_CODEC = Codec.unit(class_2251::method_9637);
    public static final MapCodec<class_2248> field_46280 = method_54094(class_2248::new);

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.method_11668(class_2680::new);
        this.method_9590(this.field_10647.method_11664());
    }

    /** createCodec: a map codec that rebuilds the block from its settings. */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return SETTINGS_CODEC.fieldOf("properties").map(factory);
    }

    /** getCodec */
    protected MapCodec<? extends class_2248> method_53969() {
        return field_46280;
    }

    /** appendProperties */
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** getStateManager */
    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    /** getDefaultState */
    public final class_2680 method_9564() {
        return defaultState;
    }

    /** setDefaultState */
    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    /** getPlacementState */
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564();
    }

    /** createCuboidShape: a box given in sixteenths of a block. */
    public static class_265 method_9541(double x1, double y1, double z1, double x2, double y2, double z2) {
        return class_259.method_1081(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    /** asItem: the item registered for this block (contract 1), or air. */
    @Override
    public class_1792 method_8389() {
        return class_1792.field_8003.getOrDefault(this, class_1802.field_8162);
    }

    /** getTranslationKey: block.namespace.path, from the registry id. */
    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    /** getBlockFromItem */
    public static class_2248 method_9503(@Nullable class_1792 item) {
        return item instanceof class_1747 blockItem ? blockItem.method_7711() : class_2246.field_10124;
    }

    /** getSoundGroup */
    public class_2498 method_9573(class_2680 state) {
        return field_23155.soundGroup;
    }

    /** onPlaced */
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
    }

    /** onBreak: called before the block is removed; returns the state that was broken. */
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    /** onBroken: after the block was removed. */
    public void method_9585(class_1936 world, class_2338 pos, class_2680 state) {
    }

    /** afterBreak: drops what the broken block gives. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state,
                            @Nullable class_2586 blockEntity, class_1799 tool) {
        method_9511(state, world, pos, blockEntity, player, tool);
    }

    /**
     * dropStacks: the stand-in has no loot tables; a block drops its own item, as vanilla's
     * default block loot does.
     */
    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, @Nullable class_2586 blockEntity,
                                   @Nullable class_1297 entity, class_1799 tool) {
        class_1792 item = state.method_26204().method_8389();
        if (item != class_1802.field_8162) {
            method_9577(world, pos, new class_1799(item));
        }
    }

    /** onSteppedOn */
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
    }

    /** onLandedUpon: the entity takes its fall damage. */
    public void method_9554(class_1937 world, class_2680 state, class_2338 pos, class_1297 entity, float fallDistance) {
        entity.method_5747(fallDistance, 1.0f, entity.method_48923().method_48827());
    }

    /** randomDisplayTick (client side effects). */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    /** appendTooltip (shown by the block's item). */
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** dropStack: spawns the stack as an item entity at the block's centre (server side only). */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.method_8608() || stack.method_7960()) return;
        class_1542 item = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                pos.method_10260() + 0.5, stack);
        world.method_8649(item);
    }

    /** isFaceFullSquare: the boxes lying on that face cover the whole unit square. */
    public static boolean method_9501(class_265 shape, class_2350 side) {
        List<double[]> rects = new java.util.ArrayList<>();
        for (class_238 b : shape.method_1090()) {
            double[] r = switch (side) {
                case field_11033 -> b.field_1322 == 0 ? new double[]{b.field_1323, b.field_1321, b.field_1320, b.field_1324} : null;
                case field_11036 -> b.field_1325 == 1 ? new double[]{b.field_1323, b.field_1321, b.field_1320, b.field_1324} : null;
                case field_11043 -> b.field_1321 == 0 ? new double[]{b.field_1323, b.field_1322, b.field_1320, b.field_1325} : null;
                case field_11035 -> b.field_1324 == 1 ? new double[]{b.field_1323, b.field_1322, b.field_1320, b.field_1325} : null;
                case field_11039 -> b.field_1323 == 0 ? new double[]{b.field_1322, b.field_1321, b.field_1325, b.field_1324} : null;
                case field_11034 -> b.field_1320 == 1 ? new double[]{b.field_1322, b.field_1321, b.field_1325, b.field_1324} : null;
            };
            if (r != null) rects.add(r);
        }
        java.util.TreeSet<Double> us = new java.util.TreeSet<>(List.of(0.0, 1.0)), vs = new java.util.TreeSet<>(List.of(0.0, 1.0));
        for (double[] r : rects) { us.add(r[0]); us.add(r[2]); vs.add(r[1]); vs.add(r[3]); }
        Double[] u = us.toArray(new Double[0]), v = vs.toArray(new Double[0]);
        for (int i = 0; i + 1 < u.length; i++) {
            for (int j = 0; j + 1 < v.length; j++) {
                double cu = (u[i] + u[i + 1]) / 2, cv = (v[j] + v[j + 1]) / 2;
                if (cu < 0 || cu > 1 || cv < 0 || cv > 1) continue;
                boolean covered = false;
                for (double[] r : rects) {
                    if (cu >= r[0] && cu <= r[2] && cv >= r[1] && cv <= r[3]) { covered = true; break; }
                }
                if (!covered) return false;
            }
        }
        return true;
    }

    /** cannotConnect: states fences and panes never join (the stand-in knows leaves). */
    public static boolean method_9581(class_2680 state) {
        return state.method_26204() instanceof class_2397;
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
