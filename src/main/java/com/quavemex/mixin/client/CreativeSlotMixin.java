/*
 * Draws extra marks over the mod's creative tab slots while class_465 renders a slot, acting only
 * when the screen is a class_481 whose selected tab has the registry id of
 * FabulousFurnished.FF_TAB_KEY. The HEAD hook draws a cushion picture in place of empty cushion
 * slots and cancels the rest of the render. The TAIL hook shades slots that FFCategoryManager
 * reports as children and puts a plus or minus glyph on markers of grouped categories. Both hooks
 * skip slots backed by class_1661, and visible slot numbers are turned into list positions by
 * adding the rows scrolled past.
 */
package com.quavemex.mixin.client;

import com.quavemex.FabulousFurnished;
import com.quavemex.ff_category.FFCategoryEntry;
import com.quavemex.ff_category.FFCategoryManager;

import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_465;
import net.minecraft.class_481;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_465.class)
public abstract class CreativeSlotMixin {

    private static final class_2960 PLUS_ICON =
            class_2960.method_60655("fabulous-furnished", "textures/gui/plus_icon.png");
    private static final class_2960 MINUS_ICON =
            class_2960.method_60655("fabulous-furnished", "textures/gui/line_icon.png");

    /** Draws child indentation and the expand/collapse glyph on top of category slots. */
    @Inject(method = "renderSlot", at = @At("TAIL"))
    private void ff$onRenderSlot(class_332 graphics, class_1735 slot, CallbackInfo ci) {
        Object self = this;
        // The mixin applies to every class_465, so testing the runtime type through Object is how
        // the hook keeps to class_481 screens; any other screen returns at once.
        if (!(self instanceof class_481 creativeScreen)) return;

        class_1761 selectedTab = CreativeScreenMixinAccessor.ff$getSelectedTab();
        if (!ff$isOurTab(selectedTab)) return;

        FFCategoryManager manager = FFCategoryManager.getInstance();

        // Don't overdraw slots backed by the player's inventory
        if (slot.field_7871 instanceof class_1661) return;

        class_1799 stack = slot.method_7677();
        if (FFCategoryManager.isCushionSlotMarker(stack)) return;  // +-marker doesn't apply to cushion slots
        // The manager's child test works on positions in the full item list, not on visible slot
        // numbers, so the scroll has to be added in.
        int listIndex = ff$getListIndex(creativeScreen, slot.field_7874);

        // Indentation
        if (manager.isChildIndex(listIndex)) {
            // The box runs from one pixel before the slot to one pixel past its 16-pixel width on
            // each axis, an 18 by 18 area around the item.
            graphics.method_25294(slot.field_7873 - 1, slot.field_7872 - 1, slot.field_7873 + 17, slot.field_7872 + 17, 0x40000000);
        }

        // Expand/collapse icon on category markers
        if (!FFCategoryManager.isCategoryMarker(stack)) return;

        class_2960 markerEntryId = FFCategoryManager.getMarkerEntryId(stack);
        FFCategoryEntry entry = manager.getEntry(markerEntryId);
        // Markers whose entry is unknown or not grouped get no glyph.
        if (entry == null || !entry.isGrouped()) return;

        class_2960 icon = entry.isExpanded() ? MINUS_ICON : PLUS_ICON;
        graphics.method_51448().method_22903();
        // Raised to z 350 so the glyph draws above the item already rendered in this slot; the
        // push and pop keep the shift from reaching later slots.
        graphics.method_51448().method_46416(0.0f, 0.0f, 350.0f);
        // Offset 5 pixels right and down, so the 16 by 16 glyph overlaps the lower right of the
        // slot.
        graphics.method_25291(icon, slot.field_7873 + 5, slot.field_7872 + 5, 0, 0.0f, 0.0f, 16, 16, 16, 16);
        graphics.method_51448().method_22909();
    }

    // Draw the cushion UI in place of an empty cushion slot and skip the default slot rendering.
    @Inject(method = "renderSlot", at = @At("HEAD"), cancellable = true)
    private void ff$onRenderSlotHead(class_332 graphics, class_1735 slot, CallbackInfo ci) {
        Object self = this;
        if (!(self instanceof class_481)) return;

        class_1761 selectedTab = CreativeScreenMixinAccessor.ff$getSelectedTab();
        if (!ff$isOurTab(selectedTab)) return;

        if (slot.field_7871 instanceof class_1661) return;

        class_1799 stack = slot.method_7677();
        FFCategoryManager manager = FFCategoryManager.getInstance();
        boolean isStoolSlot = FFCategoryManager.isStoolCushionSlotMarker(stack);
        // A stool cushion marker is checked against the active stool cushion, any other stack
        // against the active cushion; the result only matters once the marker test below passes.
        boolean slotEmpty = isStoolSlot
                ? manager.getActiveStoolCushion().method_7960() : manager.getActiveCushion().method_7960();
        if (!FFCategoryManager.isCushionSlotMarker(stack) || !slotEmpty) return;

        graphics.method_51448().method_22903();
        graphics.method_51448().method_46416(0.0f, 0.0f, 232.0f);
        graphics.method_25291(CUSHION_UI_ICON, slot.field_7873, slot.field_7872, 0, 0.0f, 0.0f, 16, 16, 16, 16);
        graphics.method_51448().method_22909();
        // Cancelling at HEAD returns from renderSlot before its body runs, so neither the default
        // drawing nor the TAIL hook touches this slot.
        ci.cancel();
    }


    private static final class_2960 CUSHION_UI_ICON =
            class_2960.method_60655("fabulous-furnished", "textures/gui/chair_cushion_ui.png");

    @Unique
    private static int ff$getListIndex(class_481 screen, int slotIndex) {
        class_481.class_483 menu =
                (class_481.class_483) (Object) screen.method_17577();
        int itemCount = menu.field_2897.size();
        // With 45 items or fewer no scroll is applied, so the slot index is already the list
        // position.
        if (itemCount <= 45) return slotIndex;
        float scrollOffs = ((CreativeScreenMixinAccessor) screen).ff$getScrollOffs();
        int totalRows = Math.max(1, class_3532.method_38788(itemCount, 9) - 5);
        // Rounds to the nearest row: with totalRows 4 and scrollOffs 0.5, scrollRow is (int) 2.5 =
        // 2, so slot 3 maps to list position 3 + 2 * 9 = 21.
        int scrollRow = Math.max(0, (int) (scrollOffs * totalRows + 0.5));
        return slotIndex + scrollRow * 9;
    }

    @Unique
    private static boolean ff$isOurTab(class_1761 tab) {
        if (tab == null) return false;
        // Tabs are matched by registry id, not by object; a null tab or one with no id never
        // matches.
        class_2960 tabId = class_7923.field_44687.method_10221(tab);
        return tabId != null && tabId.equals(FabulousFurnished.FF_TAB_KEY.method_29177());
    }
}
