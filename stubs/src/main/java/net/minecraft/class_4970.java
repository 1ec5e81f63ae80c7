package net.minecraft;

import java.util.function.ToIntFunction;

/**
 * Stand-in for Minecraft's AbstractBlock, written from the mod's callers. Holds the block's
 * settings and the hooks the mod's blocks override, with vanilla's default behaviour; the
 * stand-in world and states call them (same package, so protected hooks are reachable).
 */
public abstract class class_4970 {
    protected final class_2251 field_23155;

    protected class_4970(class_2251 settings) {
        this.field_23155 = settings;
    }

    /** getStateForNeighborUpdate: the state after a neighbour changed (default: unchanged). */
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    /** neighborUpdate */
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                               class_2338 sourcePos, boolean notify) {
    }

    /** onBlockAdded */
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    /** onStateReplaced: drops the block entity when the block changes. */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_31709() && !state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
    }

    /** onUseWithItem: by default passes on to the no-item use. */
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47731;
    }

    /** onUse */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** getOutlineShape */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    /** getCollisionShape: the outline shape, or empty for blocks without collision. */
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return field_23155.collidable ? state.method_26172(world, pos, context) : class_259.method_1073();
    }

    /** canPlaceAt */
    protected boolean method_9558(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }

    /** canReplace: replaceable states give way unless the same block is being placed. */
    protected boolean method_9616(class_2680 state, class_1750 context) {
        return state.method_45474() && (context.method_8041().method_7960() || !context.method_8041().method_31574(this.method_8389()));
    }

    /** asItem (implemented by Block). */
    public abstract class_1792 method_8389();

    /** scheduledTick */
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** randomTick */
    protected void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    /** hasRandomTicks */
    protected boolean method_9542(class_2680 state) {
        return field_23155.ticksRandomly;
    }

    /** onEntityCollision */
    protected void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    /** getFluidState */
    protected class_3610 method_9545(class_2680 state) {
        return class_3612.field_15906.method_15785();
    }

    /** getRenderType */
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    /** rotate */
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    /** mirror */
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    /** hasSidedTransparency */
    protected boolean method_9526(class_2680 state) {
        return false;
    }

    /**
     * Stand-in for AbstractBlock.Settings: keeps what the stand-in reads of a block (collision, random
     * ticks, replaceable, sounds, luminance); hardness, resistance, opacity, tool need and dynamic
     * bounds are not read, so not kept.
     */
    public static class class_2251 {
        boolean collidable = true;
        boolean ticksRandomly;
        boolean replaceable;
        class_2498 soundGroup = class_2498.field_11544;
        ToIntFunction<class_2680> luminance = state -> 0;

        private class_2251() {
        }

        /** create */
        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** strength(hardness, resistance) */
        public class_2251 method_9629(float hardness, float resistance) {
            return this;
        }

        /** strength(value) */
        public class_2251 method_9632(float strength) {
            return this;
        }

        /** breakInstantly */
        public class_2251 method_9618() {
            return this;
        }

        /** sounds */
        public class_2251 method_9626(class_2498 soundGroup) {
            this.soundGroup = soundGroup;
            return this;
        }

        /** luminance */
        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        /** noCollision */
        public class_2251 method_9634() {
            this.collidable = false;
            return this;
        }

        /** nonOpaque */
        public class_2251 method_22488() {
            return this;
        }

        /** requiresTool */
        public class_2251 method_29292() {
            return this;
        }

        /** ticksRandomly */
        public class_2251 method_9640() {
            this.ticksRandomly = true;
            return this;
        }

        /** dynamicBounds */
        public class_2251 method_9624() {
            return this;
        }

        /** replaceable */
        public class_2251 method_51371() {
            this.replaceable = true;
            return this;
        }
    }
}
