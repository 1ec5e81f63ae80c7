/*
 * Holds at most one item stack on a cutting board, saves it and syncs it to clients. setStoredItem
 * and removeItem change the stack, mark the entity dirty and, on the server, issue a block update;
 * the update tag is the full save, so clients receive the stack and redraw after loading it.
 */
package com.quavemex.block.entity;

import com.quavemex.block.ModBlockEntities;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class CuttingBoardBlockEntity extends class_2586 {
   private class_1799 storedItem;

   public CuttingBoardBlockEntity(class_2338 pos, class_2680 state) {
      super(ModBlockEntities.CUTTING_BOARD_BE, pos, state);
      this.storedItem = class_1799.field_8037;
   }

   public class_1799 getStoredItem() {
      return this.storedItem;
   }

   /**
    * The stack is stored as given rather than copied, so later changes the caller makes to it show
    * on the board.
    */
   public void setStoredItem(class_1799 stack) {
      this.storedItem = stack;
      this.method_5431();
      if (this.field_11863 != null && !this.field_11863.method_8608()) {
         this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
      }

   }

   public boolean hasItem() {
      return !this.storedItem.method_7960();
   }

   /**
    * Returns a copy and leaves the board empty; on an empty board it returns an empty stack and
    * still marks the entity dirty.
    */
   public class_1799 removeItem() {
      class_1799 removed = this.storedItem.method_7972();
      this.storedItem = class_1799.field_8037;
      this.method_5431();
      if (this.field_11863 != null && !this.field_11863.method_8608()) {
         this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
      }

      return removed;
   }

   protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
      super.method_11007(nbt, registryLookup);
      // HasItem is written every time, but loading looks only for StoredItem, whose absence means
      // an empty board.
      nbt.method_10556("HasItem", !this.storedItem.method_7960());
      if (!this.storedItem.method_7960()) {
         nbt.method_10566("StoredItem", this.storedItem.method_57358(registryLookup));
      }

   }

   protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
      super.method_11014(nbt, registryLookup);
      if (nbt.method_10545("StoredItem")) {
         // A StoredItem entry that fails to parse also yields an empty board.
         this.storedItem = (class_1799)class_1799.method_57360(registryLookup, nbt.method_10562("StoredItem")).orElse(class_1799.field_8037);
      } else {
         this.storedItem = class_1799.field_8037;
      }

      // On the client a block update with the same state redraws the board with the loaded item.
      if (this.field_11863 != null && this.field_11863.method_8608()) {
         this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 2);
      }

   }

   /**
    * Same content as the save, so clients get StoredItem through the update packet below.
    */
   public class_2487 method_16887(class_7225.class_7874 registryLookup) {
      class_2487 tag = new class_2487();
      this.method_11007(tag, registryLookup);
      return tag;
   }

   @Nullable
   public class_2596<class_2602> method_38235() {
      return class_2622.method_38585(this);
   }
}
