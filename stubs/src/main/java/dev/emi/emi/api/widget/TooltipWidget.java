package dev.emi.emi.api.widget;

import java.util.List;

import net.minecraft.class_2561;

/** Stand-in for EMI's tooltip area widget, written from the mod's callers. */
public class TooltipWidget extends Widget {
    public final List<class_2561> lines;

    public TooltipWidget(List<class_2561> lines, int x, int y, int width, int height) {
        super(x, y, width, height);
        this.lines = List.copyOf(lines);
    }
}
