/*
 * Shows a generator's inventory to a player: one fuel slot, eight connection slots that neither
 * take nor give items, then the player's 27 main and 9 hotbar slots. The full constructor wraps
 * given containers and a four-value data source, while the position-only constructor supplies
 * empty ones to be filled by syncing. The getters decode the four synced values, and method_7601
 * routes shift-clicks between the fuel slot and the player inventory.
 */
package com.quavemex.block.entity;

import com.quavemex.block.ModBlocks;
import com.quavemex.block.ModMenuTypes;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3913;
import net.minecraft.class_3914;
import net.minecraft.class_3919;

public class GeneratorMenu extends class_1703 {
    private final class_1263 fuelContainer;
    private final class_1263 connContainer;
    private final class_3913 data;
    private final class_2338 generatorPos;

    private static final int FUEL_SLOT_X = 120;
    private static final int FUEL_SLOT_Y = 20;

    // 8 connection slots arranged in two rows of 4
    // Row 1: y=23, Row 2: y=41, x: 13, 31, 49, 67
    private static final int[] CONN_X = {13, 31, 49, 67, 13, 31, 49, 67};
    /**
     * Index i gives the position of connection slot i, so slots 0-3 form the upper row and 4-7 the
     * lower one.
     */
    private static final int[] CONN_Y = {23, 23, 23, 23, 41, 41, 41, 41};

    /**
     * Constructor with fresh empty containers and data
     */
    public GeneratorMenu(int containerId, class_1661 playerInventory, class_2338 pos) {
        // The fresh array of 4 must match the indices the getters read.
        this(containerId, playerInventory,
                new class_1277(1),
                new class_1277(GeneratorBlockEntity.MAX_CONNECTIONS),
                new class_3919(4), pos);
    }

    /**
     * Constructor backed by the given containers and data
     */
    public GeneratorMenu(int containerId, class_1661 playerInventory,
                         class_1263 fuelContainer, class_1263 connContainer,
                         class_3913 data, class_2338 pos) {
        super(ModMenuTypes.GENERATOR_MENU, containerId);
        this.fuelContainer = fuelContainer;
        this.connContainer = connContainer;
        this.data = data;
        this.generatorPos = pos;

        // Fuel slot
        method_7621(new FuelSlot(fuelContainer, 0, FUEL_SLOT_X, FUEL_SLOT_Y));

        // 8 read-only connection info slots
        for (int i = 0; i < GeneratorBlockEntity.MAX_CONNECTIONS; i++) {
            // Menu slot indices: 0 is fuel, 1-8 are connections, 9-35 the main inventory and 36-44
            // the hotbar; method_7601 and isConnectionSlot rely on this order.
            method_7621(new ConnectionSlot(connContainer, i, CONN_X[i], CONN_Y[i]));
        }

        // Player inventory (3 rows of 9)
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // The main inventory starts at inventory index 9: row 1, column 2 maps to index
                // 20, drawn at x 44, y 102.
                method_7621(new class_1735(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        // Player hotbar
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(playerInventory, col, 8 + col * 18, 142));
        }

        // Sync all ContainerData fields (4 fields server→client)
        method_17360(data);
    }

    /**
     * These read whichever data source the menu was built with; the fresh array holds 0 in every
     * field until values arrive.
     */
    public int getEnergy() { return data.method_17390(0); }
    public boolean isEnabled() { return data.method_17390(1) != 0; }
    public boolean isInfinite() { return data.method_17390(2) != 0; }
    public int getConnCount() { return data.method_17390(3); }
    public class_2338 getGeneratorPos() { return generatorPos; }

    @Override
    public class_1799 method_7601(class_1657 player, int slot) {
        // Returns a copy of the original stack when something moved, and the empty stack when
        // nothing did.
        class_1799 itemStack = class_1799.field_8037;
        class_1735 slotx = this.field_7761.get(slot);
        if (slotx.method_7681()) {
            class_1799 slotStack = slotx.method_7677();
            itemStack = slotStack.method_7972();
            if (slot == 0) {
                // Fuel slot → player inventory
                if (!this.method_7616(slotStack, 9, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else if (slot >= 1 && slot <= GeneratorBlockEntity.MAX_CONNECTIONS) {
                // Connection slots are read-only info
                return class_1799.field_8037;
            } else {
                // Player inventory → fuel slot (only if fuel)
                if (GeneratorBlockEntity.isFuel(slotStack)) {
                    if (!this.method_7616(slotStack, 0, 1, false)) {
                        return class_1799.field_8037;
                    }
                } else {
                    // Non-fuel items stay where they are, since slot 0 is the only destination
                    // this branch uses.
                    return class_1799.field_8037;
                }
            }
            // An emptied source slot gets the empty stack; otherwise method_7668 is called on it
            // after the partial move.
            if (slotStack.method_7960()) {
                slotx.method_7673(class_1799.field_8037);
            } else {
                slotx.method_7668();
            }
        }
        return itemStack;
    }

    /**
     * The same 1-8 range that method_7601 treats as read-only.
     */
    public boolean isConnectionSlot(int index) {
        return index >= 1 && index <= GeneratorBlockEntity.MAX_CONNECTIONS;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return canUse(player);
    }

    /**
     * Delegates to the base helper, passing a context built from the player's level and
     * generatorPos along with the generator block type.
     */
    public boolean canUse(class_1657 player) {
        return class_1703.method_17695(class_3914.method_17392(player.method_37908(), generatorPos), player, ModBlocks.GENERATOR);
    }

    /** Fuel slot: accepts fuel items only */
    private static class FuelSlot extends class_1735 {
        public FuelSlot(class_1263 container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        public boolean method_7680(class_1799 stack) {
            return GeneratorBlockEntity.isFuel(stack);
        }
    }

    /** Read-only connection info slot: shows which device is connected */
    private static class ConnectionSlot extends class_1735 {
        public ConnectionSlot(class_1263 container, int slot, int x, int y) {
            super(container, slot, x, y);
        }

        public boolean method_7680(class_1799 stack) {
            return false;
        }

        /**
         * Returns false for every player, and method_7680 rejects every stack, which keeps these
         * icons read-only.
         */
        public boolean method_7674(class_1657 playerEntity) {
            return false;
        }
    }
}
