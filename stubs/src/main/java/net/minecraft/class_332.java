package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Stand-in for Minecraft's DrawContext, written from the mod's callers: nothing is drawn headless;
 * every fill, texture, item, text and tooltip is kept in {@link #drawn}, its corners moved by the
 * current matrices, for tests to read.
 */
public class class_332 {
    /** What one call drew: kind is fill, texture, gui_texture, item, text or tooltip. */
    public record Drawn(String kind, int x1, int y1, int x2, int y2, int color, class_2960 texture, class_1799 item, String text) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    /** The calls of one kind, in order. */
    public List<Drawn> of(String kind) {
        List<Drawn> out = new ArrayList<>();
        for (Drawn d : drawn) {
            if (d.kind().equals(kind)) {
                out.add(d);
            }
        }
        return out;
    }

    private void record(String kind, int x1, int y1, int x2, int y2, int color, class_2960 texture, class_1799 item, String text) {
        Matrix4f m = matrices.method_23760().method_23761();
        Vector3f a = m.transformPosition(x1, y1, 0, new Vector3f());
        Vector3f b = m.transformPosition(x2, y2, 0, new Vector3f());
        drawn.add(new Drawn(kind, Math.round(a.x), Math.round(a.y), Math.round(b.x), Math.round(b.y), color, texture, item, text));
    }

    /** fill: an ARGB rectangle between the corners. */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), color, null, null, null);
    }

    /** drawTexture from a 256x256 texture. */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        method_25290(texture, x, y, u, v, width, height, 256, 256);
    }

    /** drawTexture */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("texture", x, y, x + width, y + height, -1, texture, null, null);
    }

    /** drawTexture at a z level */
    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        record("texture", x, y, x + width, y + height, -1, texture, null, null);
    }

    /** drawTexture: a region scaled into the rectangle. */
    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        record("texture", x, y, x + width, y + height, -1, texture, null, null);
    }

    /** drawGuiTexture: a sprite of the GUI atlas. */
    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        record("gui_texture", x, y, x + width, y + height, -1, sprite, null, null);
    }

    /** drawItem: a 16x16 item. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            record("item", x, y, x + 16, y + 16, -1, null, stack.method_7972(), null);
        }
    }

    /** drawText: returns the x after the text. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        if (text == null) {
            return 0;
        }
        int width = textRenderer.method_1727(text);
        record("text", x, y, x + width, y + textRenderer.field_2000, color, null, null, text);
        return x + width + (shadow ? 1 : 0);
    }

    /** drawText */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(textRenderer, text.getString(), x, y, color, shadow);
    }

    /** drawCenteredTextWithShadow */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51439(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color, true);
    }

    /** drawTooltip: one line. */
    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        method_51437(textRenderer, List.of(text), Optional.empty(), x, y);
    }

    /** drawTooltip: lines (joined by newlines in the record). */
    public void method_51437(class_327 textRenderer, List<class_2561> lines, Optional<class_5632> data, int x, int y) {
        StringBuilder sb = new StringBuilder();
        for (class_2561 line : lines) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(line.getString());
        }
        record("tooltip", x, y, x, y, -1, null, null, sb.toString());
    }
}
