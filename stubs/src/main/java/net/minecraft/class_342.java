/*
 * One-line text box that, unlike the game's, keeps no cursor or selection: characters are only
 * appended at the end, and Backspace (GLFW code 259) is the only key handled, removing the last
 * character.
 */
package net.minecraft;

/** Stand-in for Minecraft's TextFieldWidget, written from the mod's callers: one line of text typed at its end while focused. */
public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private boolean drawsBackground = true;
    private int editableColor = 0xE0E0E0;
    private int uneditableColor = 0x707070;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    /** setText (cut to the maximum length) */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** setMaxLength (cuts the text if longer) */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            method_1852(text);
        }
    }

    /** setDrawsBackground */
    public void method_1858(boolean drawsBackground) {
        this.drawsBackground = drawsBackground;
    }

    /** setEditableColor */
    public void method_1868(int color) {
        this.editableColor = color;
    }

    /** setUneditableColor */
    public void method_1860(int color) {
        this.uneditableColor = color;
    }

    /** setEditable */
    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    /** charTyped: a printable character is added while focused and editable. */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!method_25370() || !editable || chr < ' ' || chr == 127) {
            return false;
        }
        if (text.length() < maxLength) {
            method_1852(text + chr);
        }
        return true;
    }

    /** keyPressed: Backspace removes the last character while focused and editable. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!method_25370() || !editable) {
            return false;
        }
        if (keyCode == 259) {
            if (!text.isEmpty()) {
                method_1852(text.substring(0, text.length() - 1));
            }
            return true;
        }
        return false;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        if (drawsBackground) {
            // Plain fills stand in for the game's background sprite.
            context.method_25294(x - 1, y - 1, x + width + 1, y + height + 1, method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
            context.method_25294(x, y, x + width, y + height, 0xFF000000);
        }
        int textX = drawsBackground ? x + 4 : x;
        int textY = drawsBackground ? y + (height - 8) / 2 : y;
        context.method_51433(textRenderer, text, textX, textY, editable ? editableColor : uneditableColor, true);
    }
}
