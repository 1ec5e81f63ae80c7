/*
 * Shows the carpentry table's crafting grid next to a recipe drawer that, when open, slides the
 * whole table 55 pixels to the right. leftPos is worked out from originalLeftPos, captured after
 * the default centring in init, plus 55 when the drawer is open, and the toggle button follows it.
 * The open and craftable-only choices are sent to the server on each toggle and requested on each
 * init. For the drawer's active recipe, render places ghost items in empty grid slots, tinted by
 * whether the player carries a match, and names them on hover.
 */
package com.quavemex.client.screen;

import com.quavemex.block.entity.CarpentryTableMenu;
import com.quavemex.network.CarpentryPackets;
import com.quavemex.platform.Services;
import com.quavemex.recipe.CarpentryTableRecipe;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_8786;
import net.minecraft.class_8957;

public class CarpentryTableScreen extends class_465<CarpentryTableMenu> {
    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/crafting_table.png");
    private static final class_2960 CARPENTRY_BUTTON = class_2960.method_60655("fabulous-furnished", "carpentry_button");
    private static final class_2960 CARPENTRY_BUTTON_HOVER = class_2960.method_60655("fabulous-furnished", "carpentry_button_hover");
    private static final class_2960 CARPENTRY_BUTTON_ACTIVE = class_2960.method_60655("fabulous-furnished", "carpentry_button_active");
    private static final class_2960 HAMMER_TEXTURE = class_2960.method_60655("fabulous-furnished", "textures/item/hammer.png");

    private final CarpentryRecipeDrawer drawer;
    /**
     * Top-left corner of the 16 by 16 drawer toggle. toggleX is recomputed whenever leftPos
     * shifts; toggleY is set only in init, because the shift is horizontal.
     */
    private int toggleX;
    private int toggleY;
    private int originalLeftPos;
    /**
     * The open state the layout last used. render compares it with the drawer to catch opening or
     * closing that did not go through this screen's click handler.
     */
    private boolean wasDrawerOpen = false;
    /**
     * Time in milliseconds until which the toggle shows its pressed sprite.
     */
    private long togglePressedUntil = 0L;

    public CarpentryTableScreen(CarpentryTableMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        this.drawer = new CarpentryRecipeDrawer(this);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Taken after super.init, so it holds the centred position. The drawer offset is added on
        // top of it, so a repeated init never adds the 55 twice.
        this.originalLeftPos = this.field_2776;
        if (this.drawer.isOpen()) {
            this.field_2776 = this.originalLeftPos + 55;
            this.wasDrawerOpen = true;
        }
        // The drawer is laid out from the already shifted leftPos.
        this.drawer.init(this.field_2776, this.field_2800);
        this.toggleX = this.field_2776 + 8;
        this.toggleY = this.field_2800 + 35;

        // Asks the server for the stored drawer preferences on every init.
        Services.NETWORK.sendToServer(new CarpentryPackets.RequestCarpentryPrefsPayload());
    }

    public CarpentryRecipeDrawer getDrawer() {
        return drawer;
    }

    public void onDrawerPrefsSynced(boolean drawerOpen, boolean craftableOnly) {
        // The layout is redone only when the open state actually changes; the craftable-only flag
        // is applied either way.
        if (drawerOpen != this.drawer.isOpen()) {
            this.wasDrawerOpen = drawerOpen;
            this.field_2776 = drawerOpen ? this.originalLeftPos + 55 : this.originalLeftPos;
            this.toggleX = this.field_2776 + 8;

            // init makes a new search box, so the drawer is opened after it and focuses that box.
            this.drawer.init(this.field_2776, this.field_2800);
            this.drawer.setOpen(drawerOpen, false);
        }
        this.drawer.setShowCraftableOnly(craftableOnly);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // The drawer is drawn before the table texture, so where they overlap the table covers it.
        this.drawer.render(context, mouseX, mouseY, delta);
        context.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, this.field_2779);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        boolean drawerOpen = this.drawer.isOpen();
        // Catches open-state changes made elsewhere and shifts leftPos before super.render draws
        // the slots at that position.
        if (drawerOpen != this.wasDrawerOpen) {
            this.wasDrawerOpen = drawerOpen;
            this.field_2776 = drawerOpen ? this.originalLeftPos + 55 : this.originalLeftPos;
            this.toggleX = this.field_2776 + 8;
        }

        super.method_25394(context, mouseX, mouseY, delta);

        boolean toggleHovered = mouseX >= this.toggleX && mouseX < this.toggleX + 16
                && mouseY >= this.toggleY && mouseY < this.toggleY + 16;
        long now = System.currentTimeMillis();
        boolean toggleActive = now < this.togglePressedUntil;
        // Pressed beats hovered, and hovered beats normal; the pressed sprite lasts 100 ms after a
        // click.
        class_2960 toggleSprite = toggleActive ? CARPENTRY_BUTTON_ACTIVE
                : (toggleHovered ? CARPENTRY_BUTTON_HOVER : CARPENTRY_BUTTON);
        context.method_52706(toggleSprite, this.toggleX, this.toggleY, 16, 16);

        context.method_51448().method_22903();
        context.method_51448().method_22904(this.toggleX + 1.5, this.toggleY + 1.5, 100.0);
        // The hammer is drawn at depth 100 above the button and scaled to 0.8, so its 16 pixel
        // texture covers 12.8 pixels, inset 1.5 from the top-left.
        context.method_51448().method_22905(0.8f, 0.8f, 1.0f);
        context.method_25290(HAMMER_TEXTURE, 0, 0, 0.0f, 0.0f, 16, 16, 16, 16);
        context.method_51448().method_22909();

        // The drawing order matters: ghosts go over the rendered slots, then come the hovered
        // item's tooltip, the drawer's tooltips and the toggle's label, with the ghost tooltip
        // last, on top.
        renderGhostIngredients(context);

        this.method_2380(context, mouseX, mouseY);

        this.drawer.renderTooltips(context, mouseX, mouseY);

        if (mouseX >= this.toggleX && mouseX < this.toggleX + 16
                && mouseY >= this.toggleY && mouseY < this.toggleY + 16) {
            context.method_51438(this.field_22793, class_2561.method_43471("ff_recipe_book.toggle"), mouseX, mouseY);
        }

        renderGhostTooltips(context, mouseX, mouseY);
    }

    private void renderGhostIngredients(class_332 graphics) {
        class_8786 holder = drawer.getActiveRecipe();
        if (holder == null) return;

        // The active recipe is cast to CarpentryTableRecipe, so the drawer must only hand out that
        // recipe type.
        class_8957 pattern = ((CarpentryTableRecipe) holder.comp_1933()).getPattern();
        int recipeWidth = pattern.method_59995();
        int recipeHeight = pattern.method_59996();
        class_2371<class_1856> ingredients = pattern.method_59997();

        for (int row = 0; row < recipeHeight; row++) {
            for (int col = 0; col < recipeWidth; col++) {
                // The grid is three slots wide and its slots sit at menu indices 1 to 9, while the
                // pattern uses its own width. In a 2 by 2 pattern, row 1 col 1 is grid slot 5 but
                // pattern index 3. Patterns are anchored at the grid's top-left.
                int gridIndex = row * 3 + col;
                class_1735 slot = this.field_2797.field_7761.get(1 + gridIndex);

                // Real items take precedence: a filled slot gets no ghost.
                if (slot.method_7681()) continue;

                int recipeIndex = row * recipeWidth + col;
                class_1856 ingredient = ingredients.get(recipeIndex);

                if (ingredient.method_8103()) continue;

                class_1799[] matching = ingredient.method_8105();
                if (matching.length == 0) continue;

                long gameTime = class_310.method_1551().field_1687.method_8510();
                // Ingredients with several matching items cycle every 30 game ticks. At game time
                // 95 with three options, 95/30 = 3 and 3 % 3 = 0, which picks the first.
                int stackIdx = (int) (gameTime / 30 % matching.length);
                class_1799 ghostStack = matching[stackIdx];

                int slotX = this.field_2776 + slot.field_7873;
                int slotY = this.field_2800 + slot.field_7872;

                graphics.method_51427(ghostStack, slotX, slotY);

                // Green = player has item, red = missing
                boolean hasItem = playerHasItem(ingredient);
                RenderSystem.enableBlend();
                if (hasItem) {
                    // The overlay is a translucent fill over the 16 by 16 item area, lighter for
                    // green (alpha 0x40) than for red (0x60).
                    graphics.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0x4055FF55);
                } else {
                    graphics.method_25294(slotX, slotY, slotX + 16, slotY + 16, 0x60FF5555);
                }
            }
        }
    }

    /**
     * Repeats renderGhostIngredients' slot mapping and skips, so a tooltip appears only over a
     * ghost that was drawn. It names the same cycled item, since both methods use the same
     * game-time index.
     */
    private void renderGhostTooltips(class_332 graphics, int mouseX, int mouseY) {
        class_8786 holder = drawer.getActiveRecipe();
        if (holder == null) return;

        class_8957 pattern = ((CarpentryTableRecipe) holder.comp_1933()).getPattern();
        int recipeWidth = pattern.method_59995();
        int recipeHeight = pattern.method_59996();
        class_2371<class_1856> ingredients = pattern.method_59997();

        for (int row = 0; row < recipeHeight; row++) {
            for (int col = 0; col < recipeWidth; col++) {
                int gridIndex = row * 3 + col;
                class_1735 slot = this.field_2797.field_7761.get(1 + gridIndex);

                if (slot.method_7681()) continue;

                int slotX = this.field_2776 + slot.field_7873;
                int slotY = this.field_2800 + slot.field_7872;

                if (mouseX >= slotX && mouseX < slotX + 16
                        && mouseY >= slotY && mouseY < slotY + 16) {

                    int recipeIndex = row * recipeWidth + col;
                    class_1856 ingredient = ingredients.get(recipeIndex);
                    if (ingredient.method_8103()) continue;

                    class_1799[] matching = ingredient.method_8105();
                    if (matching.length == 0) continue;

                    long gameTime = class_310.method_1551().field_1687.method_8510();
                    int stackIdx = (int) (gameTime / 30 % matching.length);
                    graphics.method_51438(this.field_22793, matching[stackIdx].method_7964(), mouseX, mouseY);
                }
            }
        }
    }

    private boolean playerHasItem(class_1856 ingredient) {
        // Any one matching non-empty stack anywhere in the player's inventory counts, whatever its
        // size, so an ingredient needed in several cells shows green with a single item.
        class_1661 inv = class_310.method_1551().field_1724.method_31548();
        for (int s = 0; s < inv.method_5439(); s++) {
            class_1799 stack = inv.method_5438(s);
            if (!stack.method_7960() && ingredient.method_8093(stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the current, possibly shifted, left edge, not originalLeftPos.
     */
    public int getLeftPos() {
        return this.field_2776;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The drawer gets the click first, and a click it handles never reaches the toggle or the
        // slots.
        if (this.drawer.mouseClicked(mouseX, mouseY, button)) return true;

        if (mouseX >= this.toggleX && mouseX < this.toggleX + 16
                && mouseY >= this.toggleY && mouseY < this.toggleY + 16) {
            // The layout is updated here directly and wasDrawerOpen is set, so the next render
            // finds no change to repeat.
            this.togglePressedUntil = System.currentTimeMillis() + 100;
            boolean newOpen = !this.drawer.isOpen();
            this.drawer.setOpen(newOpen);
            this.wasDrawerOpen = newOpen;
            this.field_2776 = newOpen ? this.originalLeftPos + 55 : this.originalLeftPos;
            this.toggleX = this.field_2776 + 8;
            // Sends the new open state together with the unchanged craftable-only flag.
            Services.NETWORK.sendToServer(new CarpentryPackets.UpdateCarpentryPrefsPayload(newOpen, this.drawer.isShowCraftableOnly()));
            return true;
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Short-circuiting lets the drawer consume keys and characters, such as typing in its
        // search box, before the default screen handling sees them.
        return this.drawer.keyPressed(keyCode, scanCode, modifiers) || super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return this.drawer.charTyped(chr, modifiers) || super.method_25400(chr, modifiers);
    }
}
