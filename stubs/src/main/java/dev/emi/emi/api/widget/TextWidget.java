package dev.emi.emi.api.widget;

import net.minecraft.class_2561;

/** Stand-in for EMI's TextWidget, written from the mod's callers. */
public class TextWidget extends Widget {
    public final class_2561 text;
    public final int color;
    public final boolean shadow;

    public TextWidget(class_2561 text, int x, int y, int color, boolean shadow) {
        super(x, y, 0, 0);
        this.text = text;
        this.color = color;
        this.shadow = shadow;
    }
}
