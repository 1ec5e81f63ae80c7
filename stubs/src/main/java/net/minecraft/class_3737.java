package net.minecraft;

/** Stand-in for Minecraft's Waterloggable, written from the mod's callers. */
public interface class_3737 {
    /** The water a waterlogged state holds, else no fluid (what waterloggable blocks return as fluid state). */
    static class_3610 fluidOf(class_2680 state, class_2746 waterlogged) {
        return state.method_11654(waterlogged) ? class_3612.field_15910.method_15729(false) : class_3612.field_15906.method_15785();
    }

    /** Whether a placement happens in water. */
    static boolean inWater(class_1750 ctx) {
        return ctx.method_8045().method_8316(ctx.method_8037()).method_15772() == class_3612.field_15910;
    }
}
