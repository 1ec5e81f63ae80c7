package net.minecraft;

import java.util.Arrays;
import java.util.function.Predicate;

/** Stand-in for Minecraft's DirectionProperty, written from the mod's callers. */
public class class_2753 extends class_2754<class_2350> {
    protected class_2753(String name, java.util.List<class_2350> values) {
        super(name, class_2350.class, values);
    }

    /** of: the directions that pass the filter, in Direction order. */
    public static class_2753 method_11845(String name, Predicate<class_2350> filter) {
        return new class_2753(name, Arrays.stream(class_2350.values()).filter(filter).toList());
    }
}
