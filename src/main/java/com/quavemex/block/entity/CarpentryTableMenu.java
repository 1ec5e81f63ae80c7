/*
 * Runs a three-by-three carpentry crafting screen: whenever the grid changes, the first
 * CarpentryTableRecipe that matches fills the result slot. Slot 0 is the result, 1 to 9 the grid,
 * 10 to 36 the player's main inventory and 37 to 45 the hotbar, and shift-click routing depends on
 * these ranges. Work that needs the world goes through the access object; when it runs nothing,
 * recipe matching falls back to the player's world, and closing leaves the grid contents where
 * they are.
 */
package com.quavemex.block.entity;

import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModMenuTypes;
import com.quavemex.recipe.CarpentryTableRecipe;
import com.quavemex.recipe.ModRecipes;

import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1715;
import net.minecraft.class_1731;
import net.minecraft.class_1734;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3914;
import net.minecraft.class_8566;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

public class CarpentryTableMenu extends class_1703 {
   private final class_8566 craftSlots;
   private final class_1731 resultSlots;
   private final class_3914 access;

   public CarpentryTableMenu(int id, class_1661 playerInv) {
      this(id, playerInv, class_3914.field_17304);
   }

   public CarpentryTableMenu(int id, class_1661 playerInv, class_3914 access) {
      super(ModMenuTypes.CARPENTRY_TABLE_MENU, id);
      this.resultSlots = new class_1731();
      this.access = access;
      // The grid is created with this menu, so its changes call back into method_7609.
      this.craftSlots = new class_1715(this, 3, 3);
      // Added first, so the result slot is menu index 0.
      this.method_7621(new class_1734(playerInv.field_7546, this.craftSlots, this.resultSlots, 0, 124, 35));

      int y;
      int x;
      for(y = 0; y < 3; ++y) {
         for(x = 0; x < 3; ++x) {
            this.method_7621(new class_1735(this.craftSlots, x + y * 3, 30 + x * 18, 17 + y * 18));
         }
      }

      for(y = 0; y < 3; ++y) {
         for(x = 0; x < 9; ++x) {
            this.method_7621(new class_1735(playerInv, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
         }
      }

      for(x = 0; x < 9; ++x) {
         this.method_7621(new class_1735(playerInv, x, 8 + x * 18, 142));
      }

   }

   public void method_7609(class_1263 container) {
      this.access.method_17393((level, pos) -> {
         updateResult(this, level, this.craftSlots, this.resultSlots);
      });
      // Without a bound world (e.g. client side), fall back to the player's level
      if (this.resultSlots.method_5438(0).method_7960()) {
         // Also reached when a bound pass found no match; the lookup then simply repeats with the
         // player's world.
         this.tryUpdateWithPlayerLevel();
      }

   }

   /**
    * Menu index 10 is the first main-inventory slot added by the constructor, so its inventory is
    * the player's and its owner's world supplies the recipes. With 10 or fewer slots nothing
    * happens.
    */
   private void tryUpdateWithPlayerLevel() {
      if (this.field_7761.size() > 10) {
         class_1735 playerSlot = (class_1735)this.field_7761.get(10);
         class_1263 inv = playerSlot.field_7871;
         if (inv instanceof class_1661) {
            class_1661 playerInv = (class_1661)inv;
            class_1937 level = playerInv.field_7546.method_37908();
            updateResult(this, level, this.craftSlots, this.resultSlots);
         }

      }
   }

   /**
    * Recipes are tried in the order the recipe manager lists them and the first match wins. A
    * match is recorded on the result inventory before its output is crafted with the world's
    * registries; no match clears slot 0. Either way the menu then sends its content updates.
    */
   private static void updateResult(CarpentryTableMenu menu, class_1937 level, class_8566 craftSlots, class_1731 resultSlots) {
      class_9694 input = craftSlots.method_59961();
      List<class_8786<CarpentryTableRecipe>> recipes = level.method_8433().method_30027(ModRecipes.CARPENTRY_TABLE);
      class_8786<CarpentryTableRecipe> matched = null;
      Iterator<class_8786<CarpentryTableRecipe>> iterator = recipes.iterator();

      while(iterator.hasNext()) {
         class_8786<CarpentryTableRecipe> holder = iterator.next();
         if (((CarpentryTableRecipe)holder.comp_1933()).method_8115(input, level)) {
            matched = holder;
            break;
         }
      }

      if (matched != null) {
         resultSlots.method_7662(matched);
         resultSlots.method_5447(0, ((CarpentryTableRecipe)matched.comp_1933()).method_8116(input, level.method_30349()));
      } else {
         resultSlots.method_5447(0, class_1799.field_8037);
      }

      menu.method_7623();
   }

   public boolean method_7597(class_1657 player) {
      return class_1703.method_17695(this.access, player, ModBlocks.CARPENTRY_TABLE);
   }

   /**
    * From the result slot, the item's craft callback runs when the access is bound, then the stack
    * goes to the player slots filling from the end. From player slots it tries the grid first,
    * then main inventory to hotbar or hotbar to main inventory. From the grid it goes to the
    * player slots.
    */
   public class_1799 method_7601(class_1657 player, int slot) {
      class_1799 returnStack = class_1799.field_8037;
      class_1735 slotObj = (class_1735)this.field_7761.get(slot);
      if (slotObj.method_7681()) {
         class_1799 stack = slotObj.method_7677();
         returnStack = stack.method_7972();
         if (slot == 0) {
            this.access.method_17393((level, pos) -> {
               stack.method_7909().method_54465(stack, level, player);
            });
            if (!this.method_7616(stack, 10, 46, true)) {
               return class_1799.field_8037;
            }

            slotObj.method_7670(stack, returnStack);
         } else if (slot >= 10 && slot < 46) {
            if (!this.method_7616(stack, 1, 10, false)) {
               if (slot < 37) {
                  if (!this.method_7616(stack, 37, 46, false)) {
                     return class_1799.field_8037;
                  }
               } else if (!this.method_7616(stack, 10, 37, false)) {
                  return class_1799.field_8037;
               }
            }
         } else if (slot >= 1 && slot < 10 && !this.method_7616(stack, 10, 46, false)) {
            return class_1799.field_8037;
         }

         if (stack.method_7960()) {
            slotObj.method_7673(class_1799.field_8037);
         } else {
            slotObj.method_7668();
         }

         // An unchanged count means nothing moved, so an empty stack is returned and the take
         // callback is skipped.
         if (stack.method_7947() == returnStack.method_7947()) {
            return class_1799.field_8037;
         }

         slotObj.method_7667(player, stack);
      }

      return returnStack;
   }

   /**
    * With a bound access the grid items are dropped at the player's block position; with an
    * unbound one they stay in the grid.
    */
   public void method_7595(class_1657 player) {
      super.method_7595(player);
      this.access.method_17393((level, pos) -> {
         class_1264.method_5451(player.method_37908(), player.method_24515(), this.craftSlots);
      });
   }

   /**
    * Fixed size, matching the 3 by 3 grid built in the constructor.
    */
   public int getWidth() {
      return 3;
   }

   public int getHeight() {
      return 3;
   }

   public class_8566 getCraftSlots() {
      return this.craftSlots;
   }
}
