package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's ScreenHandler, written from the mod's callers. A menu opened by a
 * server player through the stand-in's loopback has its client copy in standinClient, and
 * sendContentUpdates copies slot stacks and properties into it (the game's sync packets).
 */
public abstract class class_1703 {
    /** slots. */
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    /** syncId. */
    public final int field_7763;
    private final class_3917<?> type;
    private final List<class_3913> propertyOwners = new ArrayList<>();
    private final List<Integer> propertyIndexes = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;
    /** The client's copy of this menu, kept in sync by method_7623 (stand-in loopback). */
    public class_1703 standinClient;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** getType. */
    public class_3917<?> method_17358() {
        if (type == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return type;
    }

    /** canUse(context, player, block): the block is still there and the player within reach. */
    protected static boolean method_17695(class_3914 context, class_1657 player, class_2248 block) {
        return context.method_17395((world, pos) -> world.method_8320(pos).method_27852(block)
                && player.method_5649(pos.method_10263() + 0.5D, pos.method_10264() + 0.5D, pos.method_10260() + 0.5D) <= 64.0D,
                true);
    }

    /** addSlot: gives the slot its id (its index in the list). */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    /** addProperties: every index of the delegate becomes a synced property. */
    protected void method_17360(class_3913 delegate) {
        for (int i = 0; i < delegate.method_17389(); i++) {
            propertyOwners.add(delegate);
            propertyIndexes.add(i);
        }
    }

    /** setProperty(id, value): what the client does with a synced property. */
    public void method_7606(int id, int value) {
        propertyOwners.get(id).method_17391(propertyIndexes.get(id), value);
    }

    /** getSlot. */
    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    /** getCursorStack. */
    public class_1799 method_34255() {
        return cursorStack;
    }

    /** setCursorStack. */
    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }

    /** quickMove (shift-click). */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** canUse. */
    public abstract boolean method_7597(class_1657 player);

    /** onContentChanged: sends the updates. */
    public void method_7609(class_1263 inventory) {
        method_7623();
    }

    /** sendContentUpdates: copies every slot stack and property value into the client's copy. */
    public void method_7623() {
        class_1703 client = standinClient;
        if (client == null) {
            return;
        }
        for (int i = 0; i < field_7761.size() && i < client.field_7761.size(); i++) {
            client.field_7761.get(i).method_48931(field_7761.get(i).method_7677().method_7972());
        }
        for (int i = 0; i < propertyOwners.size() && i < client.propertyOwners.size(); i++) {
            client.method_7606(i, propertyOwners.get(i).method_17390(propertyIndexes.get(i)));
        }
        client.cursorStack = cursorStack.method_7972();
    }

    /** onClosed: a server player gets back what the cursor holds. */
    public void method_7595(class_1657 player) {
        if (player instanceof class_3222 && !cursorStack.method_7960()) {
            player.method_31548().method_7398(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }

    /** insertItem(stack, start, end, fromLast): merges into equal stacks first, then the first free slot. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean moved = false;
        if (stack.method_7946()) {
            for (int i = fromLast ? endIndex - 1 : startIndex; !stack.method_7960() && (fromLast ? i >= startIndex : i < endIndex); i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                class_1799 held = slot.method_7677();
                if (!held.method_7960() && class_1799.method_31577(stack, held)) {
                    int total = held.method_7947() + stack.method_7947();
                    int max = slot.method_7675(held);
                    if (total <= max) {
                        stack.method_7939(0);
                        held.method_7939(total);
                        slot.method_7668();
                        moved = true;
                    } else if (held.method_7947() < max) {
                        stack.method_7934(max - held.method_7947());
                        held.method_7939(max);
                        slot.method_7668();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.method_7960()) {
            for (int i = fromLast ? endIndex - 1 : startIndex; fromLast ? i >= startIndex : i < endIndex; i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), slot.method_7675(stack))));
                    slot.method_7668();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /**
     * onSlotClick for the two actions the menus use: PICKUP (left button 0 takes/puts all, right
     * button 1 half/one) and QUICK_MOVE (shift-click, repeated while the same item keeps moving).
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        if (slotIndex < 0 || slotIndex >= field_7761.size()) {
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        if (actionType == class_1713.field_7794) {
            if (!slot.method_7674(player)) {
                return;
            }
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && slot.method_7677().method_31574(moved.method_7909())) {
                moved = method_7601(player, slotIndex);
            }
            return;
        }
        class_1799 held = slot.method_7677();
        class_1799 cursor = cursorStack;
        if (held.method_7960()) {
            if (!cursor.method_7960() && slot.method_7680(cursor)) {
                cursorStack = slot.method_32756(cursor, button == 0 ? cursor.method_7947() : 1);
            }
        } else if (slot.method_7674(player)) {
            if (cursor.method_7960()) {
                int amount = button == 0 ? held.method_7947() : (held.method_7947() + 1) / 2;
                class_1799 taken = slot.method_7671(Math.min(amount, held.method_7914()));
                if (!taken.method_7960()) {
                    slot.method_7667(player, taken);
                }
                cursorStack = taken;
            } else if (slot.method_7680(cursor)) {
                if (class_1799.method_31577(held, cursor)) {
                    cursorStack = slot.method_32756(cursor, button == 0 ? cursor.method_7947() : 1);
                } else if (cursor.method_7947() <= slot.method_7675(cursor)) {
                    cursorStack = held;
                    slot.method_7673(cursor);
                }
            } else if (class_1799.method_31577(held, cursor)) {
                int room = cursor.method_7914() - cursor.method_7947();
                class_1799 taken = slot.method_7671(Math.min(room, held.method_7947()));
                if (!taken.method_7960()) {
                    cursor.method_7933(taken.method_7947());
                    slot.method_7667(player, taken);
                }
            }
        }
        slot.method_7668();
    }
}
