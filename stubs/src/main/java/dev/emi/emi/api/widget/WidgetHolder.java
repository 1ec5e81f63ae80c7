package dev.emi.emi.api.widget;

import java.util.List;

import dev.emi.emi.api.render.EmiTexture;
import dev.emi.emi.api.stack.EmiIngredient;
import net.minecraft.class_2561;

/** Stand-in for EMI's WidgetHolder, written from the mod's callers (standin.client.WidgetRecorder keeps what is added). */
public interface WidgetHolder {
    <T extends Widget> T add(T widget);

    default SlotWidget addSlot(EmiIngredient stack, int x, int y) {
        return add(new SlotWidget(stack, x, y));
    }

    default TextureWidget addTexture(EmiTexture texture, int x, int y) {
        return add(new TextureWidget(texture, x, y));
    }

    /**
     * The stub drops the color and shadow and gives the widget zero size, while EMI sizes a text
     * widget by the width of its text.
     */
    default TextWidget addText(class_2561 text, int x, int y, int color, boolean shadow) {
        return add(new TextWidget(x, y));
    }

    default FillingArrowWidget addFillingArrow(int x, int y, int time) {
        return add(new FillingArrowWidget(x, y, time));
    }

    default TooltipWidget addTooltipText(List<class_2561> text, int x, int y, int width, int height) {
        return add(new TooltipWidget(x, y, width, height));
    }
}
