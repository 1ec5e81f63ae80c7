/*
 * Advances a coffee machine's brewing through its block state on server ticks: while a jar is
 * present, the stage is non-zero and no coffee is ready, every 100 ticks raises STAGE by one up to
 * 5, and the next 100 ticks at stage 5 set HAS_COFFEE.
 */
package com.quavemex.block.entity;

import com.quavemex.block.CoffeeMachineBlock;
import com.quavemex.block.ModBlockEntities;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class CoffeeMachineBlockEntity extends class_2586 {
   private static final int TICKS_PER_STAGE = 100;
   /**
    * Kept only in memory, not saved; it is zeroed whenever the jar is missing, the stage is 0 or
    * coffee is ready, so each stage restarts its count.
    */
   private int tickCounter = 0;

   public CoffeeMachineBlockEntity(class_2338 pos, class_2680 state) {
      super(ModBlockEntities.COFFEE_MACHINE_BE, pos, state);
   }

   public void serverTick(class_3218 world, class_2338 pos, class_2680 state) {
      boolean hasJar = state.method_11654(CoffeeMachineBlock.HAS_JAR);
      int stage = state.method_11654(CoffeeMachineBlock.STAGE);
      boolean hasCoffee = state.method_11654(CoffeeMachineBlock.HAS_COFFEE);
      if (hasJar && stage != 0) {
         if (hasCoffee) {
            this.tickCounter = 0;
         } else {
            ++this.tickCounter;
            // From stage 1 that is four steps to stage 5, plus one more for coffee: 500 ticks.
            if (this.tickCounter >= TICKS_PER_STAGE) {
               this.tickCounter = 0;
               // A stage above 5 never advances.
               if (stage >= 1 && stage < 5) {
                  world.method_8652(pos, state.method_11657(CoffeeMachineBlock.STAGE, stage + 1), 3);
               } else if (stage == 5) {
                  world.method_8652(pos, state.method_11657(CoffeeMachineBlock.HAS_COFFEE, true), 3);
               }

            }
         }
      } else {
         this.tickCounter = 0;
      }
   }
}
