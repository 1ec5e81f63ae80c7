/*
 * Integer property whose values run from min to max inclusive, so age 0..3 gives 0, 1, 2, 3.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's IntProperty, written from the mod's callers. */
public class class_2758 extends class_2769<Integer> {
    protected class_2758(String name, int min, int max) {
        super(name, Integer.class, range(name, min, max));
    }

    private static List<Integer> range(String name, int min, int max) {
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range for " + name + ": " + min + ".." + max);
        List<Integer> values = new ArrayList<>();
        for (int i = min; i <= max; i++) values.add(i);
        return values;
    }

    /** of */
    public static class_2758 method_11867(String name, int min, int max) {
        return new class_2758(name, min, max);
    }

    @Override
    public String method_11901(Integer value) { return value.toString(); }
}
