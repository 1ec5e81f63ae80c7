package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's AttributeModifiersComponent, written from the mod's callers. */
public record class_9285(List<class_9285.class_9287> comp_2393) {

    /** builder. */
    public static class_9286 method_57480() {
        return new class_9286();
    }

    /** Stand-in for AttributeModifiersComponent.Entry. */
    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396) {
    }

    /** Stand-in for AttributeModifiersComponent.Builder. */
    public static class class_9286 {
        private final List<class_9287> entries = new ArrayList<>();

        /** add (the slot is not kept: nothing reads it back). */
        public class_9286 method_57487(class_6880<class_1320> attribute, class_1322 modifier, class_9274 slot) {
            entries.add(new class_9287(attribute, modifier));
            return this;
        }

        /** build. */
        public class_9285 method_57486() {
            return new class_9285(List.copyOf(entries));
        }
    }
}
