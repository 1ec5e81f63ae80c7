/*
 * Enumerates sixteen lamp colors, each holding a lowercase name that both method_15434 and
 * toString return, so the same string serves whichever caller asks for it. fromDyeColor converts a
 * class_1767 value into the matching constant through a switch, with WHITE as the fallback.
 */
package com.quavemex.block;

import net.minecraft.class_1767;
import net.minecraft.class_3542;

public enum LampColor implements class_3542 {
    WHITE("white"),
    ORANGE("orange"),
    MAGENTA("magenta"),
    LIGHT_BLUE("light_blue"),
    YELLOW("yellow"),
    LIME("lime"),
    PINK("pink"),
    GREY("grey"),
    LIGHT_GREY("light_grey"),
    CYAN("cyan"),
    PURPLE("purple"),
    BLUE("blue"),
    BROWN("brown"),
    GREEN("green"),
    RED("red"),
    BLACK("black");

    /**
     * Set once per constant in the constructor; every name is distinct and lowercase, with
     * underscores between words.
     */
    private final String name;

    LampColor(String name) {
        this.name = name;
    }
    public String method_15434() {
        return this.name;}

    @Override
    public String toString() {
        return this.name;}
    
    public static LampColor fromDyeColor(class_1767 dyeColor) {
        return switch (dyeColor) {
            case field_7952 -> WHITE;
            case field_7946 -> ORANGE;
            case field_7958 -> MAGENTA;
            case field_7951 -> LIGHT_BLUE;
            case field_7947 -> YELLOW;
            case field_7961 -> LIME;
            case field_7954 -> PINK;
            case field_7944 -> GREY;
            case field_7967 -> LIGHT_GREY;
            case field_7955 -> CYAN;
            case field_7945 -> PURPLE;
            case field_7966 -> BLUE;
            case field_7957 -> BROWN;
            case field_7942 -> GREEN;
            case field_7964 -> RED;
            case field_7963 -> BLACK;
            // Reached only for a class_1767 value not named above; it yields WHITE, the same
            // result as field_7952.
            default -> WHITE;
        };
    }
}
