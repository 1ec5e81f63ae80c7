/*
 * Holds up to four item stacks for a shelf block and keeps them in saved data. setItem and
 * removeItem change one slot and mark the entity changed; when the level is set and method_8608 is
 * false, they also issue a block update with the unchanged state. getFirstEmptySlot and
 * getLastOccupiedSlot let callers fill slots from the front and take from the back. Saved data
 * lists only occupied slots, each with a Slot byte, and the update tag and packet reuse that save
 * path.
 */
package com.quavemex.block.entity;

import com.quavemex.block.ModBlockEntities;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class ShelvesBlockEntity extends class_2586 {
    public static final int SLOT_COUNT = 4;

    /**
     * Fixed size of SLOT_COUNT; empty entries hold the shared empty stack rather than null.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(SLOT_COUNT, class_1799.field_8037);

    public ShelvesBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.SHELVES_BE, pos, state);
    }

    public class_1799 getItem(int slot) {
        // No bounds check here, so slot must lie in 0-3.
        return items.get(slot);
    }

    public void setItem(int slot, class_1799 stack) {
        items.set(slot, stack);
        method_5431();
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    public class_1799 removeItem(int slot) {
        // The copy is taken before the slot is cleared, so the caller still gets the stack; an
        // empty slot yields an empty copy.
        class_1799 removed = items.get(slot).method_7972();
        items.set(slot, class_1799.field_8037);
        method_5431();
        if (this.field_11863 != null && !this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
        return removed;
    }

    public boolean hasItem(int slot) {
        return !items.get(slot).method_7960();
    }

    public int getFirstEmptySlot() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            if (items.get(i).method_7960()) {
                return i;
            }
        }
        // -1 means every slot is occupied.
        return -1;
    }

    public int getLastOccupiedSlot() {
        for (int i = SLOT_COUNT - 1; i >= 0; i--) {
            if (!items.get(i).method_7960()) {
                return i;
            }
        }
        // -1 means the shelf is empty.
        return -1;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // Each entry records its index in a Slot byte, so gaps between occupied slots survive a
        // reload.
        class_2499 list = new class_2499();
        for (int i = 0; i < SLOT_COUNT; i++) {
            if (!items.get(i).method_7960()) {
                class_2487 itemTag = new class_2487();
                itemTag.method_10567("Slot", (byte) i);
                list.add(items.get(i).method_57376(registryLookup, itemTag));
            }
        }
        nbt.method_10566("Items", list);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        for (int i = 0; i < SLOT_COUNT; i++) {
            // Every slot is reset first, so a slot missing from the saved list comes back empty.
            items.set(i, class_1799.field_8037);
        }
        // 9 = list tag, 10 = compound tag
        if (nbt.method_10573("Items", 9)) {
            class_2499 list = nbt.method_10554("Items", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 itemTag = list.method_10602(i);
                // & 255 turns the signed byte back into 0-255, and indices of 4 or more are
                // ignored.
                int slot = itemTag.method_10571("Slot") & 255;
                if (slot < SLOT_COUNT) {
                    items.set(slot, class_1799.method_57360(registryLookup, itemTag).orElse(class_1799.field_8037));
                }
            }
        }
        // When method_8608 is true, the same unchanged-state notification is issued, with flag 2.
        if (this.field_11863 != null && this.field_11863.method_8608()) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 2);
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // Builds the update tag from the full save data, items included.
        class_2487 tag = new class_2487();
        this.method_11007(tag, registryLookup);
        return tag;
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        // The packet is built from this entity, so it carries the same items the update tag does.
        return class_2622.method_38585(this);
    }
}
