package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Minecraft's Item, written from the mod's callers. */
public class class_1792 implements class_1935 {
    /** BLOCK_ITEMS: each block's item (filled by class_1747's constructor). */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();

    /** The components every stack of this item starts with. */
    final Map<class_9331<?>, Object> components;
    private String translationKey;

    public class_1792(class_1793 settings) {
        this.components = new LinkedHashMap<>(settings.components);
    }

    @Override
    public class_1792 method_8389() {
        return this;
    }

    // ---- names ----

    /** getTranslationKey: item.namespace.path, from the registry id. */
    public String method_7876() {
        if (translationKey == null) {
            class_2960 id = class_7923.field_41178.method_10221(this);
            translationKey = "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return translationKey;
    }

    /** getTranslationKey(stack). */
    public String method_7866(class_1799 stack) {
        return method_7876();
    }

    /** getName(stack). */
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(method_7866(stack));
    }

    /** appendTooltip: plain items add nothing. */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    // ---- use ----

    /** onCraftByPlayer: plain items do nothing when crafted. */
    public void method_54465(class_1799 stack, class_1937 world, class_1657 player) {
    }

    /** use: food is eaten over its use time (when the player can eat); other items pass. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food == null) {
            return class_1271.method_22430(stack);
        }
        if (user.method_7332(food.comp_2493())) {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22431(stack);
    }

    /** useOnBlock: plain items pass. */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** finishUsing: food is eaten. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        return food != null ? user.method_18866(world, stack, food) : stack;
    }

    /** getMaxUseTime: the eating time of food, 0 otherwise. */
    public int method_7881(class_1799 stack, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        return food != null ? food.method_58409() : 0;
    }

    /** getUseAction: EAT for food. */
    public class_1839 method_7853(class_1799 stack) {
        return stack.method_57826(class_9334.field_50075) ? class_1839.field_8950 : class_1839.field_8952;
    }

    /** getDrinkSound. */
    public class_3414 method_21830() {
        return class_3414.method_47908(class_2960.method_60656("entity.generic.drink"));
    }

    /** getEatSound. */
    public class_3414 method_21831() {
        return class_3414.method_47908(class_2960.method_60656("entity.generic.eat"));
    }

    /** Stand-in for Item.Settings: the components the item's stacks start with. */
    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

        public class_1793() {
            components.put(class_9334.field_50071, 64);
        }

        /** maxCount. */
        public class_1793 method_7889(int maxCount) {
            components.put(class_9334.field_50071, maxCount);
            return this;
        }

        /** maxDamage: also one per stack and no damage yet. */
        public class_1793 method_7895(int maxDamage) {
            components.put(class_9334.field_50072, maxDamage);
            components.put(class_9334.field_50071, 1);
            components.put(class_9334.field_49629, 0);
            return this;
        }

        /** maxDamageIfAbsent (tools take their material's durability unless given one). */
        class_1793 maxDamageIfAbsent(int maxDamage) {
            return components.containsKey(class_9334.field_50072) ? this : method_7895(maxDamage);
        }

        /** food. */
        public class_1793 method_19265(class_4174 food) {
            components.put(class_9334.field_50075, food);
            return this;
        }

        /** attributeModifiers. */
        public class_1793 method_57348(class_9285 modifiers) {
            components.put(class_9334.field_49636, modifiers);
            return this;
        }
    }

    /** Stand-in for Item.TooltipContext. */
    public interface class_9635 {
    }
}
