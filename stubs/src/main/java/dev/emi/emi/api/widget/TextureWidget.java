package dev.emi.emi.api.widget;

import dev.emi.emi.api.render.EmiTexture;

/** Stand-in for EMI's TextureWidget, written from the mod's callers. */
public class TextureWidget extends Widget {
    public TextureWidget(EmiTexture texture, int x, int y) {
        super(x, y, texture.width, texture.height);
    }
}
