/*
 * Builds the cabinet screen: nine drawer slots above the player's 27 main-inventory slots and nine
 * hotbar slots, with shift-click moving stacks between drawer and player. For a CabinetBlockEntity
 * or WallCabinetBlockEntity the slots go through a Drawer view that fetches the chosen drawer's
 * list on every access, while reach checks, dirty marks and the close callback go to the cabinet
 * itself. The two-argument constructor uses a plain nine-slot container instead.
 */
package com.quavemex.block.entity;

import com.quavemex.block.ModMenuTypes;

import java.util.function.Supplier;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2371;
import net.minecraft.class_3914;

public class CabinetMenu extends class_1703 {
   /**
    * The container as passed in, kept for reach checks and the close callback even when the slots
    * use a Drawer.
    */
   private final class_1263 container;
   private final boolean isUpperDrawer;

   public boolean method_7597(class_1657 player) {
      return this.container.method_5443(player);
   }

   /**
    * With no cabinet at hand, the slots are backed by a fresh nine-slot class_1277 and the menu
    * counts as the upper drawer.
    */
   public CabinetMenu(int containerId, class_1661 playerInventory) {
      this(containerId, playerInventory, new class_1277(9), true);
   }

   public CabinetMenu(int containerId, class_1661 playerInventory, class_1263 container, boolean isUpperDrawer) {
      super(ModMenuTypes.CABINET_MENU, containerId);
      this.container = container;
      this.isUpperDrawer = isUpperDrawer;
      // The drawer slots hold this drawer's own list: the cabinet's flag follows whichever drawer a
      // player opened last, so a second player opening the other drawer would move them.
      class_1263 drawer = container;
      if (container instanceof CabinetBlockEntity cabinet) {
         // The supplier looks the list up on each call because loading a cabinet assigns new list
         // objects, so a list captured once would go stale. For wall cabinets the upper flag
         // selects the left items.
         drawer = new Drawer(container, () -> isUpperDrawer ? cabinet.getUpperDrawerItems() : cabinet.getLowerDrawerItems());
      } else if (container instanceof WallCabinetBlockEntity wallCabinet) {
         drawer = new Drawer(container, () -> isUpperDrawer ? wallCabinet.getLeftItems() : wallCabinet.getRightItems());
      }

      // Resulting menu indices: 0 to 8 are drawer slots, 9 to 35 the player's main inventory
      // (player indices 9 to 35), and 36 to 44 the hotbar (player indices 0 to 8).
      int col;
      for(col = 0; col < 9; ++col) {
         this.method_7621(new class_1735(drawer, col, 8 + col * 18, 20));
      }

      int row;
      for(row = 0; row < 3; ++row) {
         for(col = 0; col < 9; ++col) {
            this.method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 51 + row * 18));
         }
      }

      for(col = 0; col < 9; ++col) {
         this.method_7621(new class_1735(playerInventory, col, 8 + col * 18, 109));
      }

   }

   public boolean isUpperDrawer() {
      return this.isUpperDrawer;
   }

   /**
    * A drawer stack (slot below 9) goes to the player slots, filling from the end; any player
    * stack goes into drawer slots 0 to 8. If the move fails, an empty stack is returned; otherwise
    * the copy taken before moving is the result.
    */
   public class_1799 method_7601(class_1657 player, int slot) {
      class_1799 itemStack = class_1799.field_8037;
      class_1735 slotx = (class_1735)this.field_7761.get(slot);
      if (slotx.method_7681()) {
         class_1799 slotStack = slotx.method_7677();
         itemStack = slotStack.method_7972();
         if (slot < 9) {
            if (!this.method_7616(slotStack, 9, this.field_7761.size(), true)) {
               return class_1799.field_8037;
            }
         } else if (!this.method_7616(slotStack, 0, 9, false)) {
            return class_1799.field_8037;
         }

         if (slotStack.method_7960()) {
            slotx.method_7673(class_1799.field_8037);
         } else {
            slotx.method_7668();
         }
      }

      return itemStack;
   }

   public boolean canUse(class_1657 player) {
      return class_1703.method_17695(class_3914.field_17304, player, class_2246.field_10124);
   }

   /**
    * Runs the base close first, then lets the cabinet reset its drawer state.
    */
   public void method_7595(class_1657 player) {
      super.method_7595(player);
      if (this.container instanceof CabinetBlockEntity) {
         CabinetBlockEntity cabinet = (CabinetBlockEntity)this.container;
         cabinet.onClose(player);
      } else if (this.container instanceof WallCabinetBlockEntity) {
         WallCabinetBlockEntity wallCabinet = (WallCabinetBlockEntity)this.container;
         wallCabinet.onClose(player);
      }

   }

   /**
    * One drawer of a cabinet as a container; saving and the reach check stay with the cabinet.
    */
   private record Drawer(class_1263 cabinet, Supplier<class_2371<class_1799>> items) implements class_1263 {
      /**
       * Size and contents come from the supplier on each call, so they follow whichever list the
       * cabinet currently holds.
       */
      public int method_5439() {
         return this.items.get().size();
      }

      public boolean method_5442() {
         return this.items.get().stream().allMatch(class_1799::method_7960);
      }

      public class_1799 method_5438(int slot) {
         return this.items.get().get(slot);
      }

      /**
       * The cabinet is marked dirty only when a non-empty stack was actually taken.
       */
      public class_1799 method_5434(int slot, int amount) {
         class_1799 taken = class_1262.method_5430(this.items.get(), slot, amount);
         if (!taken.method_7960()) {
            this.method_5431();
         }

         return taken;
      }

      public class_1799 method_5441(int slot) {
         return class_1262.method_5428(this.items.get(), slot);
      }

      public void method_5447(int slot, class_1799 stack) {
         this.items.get().set(slot, stack);
         this.method_5431();
      }

      public void method_5431() {
         this.cabinet.method_5431();
      }

      public boolean method_5443(class_1657 player) {
         return this.cabinet.method_5443(player);
      }

      public void method_5448() {
         this.items.get().clear();
      }
   }
}
