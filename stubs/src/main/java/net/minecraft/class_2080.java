package net.minecraft;

/** Stand-in for Minecraft's ConsumeItemCriterion, written from the mod's callers (the stand-in has no advancements to grant). */
public class class_2080 {
    /** trigger(player, stack) */
    public void method_8821(class_3222 player, class_1799 stack) {
    }
}
