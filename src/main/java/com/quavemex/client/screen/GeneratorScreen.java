/*
 * Draws a generator's container window: background, links panel, fuel slot frame, energy bar, and
 * an energy icon and slider whose textures follow the menu's enabled and infinite flags. Clicking
 * the slider asks the server to toggle the generator. Clicking a filled connection slot selects it
 * and opens a two-button bubble: unlink sends a disconnect packet, locate prints the linked
 * position to chat. The selection lives in selectedConnSlot, and renderConnPopup and
 * getPopupButtonPositions compute the same bubble geometry, so drawing and hit-testing agree only
 * while both formulas stay identical. The linked position comes from the connection item's custom
 * data keys ff_cx, ff_cy and ff_cz.
 */
package com.quavemex.client.screen;

import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.block.entity.GeneratorMenu;
import com.quavemex.network.EnergyPackets;
import com.quavemex.platform.Services;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class GeneratorScreen extends class_465<GeneratorMenu> {

    private static final class_2960 WINDOW_SPRITE =
            class_2960.method_60655("fabulous-furnished", "window");
    private static final class_2960 INVENTORY_TEXTURE =
            class_2960.method_60656("textures/gui/container/inventory.png");

    private static final class_2960 SLIDER_OFF =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/slider_off.png");
    private static final class_2960 SLIDER_ON =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/slider_on.png");
    private static final class_2960 ENERGY_ICON =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/energy_icon.png");
    private static final class_2960 ENERGY_ICON_OFF =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/energy_icon_off.png");
    private static final class_2960 LINKS_BG =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/links_bg.png");
    private static final class_2960 ENERGY_BAR_FULL =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/energy_bar_full.png");
    private static final class_2960 ENERGY_BAR_FULL_INFINITE =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/energy_bar_full_infinite.png");
    private static final class_2960 ENERGY_BAR_EMPTY =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/energy_bar_empty.png");
    private static final class_2960 LINKS_ARROW =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/links_arrow.png");
    private static final class_2960 UNLINK_ICON =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/unlink.png");
    private static final class_2960 SEARCH_ICON =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/search.png");
    private static final class_2960 LINK_BUBBLE_BOTTOM =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/link_bubble_bottom.png");
    private static final class_2960 LINK_BUBBLE_TOP =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/link_bubble_top.png");

    /**
     * All layout offsets are relative to the window's top-left corner, field_2776 and field_2800.
     */
    private static final int LINKS_BG_X = 7, LINKS_BG_Y = 17, LINKS_BG_W = 82, LINKS_BG_H = 46;
    private static final int FUEL_SLOT_X = 120, FUEL_SLOT_Y = 20;
    private static final int SLIDER_X = 152, SLIDER_Y = 20;
    private static final int ARROW_X = 119, ARROW_Y = 34, ARROW_SIZE = 18;
    private static final int BAR_X = 104, BAR_Y = 50, BAR_W = 48, BAR_H = 16;
    private static final int EICON_X = 155, EICON_Y = 50;
    /**
     * The popup size matches the bubble textures, and the button offsets place two 16 px icons
     * inside it.
     */
    private static final int POPUP_W = 51, POPUP_H = 31;
    private static final int POPUP_BTN1_X = 8, POPUP_BTN2_X = 25;
    private static final int POPUP_BTN_Y_ABOVE = 5, POPUP_BTN_Y_BELOW = 10;

    /**
     * Indexed by connection count and clamped to the last entry, e.g. 3 connections gives "Low"
     * with CONN_COLORS[3], and 8 or more gives "Unstable".
     */
    private static final String[] STATUS_TEXTS = {
        "Quiet", "Minimal", "Very Low", "Low", "Moderate", "High", "Very High", "Intensive", "Unstable"
    };
    private static final class_124[] CONN_COLORS = {
        class_124.field_1080, class_124.field_1077, class_124.field_1060,
        class_124.field_1075, class_124.field_1062, class_124.field_1065,
        class_124.field_1054, class_124.field_1061, class_124.field_1079
    };
    /**
     * Colour applied to the locate chat message.
     */
    private static final class_5251 BEDROCK_EMERALD = class_5251.method_27717(0x47A036);

    /**
     * -1 means no popup; otherwise 0-based connection index, which sits at menu slot index + 1.
     */
    private int selectedConnSlot = -1;

    public GeneratorScreen(GeneratorMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // The 176x166 size is also the area the window sprite is drawn over in method_2389.
        this.field_2792 = 176;
        this.field_2779 = 166;
        this.field_25267 = 8;
        this.field_25268 = 6;
        this.field_25269 = 8;
        this.field_25270 = 72;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int x = this.field_2776;
        int y = this.field_2800;

        context.method_52706(WINDOW_SPRITE, x, y, this.field_2792, this.field_2779);
        // Copies the 162x76 region at (7,83) of the inventory texture to the same spot in this
        // window.
        context.method_25302(INVENTORY_TEXTURE, x + 7, y + 83, 7, 83, 162, 76);

        context.method_25290(LINKS_BG, x + LINKS_BG_X, y + LINKS_BG_Y,
                0, 0, LINKS_BG_W, LINKS_BG_H, LINKS_BG_W, LINKS_BG_H);

        // Reuses an 18x18 piece of the inventory texture as a slot frame, placed 1 px up and left
        // so a 16 px item sits inside it.
        context.method_25302(INVENTORY_TEXTURE, x + FUEL_SLOT_X - 1, y + FUEL_SLOT_Y - 1,
                7, 83, 18, 18);

        context.method_25290(LINKS_ARROW, x + ARROW_X, y + ARROW_Y,
                0, 0, ARROW_SIZE, ARROW_SIZE, ARROW_SIZE, ARROW_SIZE);

        renderEnergyBar(context, x, y);

        boolean infinite = field_2797.isInfinite();
        // Infinite counts as on for both icon and slider, even when the enabled flag is false.
        class_2960 energyIconTex = ((field_2797.isEnabled() || infinite) ? ENERGY_ICON : ENERGY_ICON_OFF);
        context.method_25290(energyIconTex, x + EICON_X, y + EICON_Y,
                0, 0, 16, 16, 16, 16);

        class_2960 sliderTex = ((field_2797.isEnabled() || infinite) ? SLIDER_ON : SLIDER_OFF);
        context.method_25290(sliderTex, x + SLIDER_X, y + SLIDER_Y,
                0, 0, 16, 16, 16, 16);
    }

    private void renderEnergyBar(class_332 g, int x, int y) {
        g.method_25290(ENERGY_BAR_EMPTY, x + BAR_X, y + BAR_Y,
                0, 0, BAR_W, BAR_H, BAR_W, BAR_H);

        boolean infinite = field_2797.isInfinite();
        int energy = field_2797.getEnergy();
        // Fill is proportional to a 20400 capacity, e.g. 10200 energy gives 0.5 × 48 = 24 px; the
        // cast truncates, so 424 energy gives 0 px and 425 gives 1 px.
        int filledWidth = infinite ? BAR_W :
                (int) ((energy / 20400.0f) * BAR_W);

        // Skipped at zero width so an empty bar shows only the empty texture.
        if (filledWidth > 0) {
            // The region width is filledWidth while the texture width stays BAR_W, so the full
            // texture is cropped from the left rather than stretched.
            g.method_25290(infinite ? ENERGY_BAR_FULL_INFINITE : ENERGY_BAR_FULL,
                    x + BAR_X, y + BAR_Y,
                    0, 0, filledWidth, BAR_H, BAR_W, BAR_H);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);

        // Drops the selection if that slot no longer holds an item, so the bubble never points at
        // an empty slot.
        if (selectedConnSlot >= 0) {
            class_1735 s = field_2797.field_7761.get(selectedConnSlot + 1);
            if (!s.method_7681()) selectedConnSlot = -1;
        }

        renderConnPopup(context, mouseX, mouseY);

        int x = this.field_2776;
        int y = this.field_2800;

        if (mouseX >= x + EICON_X && mouseX <= x + EICON_X + 16
                && mouseY >= y + EICON_Y && mouseY <= y + EICON_Y + 16) {
            renderEnergyTooltip(context, mouseX, mouseY);
        }

        if (mouseX >= x + SLIDER_X && mouseX <= x + SLIDER_X + 16
                && mouseY >= y + SLIDER_Y && mouseY <= y + SLIDER_Y + 16) {
            context.method_51438(class_310.method_1551().field_1772,
                    class_2561.method_43471((field_2797.isInfinite() || field_2797.isEnabled())
                            ? "ff_gui.generator.turn_off"
                            : "ff_gui.generator.turn_on"), mouseX, mouseY);
        }
    }

    private void renderConnPopup(class_332 g, int mouseX, int mouseY) {
        if (selectedConnSlot < 0 || selectedConnSlot >= 8) return;
        class_1735 slot = field_2797.field_7761.get(selectedConnSlot + 1);
        int sx = this.field_2776 + slot.field_7873;
        int sy = this.field_2800 + slot.field_7872;
        // Centres the 51 px bubble roughly on the slot: slot centre sx + 8, minus 25.
        int popX = sx + 8 - 25;
        // Slots whose window y is below 35 get the bubble above them, others below, with a 1 px
        // gap, e.g. slot y 20 gives popY = sy - 32.
        boolean popupAbove = slot.field_7872 < 35;
        int popY = popupAbove ? sy - POPUP_H - 1 : sy + 16 + 1;
        class_2960 bubbleTex = popupAbove ? LINK_BUBBLE_TOP : LINK_BUBBLE_BOTTOM;

        g.method_25290(bubbleTex, popX, popY, 0, 0, POPUP_W, POPUP_H, POPUP_W, POPUP_H);

        // The button row sits 5 or 10 px into the bubble depending on which bubble texture is
        // drawn.
        int btnY = popY + (popupAbove ? POPUP_BTN_Y_ABOVE : POPUP_BTN_Y_BELOW);

        int b1x = popX + POPUP_BTN1_X;
        g.method_25290(UNLINK_ICON, b1x, btnY, 0, 0, 16, 16, 16, 16);
        // Hover uses exclusive right and bottom edges, the same test method_25402 uses for clicks,
        // and shades the icon with a translucent white fill.
        if (mouseX >= b1x && mouseX < b1x + 16 && mouseY >= btnY && mouseY < btnY + 16) {
            g.method_25294(b1x, btnY, b1x + 16, btnY + 16, 0x40FFFFFF);
            g.method_51438(class_310.method_1551().field_1772,
                    class_2561.method_43471("ff_gui.generator.unlink"), mouseX, mouseY);
        }

        int b2x = popX + POPUP_BTN2_X;
        g.method_25290(SEARCH_ICON, b2x, btnY, 0, 0, 16, 16, 16, 16);
        if (mouseX >= b2x && mouseX < b2x + 16 && mouseY >= btnY && mouseY < btnY + 16) {
            g.method_25294(b2x, btnY, b2x + 16, btnY + 16, 0x40FFFFFF);
            g.method_51438(class_310.method_1551().field_1772,
                    class_2561.method_43471("ff_gui.generator.locate"), mouseX, mouseY);
        }
    }

    private void renderEnergyTooltip(class_332 g, int mouseX, int mouseY) {
        int connCount = field_2797.getConnCount();
        int energy = field_2797.getEnergy();
        boolean infinite = field_2797.isInfinite();
        // Clamped so any count above 8 reuses the last colour instead of indexing past the array.
        int colorIdx = Math.min(connCount, CONN_COLORS.length - 1);
        class_124 connColor = CONN_COLORS[colorIdx];
        String statusText = STATUS_TEXTS[Math.min(connCount, STATUS_TEXTS.length - 1)];

        List<class_2561> tooltip = new ArrayList<>();
        // Infinite mode overrides the count-based colour for the title.
        class_5250 title = infinite
                ? class_2561.method_43470("Energy Info (Infinite)").method_27692(class_124.field_1076)
                : class_2561.method_43470("Energy Info").method_27692(connColor);
        tooltip.add(title);

        if (infinite) {
            tooltip.add(class_2561.method_43470("- Energy: ∞/∞").method_27692(class_124.field_1080));
        } else {
            tooltip.add(class_2561.method_43470("- Energy: " + energy + "/20400")
                    .method_27692(class_124.field_1080));
        }
        tooltip.add(class_2561.method_43470("- Connections: " + connCount + " - ")
                .method_27692(class_124.field_1080)
                .method_10852(class_2561.method_43470("x" + connCount).method_27692(connColor)));
        tooltip.add(class_2561.method_43470("Status: " + statusText)
                .method_27692(class_124.field_1080));

        g.method_51437(this.field_22793, tooltip, Optional.empty(), mouseX, mouseY);
    }

    /**
     * Returns null when the slot is empty, has no custom data, or lacks ff_cx; only ff_cx is
     * checked before all three coordinates are read.
     */
    private class_2338 getConnTargetPos(int slotIndex) {
        class_1735 slot = field_2797.field_7761.get(slotIndex + 1);
        class_1799 stack = slot.method_7677();
        if (stack.method_7960()) return null;
        class_9279 customData = stack.method_57824(class_9334.field_49628);
        if (customData == null) return null;
        class_2487 tag = customData.method_57461();
        if (!tag.method_10545("ff_cx")) return null;
        return new class_2338(tag.method_10550("ff_cx"), tag.method_10550("ff_cy"), tag.method_10550("ff_cz"));
    }

    /**
     * Returns popup button screen positions for a given connection slot index.
     * Result: {btn1ScreenX, btn1ScreenY, btn2ScreenX, btn2ScreenY}
     */
    private int[] getPopupButtonPositions(int connSlot) {
        // Must mirror renderConnPopup exactly, or clicks would land on positions other than the
        // drawn icons.
        class_1735 slot = field_2797.field_7761.get(connSlot + 1);
        int sx = this.field_2776 + slot.field_7873;
        int sy = this.field_2800 + slot.field_7872;
        int popX = sx + 8 - 25;
        boolean popupAbove = slot.field_7872 < 35;
        int popY = popupAbove ? sy - POPUP_H - 1 : sy + 16 + 1;
        int btnY = popY + (popupAbove ? POPUP_BTN_Y_ABOVE : POPUP_BTN_Y_BELOW);
        return new int[]{popX + POPUP_BTN1_X, btnY, popX + POPUP_BTN2_X, btnY};
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int x = this.field_2776;
        int y = this.field_2800;

        // The slider hit box includes both edges, so it is 17 px wide, unlike the popup buttons.
        if (mouseX >= x + SLIDER_X && mouseX <= x + SLIDER_X + 16
                && mouseY >= y + SLIDER_Y && mouseY <= y + SLIDER_Y + 16) {
            // In infinite mode the click is still consumed but no packet is sent, so the slider
            // cannot turn it off.
            if (!field_2797.isInfinite()) {
                Services.NETWORK.sendToServer(
                        new EnergyPackets.ToggleGeneratorPayload(field_2797.getGeneratorPos()));
            }
            return true;
        }

        // Popup buttons are tested first; a click on neither clears the selection and falls
        // through, so the same click can select another slot or reach super.
        if (selectedConnSlot >= 0) {
            int[] bp = getPopupButtonPositions(selectedConnSlot);
            int b1x = bp[0], b1y = bp[1], b2x = bp[2], b2y = bp[3];

            if (mouseX >= b1x && mouseX < b1x + 16 && mouseY >= b1y && mouseY < b1y + 16) {
                class_2338 targetPos = getConnTargetPos(selectedConnSlot);
                if (targetPos != null) {
                    Services.NETWORK.sendToServer(
                            new EnergyPackets.DisconnectPayload(field_2797.getGeneratorPos(), targetPos));
                }
                // The selection is cleared even when no target position could be read.
                selectedConnSlot = -1;
                return true;
            }

            if (mouseX >= b2x && mouseX < b2x + 16 && mouseY >= b2y && mouseY < b2y + 16) {
                class_2338 targetPos = getConnTargetPos(selectedConnSlot);
                if (targetPos != null) {
                    class_1735 s = field_2797.field_7761.get(selectedConnSlot + 1);
                    // The chat line shows the item's name and the stored coordinates, coloured
                    // with BEDROCK_EMERALD.
                    class_2561 name = s.method_7677().method_7964();
                    class_310 mc = class_310.method_1551();
                    if (mc.field_1724 != null) {
                        mc.field_1724.method_43496(class_2561.method_43469(
                                "message.fabulous-furnished.energy.linked_to",
                                name, targetPos.method_10263(), targetPos.method_10264(), targetPos.method_10260()
                        ).method_27694(style -> style.method_27703(BEDROCK_EMERALD)));
                    }
                }
                selectedConnSlot = -1;
                return true;
            }

            selectedConnSlot = -1;
        }

        // Only filled connection slots can be selected, and the click is consumed there, so super
        // never handles it for those slots.
        for (int i = 0; i < GeneratorBlockEntity.MAX_CONNECTIONS; i++) {
            class_1735 slot = field_2797.field_7761.get(i + 1);
            if (slot.method_7681()) {
                int sx = this.field_2776 + slot.field_7873;
                int sy = this.field_2800 + slot.field_7872;
                if (mouseX >= sx && mouseX < sx + 16 && mouseY >= sy && mouseY < sy + 16) {
                    selectedConnSlot = i;
                    return true;
                }
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }
}
