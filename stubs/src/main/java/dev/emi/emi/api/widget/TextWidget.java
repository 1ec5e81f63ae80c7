package dev.emi.emi.api.widget;

/** Stand-in for EMI's TextWidget, written from the mod's callers (the text itself is not read back). */
public class TextWidget extends Widget {
    public TextWidget(int x, int y) {
        super(x, y, 0, 0);
    }
}
