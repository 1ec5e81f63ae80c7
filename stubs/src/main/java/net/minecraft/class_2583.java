package net.minecraft;

import java.util.Objects;

/** Stand-in for Minecraft's Style, written from the mod's callers. Immutable; null = not set. */
public final class class_2583 {
    /** EMPTY. */
    public static final class_2583 field_24360 = new class_2583(null, null, null);

    private final class_5251 color;
    private final Boolean bold;
    private final Boolean italic;

    private class_2583(class_5251 color, Boolean bold, Boolean italic) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
    }

    /** withColor(TextColor). */
    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, bold, italic);
    }

    /** withColor(int rgb). */
    public class_2583 method_36139(int rgb) {
        return method_27703(class_5251.method_27717(rgb));
    }

    /** withItalic. */
    public class_2583 method_10978(Boolean italic) {
        return new class_2583(color, bold, italic);
    }

    /** withFormatting: a colour code sets the colour, BOLD sets bold. */
    public class_2583 method_27706(class_124 formatting) {
        if (formatting == class_124.field_1067) {
            return new class_2583(color, true, italic);
        }
        return method_27703(class_5251.method_27718(formatting));
    }

    /** withParent: values unset here are taken from the parent. */
    public class_2583 method_27702(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && Objects.equals(color, s.color) && Objects.equals(bold, s.bold)
                && Objects.equals(italic, s.italic);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold, italic);
    }
}
