package net.minecraft;

/** Stand-in for Minecraft's TextColor, written from the mod's callers. */
public final class class_5251 {
    private final int rgb;

    private class_5251(int rgb) {
        this.rgb = rgb & 0xFFFFFF;
    }

    /** fromRgb. */
    public static class_5251 method_27717(int rgb) {
        return new class_5251(rgb);
    }

    /** fromFormatting: null for formatting codes that are not colours. */
    public static class_5251 method_27718(class_124 formatting) {
        return formatting.colorValue == null ? null : new class_5251(formatting.colorValue);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5251 c && c.rgb == rgb;
    }

    @Override
    public int hashCode() {
        return rgb;
    }
}
