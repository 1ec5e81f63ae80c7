package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ConsumeItemCriterion, written from the mod's callers: keeps each trigger it is given. */
public class class_2080 {
    /** One trigger: the player and a copy of the consumed stack. */
    public record Trigger(class_3222 player, class_1799 stack) {
    }

    public final List<Trigger> triggers = new ArrayList<>();

    /** trigger(player, stack) */
    public void method_8821(class_3222 player, class_1799 stack) {
        triggers.add(new Trigger(player, stack.method_7972()));
    }
}
