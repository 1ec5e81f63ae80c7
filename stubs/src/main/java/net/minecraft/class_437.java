package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's Screen, written from the mod's callers. method_25423 (init with the client
 * and size) clears the widgets and runs the screen's own init; input goes to the widgets (the clicked
 * one takes focus), Escape closes the screen.
 */
public abstract class class_437 implements class_364, class_4068 {
    /** title */
    protected final class_2561 field_22785;
    /** client */
    protected class_310 field_22787;
    /** textRenderer */
    protected class_327 field_22793;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height) */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        drawables.clear();
        focused = null;
        method_25426();
    }

    /** init: the screen adds its widgets. */
    protected void method_25426() {
    }

    /** addDrawableChild */
    protected <T extends class_364 & class_4068> T method_37063(T widget) {
        drawables.add(widget);
        children.add(widget);
        return widget;
    }

    /** children */
    public List<class_364> method_25396() {
        return children;
    }

    /** render: the drawables, in the order added. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : drawables) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** tick */
    public void method_25393() {
    }

    /** removed: the screen is replaced. */
    public void method_25432() {
    }

    /** close: back to no screen. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() {
        return true;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    /** setFocused(element): the element takes the focus from the one that had it. */
    public void method_25395(class_364 element) {
        if (focused != null && focused != element) {
            focused.method_25365(false);
        }
        focused = element;
        if (element != null) {
            element.method_25365(true);
        }
    }

    @Override
    public void method_25365(boolean focused) {
    }
}
