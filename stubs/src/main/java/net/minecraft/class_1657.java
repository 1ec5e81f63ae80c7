package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's PlayerEntity, written from the mod's callers. */
public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    /** The hunger bar (the game's HungerManager food level, 0 to 20). */
    public int foodLevel = 20;
    /** The player's permission level (0 to 4). */
    public int permissionLevel;
    /** Chat messages received (sendMessage with overlay false). */
    public final List<class_2561> chatMessages = new ArrayList<>();
    /** Action-bar messages received (sendMessage with overlay true). */
    public final List<class_2561> actionBarMessages = new ArrayList<>();
    /** currentScreenHandler: the open menu, null when none is open. */
    public class_1703 field_7512;

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    /** getInventory. */
    public class_1661 method_31548() {
        return inventory;
    }

    /** getAbilities. */
    public class_1656 method_31549() {
        return abilities;
    }

    /** isCreative. */
    public boolean method_7337() {
        return abilities.field_7477;
    }

    /** hasPermissionLevel. */
    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }

    /** canConsume: creative players, food eaten regardless of hunger, or a hunger bar not full. */
    public boolean method_7332(boolean ignoreHunger) {
        return abilities.field_7477 || ignoreHunger || foodLevel < 20;
    }

    /** eatFood: the nutrition fills the hunger bar. */
    @Override
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        foodLevel = Math.min(20, foodLevel + food.comp_2491());
        return super.method_18866(world, stack, food);
    }

    /** sendMessage(text): to the chat. */
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    /** sendMessage(text, overlay): chat and action-bar messages are kept apart. */
    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBarMessages : chatMessages).add(message);
    }

    /** incrementStat: no statistics are kept (nothing reads them back). */
    public void method_7259(class_3445<?> stat) {
    }

    // ---- hands: the selected hotbar slot and the offhand slot ----

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_7391() : inventory.field_7544.get(0);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) {
            inventory.field_7547.set(inventory.field_7545, stack);
        } else {
            inventory.field_7544.set(0, stack);
        }
    }

    /** dropItem(stack, retainOwnership): the stack falls as an item entity from just below the eyes. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + 1.62 - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    /** closeHandledScreen: the open menu is told it closed and none is open any more. */
    public void method_7346() {
        if (field_7512 != null) {
            class_1703 menu = field_7512;
            field_7512 = null;
            menu.method_7595(this);
        }
    }

    /** openHandledScreen: plain players open nothing (server players do). */
    public java.util.OptionalInt method_17355(class_3908 factory) {
        return java.util.OptionalInt.empty();
    }
}
