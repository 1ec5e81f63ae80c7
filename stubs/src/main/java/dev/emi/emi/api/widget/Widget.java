package dev.emi.emi.api.widget;

/** Stand-in for EMI's Widget, written from the mod's callers: a widget's place in the recipe display. */
public abstract class Widget {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    protected Widget(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
