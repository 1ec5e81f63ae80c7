package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's BooleanProperty, written from the mod's callers. */
public class class_2746 extends class_2769<Boolean> {
    protected class_2746(String name) {
        super(name, Boolean.class, List.of(true, false));
    }

    /** of */
    public static class_2746 method_11825(String name) {
        return new class_2746(name);
    }

    @Override
    public String method_11901(Boolean value) { return value.toString(); }
}
