package net.minecraft;

import standin.Loopback;

/**
 * Stand-in for Minecraft's HandledScreen, written from the mod's callers: a menu's screen centred in
 * the window; render draws the background, widgets, slots (the one under the mouse is focused) and
 * titles; a click on a slot clicks it on the menu (on the server's menu through the loopback when
 * connected); closing closes the player's menu.
 */
public abstract class class_465<T extends class_1703> extends class_437 {
    /** backgroundWidth */
    protected int field_2792 = 176;
    /** backgroundHeight */
    protected int field_2779 = 166;
    /** titleX */
    protected int field_25267;
    /** titleY */
    protected int field_25268;
    /** playerInventoryTitleX */
    protected int field_25269;
    /** playerInventoryTitleY */
    protected int field_25270;
    /** handler */
    protected final T field_2797;
    /** playerInventoryTitle */
    protected final class_2561 field_29347;
    /** focusedSlot: the slot under the mouse in the last render. */
    protected class_1735 field_2787;
    /** x: left edge of the background */
    protected int field_2776;
    /** y: top edge of the background */
    protected int field_2800;
    /** Whether Shift counts as held for clicks (no keyboard headless). */
    public static boolean shiftDown;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43471("container.inventory");
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = this.field_2779 - 94;
    }

    /** getScreenHandler */
    public T method_17577() {
        return field_2797;
    }

    @Override
    protected void method_25426() {
        this.field_2776 = (this.field_22789 - this.field_2792) / 2;
        this.field_2800 = (this.field_22790 - this.field_2779) / 2;
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_51448().method_22903();
        context.method_51448().method_46416(field_2776, field_2800, 0.0f);
        field_2787 = null;
        for (class_1735 slot : field_2797.field_7761) {
            method_2385(context, slot);
            if (isPointOverSlot(slot, mouseX, mouseY)) {
                field_2787 = slot;
                context.method_25294(slot.field_7873, slot.field_7872, slot.field_7873 + 16, slot.field_7872 + 16, 0x80FFFFFF);
            }
        }
        method_2388(context, mouseX, mouseY);
        class_1799 cursor = field_2797.method_34255();
        if (!cursor.method_7960()) {
            context.method_51427(cursor, mouseX - field_2776 - 8, mouseY - field_2800 - 8);
        }
        context.method_51448().method_22909();
    }

    /** drawSlot: the slot's stack. */
    protected void method_2385(class_332 context, class_1735 slot) {
        context.method_51427(slot.method_7677(), slot.field_7873, slot.field_7872);
    }

    /** drawForeground: the titles. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        context.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }

    /** drawMouseoverTooltip: the name of the focused slot's stack, when nothing is carried. */
    protected void method_2380(class_332 context, int x, int y) {
        if (field_2797.method_34255().method_7960() && field_2787 != null && field_2787.method_7681()) {
            context.method_51438(field_22793, field_2787.method_7677().method_7964(), x, y);
        }
    }

    private boolean isPointOverSlot(class_1735 slot, double pointX, double pointY) {
        return method_2378(slot.field_7873, slot.field_7872, 16, 16, pointX, pointY);
    }

    /** isPointWithinBounds: relative to the background's corner, with a pixel of margin. */
    protected boolean method_2378(int x, int y, int width, int height, double pointX, double pointY) {
        pointX -= field_2776;
        pointY -= field_2800;
        return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (super.method_25402(mouseX, mouseY, button)) {
            return true;
        }
        for (class_1735 slot : field_2797.field_7761) {
            if (isPointOverSlot(slot, mouseX, mouseY)) {
                method_2383(slot, slot.field_7874, button, shiftDown ? class_1713.field_7794 : class_1713.field_7790);
                return true;
            }
        }
        return false;
    }

    /** onMouseClick: the menu's slot click, done by the server's menu when connected. */
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        class_746 player = field_22787.field_1724;
        if (Loopback.client == field_22787 && Loopback.serverPlayer != null) {
            Loopback.clickSlot(slotId, button, actionType);
        } else {
            field_2797.method_7593(slotId, button, actionType, player);
        }
    }

    /** keyPressed: the inventory key (E) also closes the screen. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (keyCode == 69) {
            method_25419();
            return true;
        }
        return false;
    }

    /** close: the player's menu is closed too. */
    @Override
    public void method_25419() {
        if (field_22787.field_1724 != null) {
            field_22787.field_1724.method_7346();
        }
        super.method_25419();
    }
}
