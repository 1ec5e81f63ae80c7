/*
 * Stores the block drawn on top of a counter, saves it under TopBlock and sends it to clients,
 * where the renderer reads it through getRenderAttachmentData. The constructor picks the
 * CounterBlock's default top block; setTopBlock changes it at runtime and pushes the update, while
 * loading keeps the current block when the saved id does not resolve.
 */
package com.quavemex.block.entity;

import com.quavemex.block.CounterBlock;
import com.quavemex.block.FFRenderAttachment;
import com.quavemex.block.ModBlockEntities;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class CounterBlockEntity extends class_2586 implements FFRenderAttachment {
   private class_2248 topBlock;

   public CounterBlockEntity(class_2338 pos, class_2680 state) {
      super(ModBlockEntities.COUNTER_BE, pos, state);
      // Overwritten just below by the CounterBlock default, or by class_2246.field_10161 for any
      // other block.
      this.topBlock = class_2246.field_10124;
      if (state.method_26204() instanceof CounterBlock counterBlock) {
         this.topBlock = counterBlock.getDefaultTopBlock();
      } else {
         this.topBlock = class_2246.field_10161;
      }

   }

   public class_2248 getTopBlock() {
      return this.topBlock;
   }

   /**
    * Marks the entity dirty and, on the server, issues a same-state block update and flags the
    * position in the chunk manager so clients get the new top block; with no world only the field
    * changes.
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

   protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
      super.method_11007(nbt, registryLookup);
      class_2960 blockId = class_7923.field_41175.method_10221(this.topBlock);

      nbt.method_10582("TopBlock", blockId.toString());
   }

   protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
      super.method_11014(nbt, registryLookup);
      // A missing key, an id that does not resolve, or one resolving to class_2246.field_10124
      // leaves the current top block.
      if (nbt.method_10545("TopBlock")) {
         class_2960 blockId = class_2960.method_60654(nbt.method_10558("TopBlock"));

         class_2248 block = (class_2248)class_7923.field_41175.method_10223(blockId);
         if (block != null && block != class_2246.field_10124) {
            this.topBlock = block;
         }
      }

      // On the client a same-state block update redraws the counter with the loaded top block.
      if (this.field_11863 != null && this.field_11863.method_8608()) {
         this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 11);
      }

   }

   /**
    * The update tag carries the same TopBlock entry as the save.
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

   public class_2596 method_38235() {
      return (class_2596)this.getUpdatePacket();
   }
}
