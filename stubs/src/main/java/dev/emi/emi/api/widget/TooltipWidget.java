package dev.emi.emi.api.widget;

/** Stand-in for EMI's tooltip area widget, written from the mod's callers (the lines are not read back). */
public class TooltipWidget extends Widget {
    public TooltipWidget(int x, int y, int width, int height) {
        super(x, y, width, height);
    }
}
