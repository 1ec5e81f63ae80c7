/*
 * Defines five knife tiers, each holding its numbers and a repair-ingredient supplier, all served
 * through the interface getters. ModItems reads method_8028 when it builds each knife's damage
 * modifier. The ingredient lambdas run only when method_8023 is called, so the item constants they
 * reference are not touched while the enum initialises.
 */
package com.quavemex.item;

import java.util.function.Supplier;

import net.minecraft.class_1802;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_6862;

public enum KnifeTier implements class_1832 {
    /**
     * Arguments in order: level, uses, speed, damage, enchantment value, repair ingredient. For
     * example, IRON_KNIFE has 150 uses, speed 6.0, damage 2.0 and enchantment value 14.
     */
    IRON_KNIFE(2, 150, 6.0F, 2.0F, 14, () -> {
        return class_1856.method_8091(class_1802.field_8620);
    }),
    COPPER_KNIFE(1, 100, 7.0F, 1.0F, 14, () -> {
        return class_1856.method_8091(class_1802.field_27022);
    }),
    GOLD_KNIFE(0, 50, 12.0F, 0.0F, 22, () -> {
        return class_1856.method_8091(class_1802.field_8695);
    }),
    DIAMOND_KNIFE(3, 350, 8.0F, 3.0F, 10, () -> {
        return class_1856.method_8091(class_1802.field_8477);
    }),
    NETHERITE_KNIFE(4, 550, 9.0F, 4.0F, 15, () -> {
        return class_1856.method_8091(class_1802.field_22020);
    });

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    private final Supplier<class_1856> repairIngredient;

    private KnifeTier(final int level, final int uses, final float speed, final float damage, 
                      final int enchantmentValue, final Supplier<class_1856> repairIngredient) {
        this.level = level;
        this.uses = uses;
        this.speed = speed;
        this.damage = damage;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int method_8025() {
        return this.uses;
    }

    @Override
    public float method_8027() {
        return this.speed;
    }

    @Override
    public float method_8028() {
        // ModItems.regKnife adds each knife's extra damage to this value, e.g. GOLD_KNIFE gives
        // 0.0 + 2 = 2.0 and NETHERITE_KNIFE gives 4.0 + 1 = 5.0.
        return this.damage;
    }

    @Override
    public class_6862<class_2248> method_58419() {
        // The same tag for every tier, independent of the constructor values.
        return class_3481.field_49927;
    }

    @Override
    public int method_8026() {
        return this.enchantmentValue;
    }

    @Override
    public class_1856 method_8023() {
        // The supplier runs on each call, so a new ingredient is built every time rather than
        // cached.
        return this.repairIngredient.get();
    }
}
