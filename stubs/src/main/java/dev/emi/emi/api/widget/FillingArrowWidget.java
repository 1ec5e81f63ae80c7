package dev.emi.emi.api.widget;

/** Stand-in for EMI's FillingArrowWidget, written from the mod's callers: a 24x17 arrow (filling over time milliseconds). */
public class FillingArrowWidget extends Widget {
    public FillingArrowWidget(int x, int y, int time) {
        super(x, y, 24, 17);
    }
}
