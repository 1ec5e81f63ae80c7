/*
 * Unlike Minecraft's DyeColor, this stub keeps only id, name and full-alpha entity colour, with no
 * map, firework or sign colours.
 */
package net.minecraft;

/** Stand-in for Minecraft's DyeColor, written from the mod's callers: id, name and entity colour of each dye. */
public enum class_1767 implements class_3542 {
    field_7952(0, "white", 0xF9FFFE),
    field_7946(1, "orange", 0xF9801D),
    field_7958(2, "magenta", 0xC74EBD),
    field_7951(3, "light_blue", 0x3AB3DA),
    field_7947(4, "yellow", 0xFED83D),
    field_7961(5, "lime", 0x80C71F),
    field_7954(6, "pink", 0xF38BAA),
    field_7944(7, "gray", 0x474F52),
    field_7967(8, "light_gray", 0x9D9D97),
    field_7955(9, "cyan", 0x169C9C),
    field_7945(10, "purple", 0x8932B8),
    field_7966(11, "blue", 0x3C44AA),
    field_7957(12, "brown", 0x835432),
    field_7942(13, "green", 0x5E7C16),
    field_7964(14, "red", 0xB02E26),
    field_7963(15, "black", 0x1D1D21);

    private final int id;
    private final String name;
    private final int entityColor;

    class_1767(int id, String name, int color) {
        this.id = id;
        this.name = name;
        this.entityColor = 0xFF000000 | color;
    }

    /** getId. */
    public int method_7789() {
        return id;
    }

    /** getName. */
    public String method_7792() {
        return name;
    }

    /** getEntityColor: ARGB, full alpha. */
    public int method_7787() {
        return entityColor;
    }

    @Override
    public String method_15434() {
        return name;
    }
}
