package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's PlayerInventory, written from the mod's callers: 36 main slots, 4 armour, 1 offhand. */
public class class_1661 implements class_1263 {
    /** main (0-8 hotbar). */
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    /** armor. */
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    /** offHand. */
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    /** selectedSlot (hotbar). */
    public int field_7545;
    /** player. */
    public final class_1657 field_7546;
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    /** getMainHandStack. */
    public class_1799 method_7391() {
        return field_7547.get(field_7545);
    }

    @Override
    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    @Override
    public boolean method_5442() {
        return combined.stream().allMatch(l -> l.stream().allMatch(class_1799::method_7960));
    }

    /** The list holding a slot, with the slot's index in it (slot numbers run main, armour, offhand). */
    private class_2371<class_1799> listOf(int[] slot) {
        for (class_2371<class_1799> list : combined) {
            if (slot[0] < list.size()) {
                return list;
            }
            slot[0] -= list.size();
        }
        return null;
    }

    @Override
    public class_1799 method_5438(int slot) {
        int[] i = {slot};
        class_2371<class_1799> list = slot < 0 ? null : listOf(i);
        return list == null ? class_1799.field_8037 : list.get(i[0]);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        int[] i = {slot};
        class_2371<class_1799> list = slot < 0 ? null : listOf(i);
        if (list != null) {
            list.set(i[0], stack);
        }
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        int[] i = {slot};
        class_2371<class_1799> list = slot < 0 ? null : listOf(i);
        return list == null ? class_1799.field_8037 : class_1262.method_5430(list, i[0], amount);
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return player == field_7546 && !player.method_31481();
    }

    /** clear. */
    public void method_5448() {
        combined.forEach(class_2371::clear);
    }

    /** The main slot to merge into: the selected hotbar slot, the offhand, then the main slots in order; -1 if none. */
    private int slotWithRoom(class_1799 stack) {
        if (canStackAddMore(method_5438(field_7545), stack)) {
            return field_7545;
        }
        if (canStackAddMore(method_5438(40), stack)) {
            return 40;
        }
        for (int i = 0; i < field_7547.size(); i++) {
            if (canStackAddMore(field_7547.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    private boolean canStackAddMore(class_1799 existing, class_1799 stack) {
        return !existing.method_7960() && class_1799.method_31577(existing, stack) && existing.method_7946()
                && existing.method_7947() < Math.min(existing.method_7914(), method_5444());
    }

    /** Moves as much of the stack as fits into one slot (one with room, else the first empty main slot); returns what is left. */
    private int addStack(class_1799 stack) {
        int slot = slotWithRoom(stack);
        if (slot == -1) {
            for (int i = 0; slot == -1 && i < field_7547.size(); i++) {
                if (field_7547.get(i).method_7960()) {
                    slot = i;
                }
            }
        }
        if (slot == -1) {
            return stack.method_7947();
        }
        class_1799 existing = method_5438(slot);
        if (existing.method_7960()) {
            existing = stack.method_46651(0);
            method_5447(slot, existing);
        }
        int moved = Math.min(stack.method_7947(), Math.min(existing.method_7914(), method_5444()) - existing.method_7947());
        existing.method_7933(moved);
        return stack.method_7947() - moved;
    }

    /** insertStack: moves the stack in (the given stack shrinks); true when some of it went in. Creative players take it all. */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        int before;
        do {
            before = stack.method_7947();
            stack.method_7939(addStack(stack));
        } while (!stack.method_7960() && stack.method_7947() < before);
        if (stack.method_7947() == before && field_7546.method_31549().field_7477) {
            stack.method_7939(0);
            return true;
        }
        return stack.method_7947() < before;
    }

    /** offerOrDrop: inserts the stack and drops what does not fit. */
    public void method_7398(class_1799 stack) {
        method_7394(stack);
        if (!stack.method_7960()) {
            field_7546.method_7328(stack, false);
        }
    }
}
