/*
 * Stores a cabinet's chosen top block and two nine-slot drawers, and saves, loads and syncs them.
 * The accessingUpperDrawer flag decides which drawer list the inherited container methods see,
 * which title is shown and which drawer a new CabinetMenu binds to, so a caller sets it before
 * opening the menu. The save write doubles as the client update tag, so drawers and top block
 * reach clients through getUpdatePacket. CabinetMenu calls onClose when its screen closes, which
 * returns the drawer block state to CLOSED.
 */
package com.quavemex.block.entity;

import com.quavemex.block.CabinetBlock;
import com.quavemex.block.FFRenderAttachment;
import com.quavemex.block.ModBlockEntities;

import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2624;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class CabinetBlockEntity extends class_2624 implements FFRenderAttachment {
   /**
    * Block drawn on top of the cabinet and returned as the render attachment; the constructor
    * gives it the CabinetBlock's default, or class_2246.field_10161 for any other block state.
    */
   private class_2248 topBlock;
   private class_2371<class_1799> upperDrawerItems;
   private class_2371<class_1799> lowerDrawerItems;
   /**
    * Starts true, so an untouched cabinet's title and menu use the upper drawer.
    */
   private boolean accessingUpperDrawer;

   public CabinetBlockEntity(class_2338 pos, class_2680 state) {
      super(ModBlockEntities.CABINET_BE, pos, state);
      this.topBlock = class_2246.field_10124;
      this.upperDrawerItems = class_2371.method_10213(9, class_1799.field_8037);
      this.lowerDrawerItems = class_2371.method_10213(9, class_1799.field_8037);
      this.accessingUpperDrawer = true;
      if (state.method_26204() instanceof CabinetBlock cabinetBlock) {
         this.topBlock = cabinetBlock.getDefaultTopBlock();
      } else {
         this.topBlock = class_2246.field_10161;
      }

   }

   public class_2248 getTopBlock() {
      return this.topBlock;
   }

   /**
    * Marks the entity dirty; on the server it also issues a block update with identical old and
    * new states and flags the position in the chunk manager, which together push the new top block
    * to clients. With no world yet, only the field changes.
    */
   public void setTopBlock(class_2248 block) {
      this.topBlock = block;
      if (this.field_11863 != null) {
         this.method_5431();
         if (!this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 11);
            ((class_3218)this.field_11863).method_14178().method_14128(this.field_11867);
         }

      }
   }

   public void setAccessingUpperDrawer(boolean upper) {
      this.accessingUpperDrawer = upper;
   }

   public boolean isAccessingUpperDrawer() {
      return this.accessingUpperDrawer;
   }

   public class_2371<class_1799> getUpperDrawerItems() {
      return this.upperDrawerItems;
   }

   public class_2371<class_1799> getLowerDrawerItems() {
      return this.lowerDrawerItems;
   }

   public class_2561 method_5476() {
      // The translation key follows the flag, so the title names the drawer the next menu opens.
      return class_2561.method_43471(this.accessingUpperDrawer ? "container.fabulous_furnished.cabinet.upper" : "container.fabulous_furnished.cabinet.lower");
   }

   protected class_2561 method_17823() {
      return this.method_5476();
   }

   // The container exposes whichever drawer is currently being accessed
   protected class_2371<class_1799> method_11282() {
      return this.accessingUpperDrawer ? this.upperDrawerItems : this.lowerDrawerItems;
   }

   /**
    * Replaces only the list the flag selects; the other drawer is untouched.
    */
   protected void method_11281(class_2371<class_1799> inventory) {
      if (this.accessingUpperDrawer) {
         this.upperDrawerItems = inventory;
      } else {
         this.lowerDrawerItems = inventory;
      }

   }

   /**
    * The flag is read once here and the menu keeps its own copy, so later flag changes do not move
    * an open menu's slots to the other drawer.
    */
   protected class_1703 method_5465(int syncId, class_1661 playerInventory) {
      return new CabinetMenu(syncId, playerInventory, this, this.accessingUpperDrawer);
   }

   /**
    * Fixed at 9, matching the length of each drawer list.
    */
   public int method_5439() {
      return 9;
   }

   /**
    * Skipped once the entity is removed or has no world. Only a state that has DRAWER_STATE and is
    * not already CLOSED is changed, so a second close plays no sound. The pitch is 0.9 plus a
    * tenth of a random float, e.g. a float of 0.4 gives 0.94.
    */
   public void onClose(class_1657 player) {
      if (!this.method_11015() && this.field_11863 != null) {
         class_2680 state = this.field_11863.method_8320(this.field_11867);
         if (state.method_28498(CabinetBlock.DRAWER_STATE)) {
            CabinetBlock.DrawerState currentState = (CabinetBlock.DrawerState)state.method_11654(CabinetBlock.DRAWER_STATE);
            if (currentState != CabinetBlock.DrawerState.CLOSED) {
               this.field_11863.method_8652(this.field_11867, state.method_11657(CabinetBlock.DRAWER_STATE, CabinetBlock.DrawerState.CLOSED), 3);
               this.field_11863.method_8396((class_1657)null, this.field_11867, class_3417.field_17603, class_3419.field_15245, 0.5F, this.field_11863.field_9229.method_43057() * 0.1F + 0.9F);
            }
         }
      }

   }

   /**
    * The upper drawer is written into the root tag and the lower one into a nested LowerDrawer
    * compound, so the same writer can store both lists without them overlapping.
    */
   protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
      super.method_11007(nbt, registryLookup);
      class_2960 blockId = class_7923.field_41175.method_10221(this.topBlock);

      nbt.method_10582("TopBlock", blockId.toString());
      class_1262.method_5426(nbt, this.upperDrawerItems, registryLookup);
      class_2487 lowerTag = new class_2487();
      class_1262.method_5426(lowerTag, this.lowerDrawerItems, registryLookup);
      nbt.method_10566("LowerDrawer", lowerTag);
   }

   /**
    * A missing TopBlock key, an id that does not resolve, or one resolving to
    * class_2246.field_10124 keeps the current top block.
    */
   protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
      super.method_11014(nbt, registryLookup);
      if (nbt.method_10545("TopBlock")) {
         class_2960 blockId = class_2960.method_60654(nbt.method_10558("TopBlock"));

         class_2248 block = (class_2248)class_7923.field_41175.method_10223(blockId);
         if (block != null && block != class_2246.field_10124) {
            this.topBlock = block;
         }
      }

      // The upper list is always rebuilt as nine empty stacks before reading, so a tag without its
      // items empties it; the lower list is rebuilt only when LowerDrawer is present and is
      // otherwise kept as it was.
      this.upperDrawerItems = class_2371.method_10213(9, class_1799.field_8037);
      class_1262.method_5429(nbt, this.upperDrawerItems, registryLookup);
      if (nbt.method_10545("LowerDrawer")) {
         this.lowerDrawerItems = class_2371.method_10213(9, class_1799.field_8037);
         class_1262.method_5429(nbt.method_10562("LowerDrawer"), this.lowerDrawerItems, registryLookup);
      }

      // On the client a block update with the same state redraws the cabinet with the loaded top
      // block.
      if (this.field_11863 != null && this.field_11863.method_8608()) {
         this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 11);
      }

   }

   /**
    * The update tag is the full save, so clients receive both drawers as well as the top block.
    */
   public class_2487 method_16887(class_7225.class_7874 registryLookup) {
      class_2487 tag = new class_2487();
      this.method_11007(tag, registryLookup);
      return tag;
   }

   public class_2622 getUpdatePacket() {
      return class_2622.method_38585(this);
   }

   @Nullable
   public Object getRenderAttachmentData() {
      return this.topBlock;
   }

   /**
    * The packet is built from the update tag above.
    */
   public class_2596 method_38235() {
      return (class_2596)this.getUpdatePacket();
   }
}
