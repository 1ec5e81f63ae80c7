package net.minecraft;

/** Stand-in for Minecraft's ClampedModelPredicateProvider, written from the mod's callers. */
@FunctionalInterface
public interface class_6395 {
    /** unclampedCall */
    float unclampedCall(class_1799 stack, class_638 world, class_1309 entity, int seed);

    /** call: the value kept within 0..1. */
    default float method_27796(class_1799 stack, class_638 world, class_1309 entity, int seed) {
        return Math.max(0.0f, Math.min(1.0f, unclampedCall(stack, world, entity, seed)));
    }
}
