package com.quavemex.block;

import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.energy.Connection;
import com.quavemex.energy.EnergyConnectionsData;
import com.quavemex.energy.EnergySystem;
import com.quavemex.item.WrenchItem;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2769;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * Modern Switch Block with Energy System Integration.
 *
 * A wall-mounted switch that sends an on/off state to the blocks connected to it in the energy
 * system.
 *
 * Block Properties
 *
 * - `SWITCH_ON` - The state of the switch (on/off)
 * - `FACING` - Horizontal direction the switch faces
 *
 * Interaction
 *
 * Right-click the switch to toggle it on/off; every connected target receives the new state. The
 * switch must be linked to a generator that is enabled and has energy (or the energy system must
 * grant infinite energy).
 *
 * Technical Details
 *
 * - Stores only block state (no block entity)
 * - All connection data stored in EnergyConnectionsData
 */
public class ModernSwitchBlock extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 SWITCH_ON = class_2746.method_11825("switch_on");

    public static final int MAX_SWITCH_CONNECTIONS = 10;

    // Outline shapes per facing
    private static final class_265 NORTH_SHAPE = method_9541(5, 3, 14, 11, 14, 16);
    /**
     * Units are sixteenths of a block. Each box is 6 wide, 11 tall and 2 deep, flush against the
     * face opposite FACING. For example, NORTH_SHAPE spans z 14 to 16.
     */
    private static final class_265 SOUTH_SHAPE = method_9541(5, 3, 0, 11, 14, 2);
    private static final class_265 WEST_SHAPE = method_9541(14, 3, 5, 16, 14, 11);
    private static final class_265 EAST_SHAPE = method_9541(0, 3, 5, 2, 14, 11);

    public ModernSwitchBlock(class_4970.class_2251 properties) {
        super(properties);
        // A new switch faces north and is off.
        this.method_9590(this.method_9564().method_11657(FACING, class_2350.field_11043)
                .method_11657(SWITCH_ON, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, SWITCH_ON);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The switch faces back toward the placing player. The clicked face is ignored, and
        // SWITCH_ON keeps its default of false.
        class_2350 facing = ctx.method_8042().method_10153();
        return this.method_9564().method_11657(FACING, facing);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        return switch (facing) {
            case field_11043 -> NORTH_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            case field_11039 -> WEST_SHAPE;
            case field_11034 -> EAST_SHAPE;
            // FACING only holds horizontal values, but a switch over class_2350 needs this branch
            // to be exhaustive.
            default -> NORTH_SHAPE;
        };
    }

    @Override
    protected class_1269 method_55766(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_3965 hit) {
        // The client only reports success. Every check and state change happens on the server.
        if (world.method_8608()) {
            return class_1269.method_29236(true);
        }

        // Let the wrench handle its own interaction
        if (player.method_6047().method_7909() instanceof WrenchItem) {
            // Returning PASS lets the held wrench handle the click itself.
            return class_1269.field_5811;
        }

        class_3218 serverLevel = (class_3218) world;

        // Check if energy system is enabled
        if (!EnergySystem.isEnabled(serverLevel)) {
            if (player instanceof class_3222 sp) {
                sp.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.energy.system_disabled")
                                .method_27692(class_124.field_1065));
            }
            // Each failed check messages the player and still consumes the click, so it is not
            // passed on.
            return class_1269.method_29236(false);
        }

        EnergyConnectionsData data = EnergyConnectionsData.get(serverLevel);

        // Check if this switch has a generator connection (required)
        Connection genConn = data.findGeneratorConnection(pos);
        if (genConn == null) {
            if (player instanceof class_3222 sp) {
                sp.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.energy.no_generator_link")
                                .method_27692(class_124.field_1061));
            }
            return class_1269.method_29236(false);
        }

        // The generator connection's source is the generator's position.
        GeneratorBlockEntity gen = getGenerator(serverLevel, genConn.sourcePos());

        // Check if generator is enabled and has power
        if (gen == null || !gen.isEnabled()) {
            if (player instanceof class_3222 sp) {
                sp.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.energy.no_energy")
                                .method_27692(class_124.field_1065));
            }
            return class_1269.method_29236(false);
        }

        // An energy value of zero or below blocks the toggle unless infinite energy is granted.
        // Toggling itself does not draw energy here.
        if (gen.getEnergy() <= 0 && !EnergySystem.hasInfiniteEnergy(serverLevel)) {
            if (player instanceof class_3222 sp) {
                sp.method_43496(
                        class_2561.method_43471("message.fabulous-furnished.energy.no_energy")
                                .method_27692(class_124.field_1065));
            }
            return class_1269.method_29236(false);
        }

        // Toggle the switch - the new state is sent to connected targets
        boolean newState = !state.method_11654(SWITCH_ON);
        // Flag 3 notifies neighbours and sends the change to clients. The block state changes
        // before any target is updated.
        world.method_8652(pos, state.method_11657(SWITCH_ON, newState), 3);

        // Play sound effect
        world.method_8396(
                null,
                pos,
                class_3417.field_14699,
                class_3419.field_15245,
                0.3f,
                newState ? 1.2f : 0.8f);

        // Send the new state to every target connected to this switch
        for (Connection conn : data.getConnectionsFromSource("modern_switch", pos)) {
            GeneratorBlockEntity.setTargetState(serverLevel, conn.targetPos(), newState);
        }

        return class_1269.method_29236(false);
    }

    // ==================== Helper Methods ====================

    private GeneratorBlockEntity getGenerator(class_3218 level, class_2338 genPos) {
        class_2586 be = level.method_8321(genPos);
        return be instanceof GeneratorBlockEntity gen ? gen : null;
    }

    // ===== Block Breaking Cleanup =====
    @Override
    public void method_9536(
            class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Cleanup runs only when the block is replaced by a different block. Toggling SWITCH_ON
        // keeps the same block, so its connections survive.
        if (!state.method_27852(newState.method_26204())) {
            if (!world.method_8608()) {
                EnergyConnectionsData data = EnergyConnectionsData.get((class_3218) world);

                // Turn off every target connected to this switch
                for (Connection conn : data.getConnectionsFromSource("modern_switch", pos)) {
                    // Targets are switched off before the connections are removed, because
                    // removeAllAt would leave nothing to iterate.
                    GeneratorBlockEntity.setTargetState((class_3218) world, conn.targetPos(), false);
                }

                // Remove all connections for this switch
                data.removeAllAt(pos);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }
}
