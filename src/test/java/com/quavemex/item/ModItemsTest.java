/*
 * Builds a stack of each item and checks what registration gave it: for the five knives their
 * class, durability, stack size and attack modifiers; the fork's, cushion's and chisel's limits;
 * and for the coffee cup and jar their item classes, stack sizes, food values, use action, use
 * time and translation keys. modifier() pulls one attribute's modifier out of a stack's
 * attribute-modifier component.
 */
package com.quavemex.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.quavemex.block.ModBlocks;

import java.util.List;

import net.minecraft.class_1322;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1935;
import net.minecraft.class_4174;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import standin.Launcher;

/** Knives, fork, cushion, chisel and coffee items carry the properties their registration gives them. */
class ModItemsTest {
    private static class_1322 modifier(class_1799 stack, Object attribute) {
        class_9285 modifiers = stack.method_57824(class_9334.field_49636);
        // Matches the attribute by identity and throws if the stack has no modifier for it.
        return modifiers.comp_2393().stream().filter(e -> e.comp_2395() == attribute).findFirst().get().comp_2396();
    }

    @Test
    void itemsRegisteredWithTheirProperties() {
        Launcher.start();
        List<class_1935> knives = List.of(ModItems.IRON_KNIFE, ModItems.COPPER_KNIFE, ModItems.GOLD_KNIFE,
                ModItems.DIAMOND_KNIFE, ModItems.NETHERITE_KNIFE);
        // Both arrays line up with knives by index: iron, copper, gold, diamond, netherite.
        int[] durability = {150, 100, 50, 350, 550};
        double[] damage = {3.0, 2.0, 2.0, 4.0, 5.0};
        for (int i = 0; i < knives.size(); i++) {
            class_1799 knife = new class_1799(knives.get(i));
            assertInstanceOf(KnifeItem.class, knife.method_7909());
            assertEquals(durability[i], knife.method_7936());
            assertEquals(1, knife.method_7914());
            assertEquals(damage[i], modifier(knife, class_5134.field_23721).comp_2449());
            // The value is narrowed to float before the comparison, so a double close to -2.4
            // matches the float literal.
            assertEquals(-2.4f, (float) modifier(knife, class_5134.field_23723).comp_2449());
            // Every knife's damage modifier carries the same knife_damage id.
            assertEquals("fabulous-furnished:knife_damage", modifier(knife, class_5134.field_23721).comp_2447().toString());
        }

        class_1799 fork = new class_1799(ModItems.FORK);
        assertEquals(1000, fork.method_7936());
        assertEquals(1, fork.method_7914());
        assertEquals(16, new class_1799(ModItems.WHITE_CUSHION).method_7914());
        assertEquals(250, new class_1799(ModBlocks.CHISEL).method_7936());

        class_1799 cup = new class_1799(ModBlocks.COFFEE_CUP);
        assertInstanceOf(CoffeeCupBlockItem.class, cup.method_7909());
        assertEquals(1, cup.method_7914());
        class_4174 food = cup.method_57824(class_9334.field_50075);
        assertEquals(1, food.comp_2491());
        // Saturation is a float, so it is compared with a 1e-6 tolerance.
        assertEquals(0.2f, food.comp_2492(), 1e-6);
        assertTrue(food.comp_2493());
        assertEquals(class_1839.field_8946, cup.method_7909().method_7853(cup));
        // The use time is asked with a null user, and the cup answers 32 without needing an
        // entity.
        assertEquals(32, cup.method_7909().method_7881(cup, null));
        assertEquals("item.fabulous-furnished.coffee_cup", cup.method_7909().method_7876());
        class_1799 jar = new class_1799(ModBlocks.COFFEE_GLASS_JAR);
        assertInstanceOf(CoffeeGlassJarBlockItem.class, jar.method_7909());
        // The jar stacks to 64, while the cup stacks to 1.
        assertEquals(64, jar.method_7914());
        assertEquals("item.fabulous-furnished.coffee_glass_jar", jar.method_7909().method_7876());
    }
}
