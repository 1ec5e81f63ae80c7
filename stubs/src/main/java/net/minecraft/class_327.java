package net.minecraft;

/** Stand-in for Minecraft's TextRenderer, written from the mod's callers: every character is 6 pixels wide, lines 9 high. */
public class class_327 {
    /** fontHeight */
    public final int field_2000 = 9;
    private static final int CHAR_WIDTH = 6;

    /** getWidth */
    public int method_1727(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    /** getWidth */
    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }
}
