/*
 * Extends the mod's own creative tab with a column of rotated sub-tabs, a show/hide toggle, a page
 * button, a paint brush slot and cushion slots, and swaps the tab's item grid for a list built by
 * FFCategoryManager. Every hook first passes the shadowed selected tab through ff$isOurTab, so
 * other tabs keep vanilla behaviour. Shared state lives in the FFCategoryManager singleton:
 * visibility, current page, selected sub-tab, active brush and cushions, and expanded entries.
 * Click and slot handlers change that state and then call ff$replaceItems, which rebuilds the
 * menu's item list and scrolls to the top. Hit boxes in the mouse handlers repeat the layout
 * arithmetic of the render hooks, so the two must change together.
 */
package com.quavemex.mixin.client;

import com.quavemex.FabulousFurnished;
import com.quavemex.client.gui.GuiDustPuff;
import com.quavemex.client.gui.GuiPaintSplash;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.ff_category.FFCategoryEntry;
import com.quavemex.ff_category.FFCategoryManager;
import com.quavemex.item.ModItems;
import com.quavemex.item.PaintBrushItem;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_481;
import net.minecraft.class_7833;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Every position is derived from the accessor's leftPos and topPos, so the sidebar follows the
 * panel when the screen is resized.
 */
@Mixin(class_481.class)
public abstract class CreativeScreenMixin {

    /**
     * Static tab shared by all hooks; each handler returns early unless ff$isOurTab accepts it.
     */
    @Shadow private static class_1761 field_2896; // selectedTab

    /**
     * Value of System.nanoTime at the previous pass through the brush render hook. Zero means
     * there was no previous frame, so the first frame ticks no animation and resets the drip
     * accumulator.
     */
    @Unique private long ff$lastRenderTime = 0;

    // ── Brush drip accumulator ───────────────────────────────────
    @Unique private float ff$dripSpawnAccum = 0;

    // ── Constants ───────────────────────────────────────────────
    private static final int SUBTAB_WIDTH = 28;
    /**
     * Also the vertical pitch of the column: sub-tab i sits at subTabY + i * 28, so with 4
     * sub-tabs the brush slot starts at subTabY + 116.
     */
    private static final int SUBTAB_HEIGHT = 28;
    /**
     * The 28-pixel-wide column starts 25 pixels left of leftPos, so it overlaps the panel edge by
     * 3 pixels.
     */
    private static final int SUBTAB_OFFSET_X = -25;  // sub-panel offset from leftPos
    /**
     * The toggle sits above the first sub-tab at subTabY - 26 - 2, leaving a 2-pixel gap.
     */
    private static final int TOGGLE_BUTTON_SIZE = 26;

    /**
     * Sprite ids drawn with method_52706 inside a -90 degree rotation, so the top-tab artwork
     * appears on its side.
     */
    private static final class_2960 TAB_SELECTED =
            class_2960.method_60655("minecraft", "container/creative_inventory/tab_top_selected_2");
    /**
     * Sprite for every sub-tab except the selected one, drawn in the HEAD render hook.
     */
    private static final class_2960 TAB_UNSELECTED =
            class_2960.method_60655("minecraft", "container/creative_inventory/tab_top_unselected_2");

    /**
     * Full textures drawn at 26x26 with method_25291, chosen by the sidebar's visibility.
     */
    private static final class_2960 TAB_CONTAINER_OPEN =
            class_2960.method_60655("fabulous-furnished", "textures/gui/tab_container_open.png");

    /**
     * Texture for the toggle while the sidebar is hidden.
     */
    private static final class_2960 TAB_CONTAINER_CLOSED =
            class_2960.method_60655("fabulous-furnished", "textures/gui/tab_container_closed.png");

    /**
     * 16x16 placeholder drawn in the brush slot when the manager holds no active brush.
     */
    private static final class_2960 EMPTY_BRUSH_SLOT =
            class_2960.method_60655("fabulous-furnished", "textures/gui/empty_slot_brush.png");

    /**
     * Drawn below the brush slot on page 0; clicking it moves to page 1.
     */
    private static final class_2960 PAGE_DOWN_BUTTON =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/ff_tab_page_2.png");

    /**
     * Drawn in place of the toggle on any page other than 0, inside the toggle's hit box.
     */
    private static final class_2960 PAGE_UP_BUTTON =
            class_2960.method_60655("fabulous-furnished", "textures/block/energy/ff_tab_page_1.png");

    /**
     * The 18x12 size is used both to draw the page buttons and to hit-test the page-down button.
     */
    private static final int PAGE_BTN_W = 18;
    private static final int PAGE_BTN_H = 12;

    // ═════════════════════════════════════════════════════════════
    // Refresh on every tab switch to FF (clean, canonical state)
    // ═════════════════════════════════════════════════════════════
    @Inject(method = "selectTab", at = @At("TAIL"))
    private void ff$onSelectTab(class_1761 tab, CallbackInfo ci) {
        // Runs after vanilla has switched tabs; it collapses every entry and rebuilds the grid but
        // leaves the page and selected sub-tab as they were.
        if (ff$isOurTab(tab)) {
            FFCategoryManager m = FFCategoryManager.getInstance();
            m.collapseAll();
            ff$replaceItems(m);
        }
    }

    // ═════════════════════════════════════════════════════════════
    // Render selected tab on TOP of other sub-tabs (z=300)
    // ═════════════════════════════════════════════════════════════
    @Inject(method = "render", at = @At("TAIL"))
    private void ff$onRenderSelected(class_332 graphics, int mouseX, int mouseY,
                                     float partialTick, CallbackInfo ci) {
        // Runs at TAIL so the selected tab covers the panel edge, while unselected tabs were drawn
        // at HEAD beneath it.
        if (!ff$isOurTab(field_2896)) return;
        FFCategoryManager m = FFCategoryManager.getInstance();
        if (!m.isTabsVisible()) return;

        String selectedId = m.getSelectedSubTab();
        if (selectedId == null) return;
        // The list index gives the tab's row; an id missing from the list yields -1 and nothing is
        // drawn.
        int idx = FFCategoryManager.getSubTabs().indexOf(selectedId);
        if (idx < 0) return;

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor)(Object)this;
        int subTabX = accessor.ff$getLeftPos() + SUBTAB_OFFSET_X;
        int subTabY = accessor.ff$getTopPos() + 4;
        int y = subTabY + idx * SUBTAB_HEIGHT;

        // Outer push lifts the tab to z 300, above the panel and the unselected tabs at z -50.
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(0, 0, 300);

        // Rotate selected tab the same way unselected tabs are rotated
        int cx = subTabX + SUBTAB_WIDTH / 2;
        // Rotate about the tab centre: move to the centre, rotate, then move back by half the size
        // so a sprite drawn at 0,0 fills the same box. Example: subTabX 100 and y 40 give centre
        // (114, 54) and a box from (100, 40) to (128, 68).
        int cy = y + SUBTAB_HEIGHT / 2;
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(cx, cy, 0);
        graphics.method_51448().method_22907(class_7833.field_40718.rotationDegrees(-90.0f));
        graphics.method_51448().method_46416(-SUBTAB_WIDTH / 2.0f, -SUBTAB_HEIGHT / 2.0f, 0);
        graphics.method_52706(TAB_SELECTED, 0, 0, SUBTAB_WIDTH, SUBTAB_HEIGHT);
        graphics.method_51448().method_22909();

        // Icons are drawn outside the rotation; the 6-pixel inset centres a 16-pixel item in the
        // 28-pixel tab, since (28 - 16) / 2 = 6.
        class_1799 icon = m.getSubTabIcon(selectedId);
        if (!icon.method_7960()) {
            graphics.method_51427(icon, subTabX + 6, y + 6);
        }

        // Half-open bounds, so a pixel on the shared edge of two rows belongs only to the lower
        // tab.
        if (mouseX >= subTabX && mouseX < subTabX + SUBTAB_WIDTH &&
                mouseY >= y && mouseY < y + SUBTAB_HEIGHT) {
            // Two lines, the sub-tab name and its description, both built from translation keys
            // with the sub-tab id.
            List<class_2561> tooltip = List.of(
                    class_2561.method_43471("ff_subtab.fabulous-furnished." + selectedId)
                            .method_27695(class_124.field_1067, class_124.field_1068),
                    class_2561.method_43471("ff_subtab.fabulous-furnished." + selectedId + ".desc")
                            .method_27692(class_124.field_1080)
            );
            graphics.method_51437(class_310.method_1551().field_1772, tooltip, Optional.empty(), mouseX, mouseY);
        }

        // Pops the z 300 push; the inner rotation push was popped right after drawing the sprite.
        graphics.method_51448().method_22909();
    }

    // ═════════════════════════════════════════════════════════════
    // Render ALL unselected sub-tabs BEHIND the panel
    // ═════════════════════════════════════════════════════════════
    @Inject(method = "render", at = @At("HEAD"))
    private void ff$onRenderUnselected(class_332 graphics, int mouseX, int mouseY,
                                       float partialTick, CallbackInfo ci) {
        // Runs at HEAD, before vanilla draws the panel, so these tabs end up behind it.
        if (!ff$isOurTab(field_2896)) return;
        FFCategoryManager m = FFCategoryManager.getInstance();
        if (!m.isTabsVisible()) return;

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor)(Object)this;
        int subTabX = accessor.ff$getLeftPos() + SUBTAB_OFFSET_X;
        int subTabY = accessor.ff$getTopPos() + 4;
        String selectedId = m.getSelectedSubTab();

        graphics.method_51448().method_22903();
        // The z -50 offset keeps the tabs beneath the panel and the selected tab drawn later.
        graphics.method_51448().method_46416(0, 0, -50);

        // The tooltip is drawn only after the z -50 pop, so it is not pushed behind the panel.
        // Rows do not overlap, so at most one tab is hovered.
        String hoveredUnselectedTab = null;
        for (int i = 0; i < FFCategoryManager.getSubTabs().size(); i++) {
            String subTabId = FFCategoryManager.getSubTabs().get(i);
            // The selected tab is skipped here and drawn by the TAIL hook; with no selection,
            // equals(null) is false and every tab is drawn unselected.
            if (subTabId.equals(selectedId)) continue;
            int y = subTabY + i * SUBTAB_HEIGHT;

            int cx = subTabX + SUBTAB_WIDTH / 2;
            int cy = y + SUBTAB_HEIGHT / 2;
            graphics.method_51448().method_22903();
            graphics.method_51448().method_46416(cx, cy, 0);
            graphics.method_51448().method_22907(class_7833.field_40718.rotationDegrees(-90.0f));
            graphics.method_51448().method_46416(-SUBTAB_WIDTH / 2.0f, -SUBTAB_HEIGHT / 2.0f, 0);
            graphics.method_52706(TAB_UNSELECTED, 0, 0, SUBTAB_WIDTH, SUBTAB_HEIGHT);
            graphics.method_51448().method_22909();

            class_1799 icon = m.getSubTabIcon(subTabId);
            if (!icon.method_7960()) {
                graphics.method_51427(icon, subTabX + 6, y + 6);
            }

            if (mouseX >= subTabX && mouseX < subTabX + SUBTAB_WIDTH &&
                    mouseY >= y && mouseY < y + SUBTAB_HEIGHT) {
                hoveredUnselectedTab = subTabId;
            }
        }

        graphics.method_51448().method_22909(); // restore from z=-50

        // Same two-line tooltip layout as the selected tab uses.
        if (hoveredUnselectedTab != null) {
            List<class_2561> tooltip = List.of(
                    class_2561.method_43471("ff_subtab.fabulous-furnished." + hoveredUnselectedTab)
                            .method_27695(class_124.field_1067, class_124.field_1068),
                    class_2561.method_43471("ff_subtab.fabulous-furnished." + hoveredUnselectedTab + ".desc")
                            .method_27692(class_124.field_1080)
            );
            graphics.method_51437(class_310.method_1551().field_1772, tooltip, Optional.empty(), mouseX, mouseY);
        }
    }

    // ═════════════════════════════════════════════════════════════
    // Render toggle/page-up button ABOVE the vanilla panel (z=400)
    // Page 0: toggle; Page 1: page-up arrow (back to page 0)
    // ═════════════════════════════════════════════════════════════
    @Inject(method = "render", at = @At("TAIL"))
    private void ff$onRenderToggleButton(class_332 graphics, int mouseX, int mouseY,
                                         float partialTick, CallbackInfo ci) {
        // There is no visibility check here, so the toggle stays on screen while the sidebar is
        // hidden and can show it again.
        if (!ff$isOurTab(field_2896)) return;

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor)(Object)this;
        int subTabX = accessor.ff$getLeftPos() + SUBTAB_OFFSET_X;
        int subTabY = accessor.ff$getTopPos() + 4;

        FFCategoryManager m = FFCategoryManager.getInstance();
        int toggleX = subTabX + 1;
        // Matches the hit box in ff$onMouseClicked, which tests the same toggleX and toggleY.
        int toggleY = subTabY - TOGGLE_BUTTON_SIZE - 2;

        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(0, 0, 400);

        // Page 0 shows the visibility toggle; any other page shows an up arrow that returns to
        // page 0.
        if (m.getCurrentPage() == 0) {
            class_2960 toggleTex = m.isTabsVisible() ? TAB_CONTAINER_OPEN : TAB_CONTAINER_CLOSED;
            // Draws the whole 26x26 texture at its native size.
            graphics.method_25291(toggleTex, toggleX, toggleY, 0, 0, 0, TOGGLE_BUTTON_SIZE, TOGGLE_BUTTON_SIZE, TOGGLE_BUTTON_SIZE, TOGGLE_BUTTON_SIZE);
            if (mouseX >= toggleX && mouseX < toggleX + TOGGLE_BUTTON_SIZE &&
                    mouseY >= toggleY && mouseY < toggleY + TOGGLE_BUTTON_SIZE) {
                // The tooltip names the action a click would take, hide while visible and show
                // while hidden.
                class_2561 tooltip = class_2561.method_43471(
                        m.isTabsVisible() ? "ff_gui.toggle_categories.hide" : "ff_gui.toggle_categories.show"
                );
                graphics.method_51438(class_310.method_1551().field_1772, tooltip, mouseX, mouseY);
            }
        } else {
            // Page 1: page-up arrow, centered in button
            int upX = subTabX + 5;
            // Centres the 18x12 arrow in the 26x26 toggle box: upX is 4 pixels right of toggleX,
            // since (26 - 18) / 2 = 4, and (26 - 12) / 2 = 7 down. The arrow has no hit box of its
            // own; the toggle's box handles the click.
            int upY = toggleY + 7;
            graphics.method_25291(PAGE_UP_BUTTON, upX, upY, 0, 0, 0, PAGE_BTN_W, PAGE_BTN_H, PAGE_BTN_W, PAGE_BTN_H);
        }

        graphics.method_51448().method_22909();
    }

    // ═════════════════════════════════════════════════════════════
    // Render page-down button at bottom of sub-tab sidebar (page 0)
    // ═════════════════════════════════════════════════════════════
    @Inject(method = "render", at = @At("TAIL"))
    private void ff$onRenderPageButton(class_332 graphics, int mouseX, int mouseY,
                                       float partialTick, CallbackInfo ci) {
        if (!ff$isOurTab(field_2896)) return;
        FFCategoryManager m = FFCategoryManager.getInstance();
        // Shown only on page 0 while the sidebar is visible, the same conditions the click handler
        // checks.
        if (m.getCurrentPage() != 0 || !m.isTabsVisible()) return;

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor)(Object)this;
        int subTabX = accessor.ff$getLeftPos() + SUBTAB_OFFSET_X;
        int subTabY = accessor.ff$getTopPos() + 4;

        int btnX = subTabX + 5;
        // Places the button 4 pixels below the brush slot. The slot spans n*28 + 4 to n*28 + 32,
        // and the button starts at n*28 + 36; with 4 sub-tabs that is subTabY + 148.
        int btnY = subTabY + FFCategoryManager.getSubTabs().size() * SUBTAB_HEIGHT + 2 + SUBTAB_HEIGHT + 6;

        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(0, 0, 400);
        graphics.method_25291(PAGE_DOWN_BUTTON, btnX, btnY, 0, 0, 0, PAGE_BTN_W, PAGE_BTN_H, PAGE_BTN_W, PAGE_BTN_H);
        graphics.method_51448().method_22909();
    }

    // ═════════════════════════════════════════════════════════════
    // Render brush slot button below the subtab panel (z=100)
    // ═════════════════════════════════════════════════════════════
    @Inject(method = "render", at = @At("TAIL"))
    private void ff$onRenderBrushIcon(class_332 graphics, int mouseX, int mouseY,
                                      float partialTick, CallbackInfo ci) {
        if (!ff$isOurTab(field_2896)) return;
        FFCategoryManager m = FFCategoryManager.getInstance();
        if (!m.isTabsVisible()) return;

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor)(Object)this;
        int subTabX = accessor.ff$getLeftPos() + SUBTAB_OFFSET_X;
        int subTabY = accessor.ff$getTopPos() + 4;
        // The brush slot sits 4 pixels below the last sub-tab row.
        int slotY = subTabY + FFCategoryManager.getSubTabs().size() * SUBTAB_HEIGHT + 4;

        // Vanilla-style btn_bg
        graphics.method_51448().method_22903();
        // The background is the selected-tab sprite rotated the same way as the sub-tabs, lifted
        // to z 100.
        graphics.method_51448().method_46416(0, 0, 100);
        int cx = subTabX + SUBTAB_WIDTH / 2;
        int cy = slotY + SUBTAB_HEIGHT / 2;
        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(cx, cy, 0);
        graphics.method_51448().method_22907(class_7833.field_40718.rotationDegrees(-90.0f));
        graphics.method_51448().method_46416(-SUBTAB_WIDTH / 2.0f, -SUBTAB_HEIGHT / 2.0f, 0);
        graphics.method_52706(TAB_SELECTED, 0, 0, SUBTAB_WIDTH, SUBTAB_HEIGHT);
        graphics.method_51448().method_22909();
        // Two pops: one for the rotation and one for the z 100 lift.
        graphics.method_51448().method_22909();

        // Active brush (persistent source of truth)
        class_1799 activeBrush = m.getActiveBrush();

        boolean hoveringBrushSlot = mouseX >= subTabX && mouseX < subTabX + SUBTAB_WIDTH
                && mouseY >= slotY && mouseY < slotY + SUBTAB_HEIGHT;

        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(0, 0, 100);
        if (hoveringBrushSlot) {
            // Translucent white hover fill (alpha 0x40), inset 2 pixels from the slot box.
            graphics.method_25294(subTabX + 2, slotY + 2, subTabX + SUBTAB_WIDTH - 2, slotY + SUBTAB_HEIGHT - 2, 0x40FFFFFF);
        }
        if (!activeBrush.method_7960()) {
            graphics.method_51427(activeBrush, subTabX + 6, slotY + 6);
        } else {
            // Draws the full 16x16 placeholder at the same inset an item would use.
            graphics.method_25291(EMPTY_BRUSH_SLOT, subTabX + 6, slotY + 6, 0, 0, 0, 16, 16, 16, 16);
        }
        // Tooltip — draw after items so labels render on top (same pattern as toggle)
        if (hoveringBrushSlot) {
            // An empty slot shows two hint lines; a filled slot shows the brush's name.
            if (activeBrush.method_7960()) {
                List<class_2561> tooltip = List.of(
                        class_2561.method_43471("ff_gui.paint_slot.hint.1")
                                .method_27692(class_124.field_1080),
                        class_2561.method_43471("ff_gui.paint_slot.hint.2")
                                .method_27692(class_124.field_1080)
                );
                graphics.method_51437(class_310.method_1551().field_1772, tooltip, Optional.empty(),
                        mouseX, mouseY);
            } else {
                graphics.method_51438(class_310.method_1551().field_1772, activeBrush.method_7964(), mouseX, mouseY);
            }
        }
        graphics.method_51448().method_22909();

        // ── Brush paint drip animation ──────────────────────────────
        long now = System.nanoTime();
        // This hook returns early off the FF tab or while the sidebar is hidden, so after a gap
        // the first dt can be long. Capping it at 0.05 s keeps particles from jumping a large
        // step.
        if (ff$lastRenderTime != 0) {
            float dt = (now - ff$lastRenderTime) / 1_000_000_000f;
            dt = Math.min(dt, 0.05f);
            GuiPaintSplash.tick(dt);
            GuiDustPuff.tick(dt);

            // Timed drip spawns when holding a PaintBrushItem
            class_481 self = (class_481)(Object)this;
            // The stack held on the cursor comes from the screen's menu.
            class_1799 carried = ((class_481.class_483)(Object)self.method_17577()).method_34255();
            if (carried.method_7909() instanceof PaintBrushItem brushItem) {
                ff$dripSpawnAccum += dt;
                // Every 0.7 s of holding a brush, a drip spawns with 35% chance, about one drip
                // per 2 s on average. The accumulator is zeroed rather than reduced, so time
                // beyond 0.7 s is dropped.
                if (ff$dripSpawnAccum >= 0.7f) {
                    ff$dripSpawnAccum = 0;
                    if (Math.random() < 0.35f) {
                        int dripColor = ff$resolveBrushColor(brushItem, carried);
                        // The drip starts 4 pixels right of the cursor, coloured like the carried
                        // brush.
                        GuiPaintSplash.spawnDrip(mouseX + 4, mouseY, dripColor);
                    }
                }
            } else {
                // Putting the brush down resets the timer, so picking it up again waits a full 0.7
                // s.
                ff$dripSpawnAccum = 0;
            }
        } else {
            ff$dripSpawnAccum = 0;
        }
        ff$lastRenderTime = now;
        // Particles still render after the brush is put down, so running splashes and puffs can
        // finish.
        GuiPaintSplash.render(graphics);
        GuiDustPuff.render(graphics);
    }

    // ═════════════════════════════════════════════════════════════
    // Click handling — sub-tabs, toggle, brush slot
    // ═════════════════════════════════════════════════════════════
    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void ff$onMouseClicked(double mouseX, double mouseY, int button,
                                   CallbackInfoReturnable<Boolean> cir) {
        // Only left clicks on the FF tab are handled; anything else goes to vanilla.
        if (!ff$isOurTab(field_2896) || button != 0) return;

        AbstractContainerScreenAccessor accessor = (AbstractContainerScreenAccessor)(Object)this;
        int subTabX = accessor.ff$getLeftPos() + SUBTAB_OFFSET_X;
        int subTabY = accessor.ff$getTopPos() + 4;

        // Toggle button (always visible)
        int toggleX = subTabX + 1;
        int toggleY = subTabY - TOGGLE_BUTTON_SIZE - 2;
        // The toggle is tested first and even while the sidebar is hidden, since it stays visible.
        if (mouseX >= toggleX && mouseX < toggleX + TOGGLE_BUTTON_SIZE &&
                mouseY >= toggleY && mouseY < toggleY + TOGGLE_BUTTON_SIZE) {
            FFCategoryManager m = FFCategoryManager.getInstance();
            // On page 0 this only flips visibility and leaves the grid alone. Leaving page 1
            // changes the content, so the grid is rebuilt.
            if (m.getCurrentPage() == 0) {
                // Page 0: toggle show/hide sidebar
                m.toggleTabsVisible();
            } else {
                // Page 1: return to page 0
                m.setCurrentPage(0);
                ff$replaceItems(m);
            }
            class_310.method_1551().method_1483().method_4873(
                    class_1109.method_4758(class_3417.field_15015.comp_349(), 1.0F));
            // Setting the return value cancels vanilla's mouseClicked and reports the click as
            // handled.
            cir.setReturnValue(true);
            return;
        }

        FFCategoryManager m = FFCategoryManager.getInstance();
        // While the sidebar is hidden, every other click falls through to vanilla.
        if (!m.isTabsVisible()) return;

        // Page-down button (page 0 only) — position mirrors ff$onRenderPageButton
        if (m.getCurrentPage() == 0) {
            int btnX = subTabX + 5;
            // Same formula as the render hook, so the hit box covers the drawn 18x12 button.
            int btnY = subTabY + FFCategoryManager.getSubTabs().size() * SUBTAB_HEIGHT + 2 + SUBTAB_HEIGHT + 6;
            if (mouseX >= btnX && mouseX < btnX + PAGE_BTN_W &&
                    mouseY >= btnY && mouseY < btnY + PAGE_BTN_H) {
                m.setCurrentPage(1);
                ff$replaceItems(m);
                class_310.method_1551().method_1483().method_4873(
                        class_1109.method_4758(class_3417.field_15015.comp_349(), 1.0F));
                cir.setReturnValue(true);
                return;
            }
        }

        // ── Sub-tab clicks ──
        for (int i = 0; i < FFCategoryManager.getSubTabs().size(); i++) {
            int y = subTabY + i * SUBTAB_HEIGHT;
            if (mouseX >= subTabX && mouseX < subTabX + SUBTAB_WIDTH &&
                    mouseY >= y && mouseY < y + SUBTAB_HEIGHT) {
                String subTabId = FFCategoryManager.getSubTabs().get(i);
                FFCategoryManager mgr = FFCategoryManager.getInstance();
                if (!subTabId.equals(mgr.getSelectedSubTab())) {
                    mgr.setSelectedSubTab(subTabId);
                    mgr.collapseAll();
                    ff$replaceItems(mgr);
                    class_310.method_1551().method_1483().method_4873(
                            class_1109.method_4758(class_3417.field_15015.comp_349(), 1.0F));
                }
                cir.setReturnValue(true);
                return;
            }
        }

        // Brush slot click
        int slotY = subTabY + FFCategoryManager.getSubTabs().size() * SUBTAB_HEIGHT + 4;
        // The brush slot shares the sub-tab column's x range and sits 4 pixels below the last row.
        if (mouseX >= subTabX && mouseX < subTabX + SUBTAB_WIDTH &&
                mouseY >= slotY && mouseY < slotY + SUBTAB_HEIGHT) {
            class_481 self = (class_481)(Object)this;
            class_1799 carried = ((class_481.class_483)(Object)self.method_17577()).method_34255();
            FFCategoryManager mgr = FFCategoryManager.getInstance();
            class_1799 active = mgr.getActiveBrush();

            // Brush slot only accepts brushes; reject everything else
            if (carried.method_7909() instanceof PaintBrushItem || carried.method_7960()) {
                if (carried.method_7909() instanceof PaintBrushItem brushItem) {
                    // The splash and sound fire only when a brush is placed, not when the slot is
                    // emptied.
                    int splashColor = ff$resolveBrushColor(brushItem, carried);
                    int cx = subTabX + SUBTAB_WIDTH / 2;
                    int cy = slotY + SUBTAB_HEIGHT / 2;
                    GuiPaintSplash.spawn(cx, cy, splashColor);
                    class_310.method_1551().method_1483().method_4873(
                            class_1109.method_4757(class_3417.field_15197, 1.0F, 1.2F));
                }
                // Swaps the cursor and the slot using copies. An empty cursor picks up the active
                // brush, a brush cursor replaces it, and the old brush goes to the cursor. The
                // grid is then collapsed and rebuilt.
                mgr.setActiveBrush(carried.method_7972());
                ((class_481.class_483)(Object)self.method_17577()).method_34254(active.method_7972());
                mgr.collapseAll();
                ff$replaceItems(mgr);
            }
            cir.setReturnValue(true);
            return;
        }
    }

    @Inject(method = "mouseReleased", at = @At("HEAD"), cancellable = true)
    private void ff$onMouseReleased(double mouseX, double mouseY, int button,
                                    CallbackInfoReturnable<Boolean> cir) {
        // Consumes left releases over the sidebar so vanilla does not act on a release that ends a
        // sidebar click.
        if (!ff$isOurTab(field_2896) || button != 0) return;
        FFCategoryManager m = FFCategoryManager.getInstance();
        if (!m.isTabsVisible()) return;

        var accessor = (AbstractContainerScreenAccessor)(Object)this;
        int subTabX = accessor.ff$getLeftPos() + SUBTAB_OFFSET_X;
        int subTabY = accessor.ff$getTopPos() + 4;
        // The column height covers the sub-tab rows, a 2-pixel gap and the brush slot, plus 36 on
        // page 0 for the page button. With 4 sub-tabs that is 142, or 178 on page 0, measured from
        // the toggle's top edge.
        int sidebarHeight = FFCategoryManager.getSubTabs().size() * SUBTAB_HEIGHT + 2 + SUBTAB_HEIGHT;
        if (m.getCurrentPage() == 0) sidebarHeight += 36;

        if (mouseX >= subTabX && mouseX < subTabX + SUBTAB_WIDTH &&
                mouseY >= subTabY - TOGGLE_BUTTON_SIZE - 2 &&
                mouseY < subTabY + sidebarHeight) {
            cir.setReturnValue(true);
        }
    }

    // ═════════════════════════════════════════════════════════════
    // renderLabels — remove "INVENTORY" and "Search Items"
    // Show subtab name at top-left of the creative panel
    // ═════════════════════════════════════════════════════════════
    @Inject(method = "renderLabels", at = @At("HEAD"), cancellable = true)
    private void ff$onRenderLabels(class_332 graphics, int mouseX, int mouseY, CallbackInfo ci) {
        // Cancels vanilla's labels on the FF tab and draws the selected sub-tab's name at (8, 6)
        // in dark grey with no shadow.
        if (!ff$isOurTab(field_2896)) return;

        FFCategoryManager m = FFCategoryManager.getInstance();
        String subTabId = m.getSelectedSubTab();
        class_2561 title = class_2561.method_43471("ff_subtab.fabulous-furnished." + subTabId);
        graphics.method_51439(class_310.method_1551().field_1772, title, 8, 6, 0x404040, false);

        ci.cancel();
    }

    // ═════════════════════════════════════════════════════════════
    // slotClicked — handle our custom slots
    // ═════════════════════════════════════════════════════════════
    @Inject(method = "slotClicked", at = @At("HEAD"), cancellable = true)
    private void ff$onSlotClicked(class_1735 slot, int slotId, int button,
                                  class_1713 clickType, CallbackInfo ci) {
        // A null slot means a click outside any slot, which is left to vanilla.
        if (!ff$isOurTab(field_2896) || slot == null) return;

        class_1799 stack = slot.method_7677();

        // ── Cushion slot: one slot for dyable cushion holders, another for stool holders ──
        if (FFCategoryManager.isCushionSlotMarker(stack)) {
            // A cushion marker slot behaves like the brush slot, swapping the cursor stack with
            // the stored active cushion.
            FFCategoryManager m = FFCategoryManager.getInstance();
            class_481 self = (class_481)(Object)this;
            class_1799 carried = ((class_481.class_483)(Object)self.method_17577()).method_34255();
            // Stool markers store their cushion separately from the other cushion slot, so the two
            // can hold different stacks.
            boolean isStool = FFCategoryManager.isStoolCushionSlotMarker(stack);
            class_1799 active = isStool ? m.getActiveStoolCushion() : m.getActiveCushion();
            // Cushion slot only accepts cushions; reject everything else
            if (carried.method_31574(ModItems.WHITE_CUSHION) || carried.method_7960()) {
                if (isStool) {
                    m.setActiveStoolCushion(carried.method_7972());
                } else {
                    m.setActiveCushion(carried.method_7972());
                }
                // Sound + dust puff when actually putting a cushion in
                if (!carried.method_7960()) {
                    // The sound and dust puff fire only when a cushion is placed, not when one is
                    // taken out.
                    class_310.method_1551().method_1483().method_4873(
                            class_1109.method_4757(class_3417.field_15226, 1.0F, 1.0F));
                    AbstractContainerScreenAccessor acc = (AbstractContainerScreenAccessor)(Object)this;
                    // Slot coordinates are relative to the panel; adding leftPos or topPos plus 8
                    // gives the centre of the 16-pixel slot on screen.
                    int slotCx = acc.ff$getLeftPos() + slot.field_7873 + 8;
                    int slotCy = acc.ff$getTopPos() + slot.field_7872 + 8;
                    GuiDustPuff.spawn(slotCx, slotCy);
                }
                ((class_481.class_483)(Object)self.method_17577()).method_34254(active.method_7972());
                ff$replaceItems(m);
            }
            // Vanilla is always cancelled for marker slots, so a marker stack never reaches the
            // cursor.
            ci.cancel();
            return;
        }

        // ── Category marker slots ─────────────────────────────
        if (slot.method_7681()) {
            // A category marker flips its entry between expanded and collapsed and rebuilds the
            // grid. If the marker has no entry id or the entry is unknown, the click goes on to
            // vanilla.
            if (FFCategoryManager.isCategoryMarker(stack)) {
                class_2960 entryId = FFCategoryManager.getMarkerEntryId(stack);
                if (entryId != null) {
                    FFCategoryManager m = FFCategoryManager.getInstance();
                    FFCategoryEntry entry = m.getEntry(entryId);
                    if (entry != null) {
                        entry.toggleExpanded();
                        ff$replaceItems(m);
                        ci.cancel();
                    }
                }
            }
        }
    }

    // ── Helper: replace creative tab items ──────────────────────
    @Unique
    private void ff$replaceItems(FFCategoryManager manager) {
        // The menu's item list is cleared and refilled in place, so whatever holds that list sees
        // the new contents.
        class_481 screen = (class_481)(Object)this;
        List<class_1799> displayList = manager.buildDisplayList();

        class_481.class_483 menu = (class_481.class_483)(Object)screen.method_17577();
        class_2371<class_1799> items = menu.field_2897;
        items.clear();
        items.addAll(displayList);

        // Scrolls back to the top, since the old scroll offset may not fit the rebuilt list's
        // length.
        menu.method_2473(0.0f); // scrollToTop
    }

    // ── Helper: is this our tab? ───────────────
    @Unique
    private static boolean ff$isOurTab(class_1761 tab) {
        // A tab matches only when its registry id equals the id of the mod's tab key.
        if (tab == null) return false;
        class_2960 tabId = class_7923.field_44687.method_10221(tab);
        return tabId != null && tabId.equals(FabulousFurnished.FF_TAB_KEY.method_29177());
    }

    /**
     * Resolves the display color for a brush stack.
     * Checks modded dye compat first (via NBT),
     * then falls back to the vanilla DyeColor → hex path.
     * Returns a packed RGB int (0xRRGGBB).
     */
    @Unique
    private static int ff$resolveBrushColor(PaintBrushItem brushItem, class_1799 brushStack) {
        // A resolved value of -1 means the provider could not map the color id, so the vanilla dye
        // path is used. The mask drops any bits above RGB.
        DyeCompatRegistry.NbtBrushColor nbc = DyeCompatRegistry.getNbtBrushColor(brushStack);
        if (nbc != null) {
            int rgb = nbc.provider().resolveRgb(nbc.colorId());
            if (rgb != -1) return rgb & 0xFFFFFF;
        }
        return FFCategoryManager.dyeToHex(brushItem.getDyeColor());
    }
}
