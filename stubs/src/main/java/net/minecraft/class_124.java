package net.minecraft;

/** Stand-in for Minecraft's Formatting, written from the mod's callers. */
public enum class_124 {
    field_1077(0x00AA00), // DARK_GREEN
    field_1062(0x00AAAA), // DARK_AQUA
    field_1079(0xAA0000), // DARK_RED
    field_1065(0xFFAA00), // GOLD
    field_1080(0xAAAAAA), // GRAY
    field_1060(0x55FF55), // GREEN
    field_1075(0x55FFFF), // AQUA
    field_1061(0xFF5555), // RED
    field_1076(0xFF55FF), // LIGHT_PURPLE
    field_1054(0xFFFF55), // YELLOW
    field_1068(0xFFFFFF), // WHITE
    field_1067(null); // BOLD (a modifier, no colour)

    /** The colour as 0xRRGGBB; null for modifiers. */
    final Integer colorValue;

    class_124(Integer colorValue) {
        this.colorValue = colorValue;
    }
}
