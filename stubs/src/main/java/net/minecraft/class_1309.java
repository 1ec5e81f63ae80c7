package net.minecraft;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Minecraft's LivingEntity, written from the mod's callers. */
public abstract class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private float health = 20.0F;
    private class_1268 activeHand;
    private class_1799 activeItem = class_1799.field_8037;
    private int itemUseTimeLeft;
    /** bodyYaw. */
    public float field_6283;
    /** prevBodyYaw. */
    public float field_6220;
    /** prevHeadYaw. */
    public float field_6259;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    /** Living entities have no tracked data of their own here. */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5749(class_2487 nbt) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }

    /** tick: status effects run down; an item in use is used up (finishUsing) after its use time. */
    @Override
    public void method_5773() {
        super.method_5773();
        for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
            if (!it.next().tick()) {
                it.remove();
            }
        }
        if (activeHand != null && method_5998(activeHand) != activeItem) {
            activeHand = null; // the item in hand changed: using stops
        } else if (activeHand != null && --itemUseTimeLeft <= 0) {
            class_1268 hand = activeHand;
            activeHand = null;
            class_1799 result = activeItem.method_7910(method_37908(), this);
            if (result != activeItem) {
                method_6122(hand, result);
            }
        }
    }

    /** setHeadYaw: not kept (nothing reads it back). */
    public void method_5847(float headYaw) {
    }

    // ---- equipment and hands ----

    /** getEquippedStack. */
    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /** equipStack. */
    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    /** getStackInHand. */
    public class_1799 method_5998(class_1268 hand) {
        return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    /** setStackInHand. */
    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    /** getMainHandStack. */
    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    /** setCurrentHand: starts using the item in that hand for its use time. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (!stack.method_7960() && activeHand == null) {
            activeHand = hand;
            activeItem = stack;
            itemUseTimeLeft = stack.method_7935(this);
        }
    }

    /** isUsingItem. */
    public boolean method_6115() {
        return activeHand != null;
    }

    /** eatFood: the stack loses one item (kept for creative players). */
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        stack.method_57008(1, this);
        return stack;
    }

    // ---- effects ----

    /** addStatusEffect: replaces an effect of the same type. */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    /** getStatusEffect. */
    public class_1293 method_6112(class_6880<class_1291> type) {
        return effects.get(type);
    }

    // ---- health ----

    /** getHealth. */
    public float method_6032() {
        return health;
    }

    /** damage: takes the amount off the health. */
    public boolean method_5643(class_1282 source, float amount) {
        if (amount <= 0 || health <= 0) {
            return false;
        }
        health = Math.max(0, health - amount);
        return true;
    }

    /** handleFallDamage: the fall beyond three blocks, times the multiplier, rounded up. */
    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        if (damage <= 0) {
            return false;
        }
        method_5643(source, damage);
        return true;
    }
}
