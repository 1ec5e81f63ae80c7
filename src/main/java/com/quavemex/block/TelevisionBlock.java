/*
 * A television block that switches on or off when used and, while on, keeps a CHANNEL property
 * that matches the weather at its position. Using it does nothing for a player holding a wrench in
 * the main hand or on the client. On the server, the switch happens at once if the energy system
 * is disabled; otherwise it needs an "outlet" connection whose generator connection ends at an
 * enabled GeneratorBlockEntity that has energy, or infinite energy must be on. A tick that
 * reschedules itself every 10 ticks corrects the channel as the weather changes, and the block's
 * arrival starts it. Removing the block clears its energy connections, and the modern flag selects
 * a second set of outline boxes.
 */
package com.quavemex.block;

import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.energy.Connection;
import com.quavemex.energy.EnergyConnectionsData;
import com.quavemex.energy.EnergySystem;
import com.quavemex.item.WrenchItem;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * Television. While powered it shows a channel matching the current weather
 * (clear, rain, thunder, snow). With the energy system enabled it can only be
 * toggled when wired to an "outlet" that is fed by an enabled generator with
 * energy. Comes in a rustic and a modern variant with different shapes.
 */
public class TelevisionBlock extends class_2248 {

    /**
     * Each constant gives its lowercase name as the property value. OFF is kept whenever POWERED
     * is false.
     */
    public enum Channel implements class_3542 {
        OFF("off"),
        CLEAR("clear"),
        RAIN("rain"),
        THUNDER("thunder"),
        SNOW("snow");

        private final String name;

        Channel(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return name;
        }
    }

    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    public static final class_2754<Channel> CHANNEL =
            class_2754.method_11850("channel", Channel.class);

    /**
     * Boxes are in sixteenths of a block. Rustic boxes stay inside the block but leave a 2-unit
     * gap on one side; RUSTIC_NS, for instance, leaves z 0 to 2 empty. Modern boxes are wider than
     * a block: MODERN_NS runs from x -7 to 23, 30 units, and rises to 19.
     */
    private static final class_265 RUSTIC_NS = class_2248.method_9541(0.0, 0.0, 2.0, 16.0, 12.0, 16.0);
    private static final class_265 RUSTIC_EW = class_2248.method_9541(0.0, 0.0, 0.0, 14.0, 12.0, 16.0);
    private static final class_265 MODERN_NS = class_2248.method_9541(-7.0, 0.0, 6.0, 23.0, 19.0, 14.0);
    private static final class_265 MODERN_EW = class_2248.method_9541(2.0, 0.0, -7.0, 10.0, 19.0, 23.0);
    private static final class_265 RUSTIC_S = class_2248.method_9541(0.0, 0.0, 0.0, 16.0, 12.0, 14.0);
    private static final class_265 RUSTIC_W = class_2248.method_9541(2.0, 0.0, 0.0, 16.0, 12.0, 16.0);
    private static final class_265 MODERN_S = class_2248.method_9541(-7.0, 0.0, 2.0, 23.0, 19.0, 10.0);
    private static final class_265 MODERN_W = class_2248.method_9541(6.0, 0.0, -7.0, 14.0, 19.0, 23.0);

    /**
     * Fixed at construction, this flag selects the modern or the rustic box set in the shape
     * lookup.
     */
    private final boolean modern;

    public TelevisionBlock(class_4970.class_2251 properties, boolean modern) {
        super(properties);
        this.modern = modern;
        // The default state faces north, switched off, on channel OFF.
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(POWERED, false)
                .method_11657(CHANNEL, Channel.OFF));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, POWERED, CHANNEL);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The block faces opposite the horizontal direction taken from the placement context, so
        // it turns toward the placing player. POWERED and CHANNEL keep their default values.
        return method_9564()
                .method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // A WrenchItem in the main hand skips switching entirely and gives a different result from
        // the normal path, on both client and server.
        if (player.method_6047().method_7909() instanceof WrenchItem) {
            return class_1269.field_5811;
        }
        // The client returns at once; all state changes happen on the server, which passes them
        // on.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }
        class_3218 serverLevel = (class_3218) level;
        // With the energy system disabled, switching is always allowed and the connection lookup
        // is skipped.
        boolean allowed = !EnergySystem.isEnabled(serverLevel);
        if (!allowed) {
            EnergyConnectionsData data = EnergyConnectionsData.get(serverLevel);
            // Only the first connection into this position whose source id is "outlet" is used;
            // any other outlet connections are ignored.
            Connection outlet = data.getConnectionsTo(pos).stream()
                    .filter(c -> c.sourceId().equals("outlet"))
                    .findFirst().orElse(null);
            // If there is no outlet, or no generator connection for the outlet's source position,
            // allowed stays false.
            Connection generator = outlet == null
                    ? null
                    : data.findGeneratorConnection(outlet.sourcePos());
            if (generator != null
                    && level.method_8321(generator.sourcePos()) instanceof GeneratorBlockEntity gen) {
                // The generator must be enabled, and it must have more than 0 energy unless
                // infinite energy is on. For example, an enabled generator with 0 energy refuses
                // the switch unless infinite energy is on.
                allowed = gen.isEnabled()
                        && (gen.getEnergy() > 0 || EnergySystem.hasInfiniteEnergy(serverLevel));
            }
        }
        if (allowed) {
            // Switching on picks the weather channel right away, so the screen does not wait for
            // the next scheduled tick to show it.
            boolean on = !state.method_11654(POWERED);
            state = state.method_11657(POWERED, on)
                    .method_11657(CHANNEL, on ? weatherChannel(serverLevel, pos) : Channel.OFF);
            // Flag 3 notifies neighbours and sends the change to clients.
            level.method_8652(pos, state, 3);
            // The sound is played with no excluded player at volume 0.45, with pitch 1.1 when
            // switching on and 0.9 when switching off.
            level.method_8396(null, pos, on ? class_3417.field_14699
                    : class_3417.field_15105, class_3419.field_15245, 0.45f, on ? 1.1f : 0.9f);
        }
        // The result is the same whether or not the switch happened, so a refused use looks like a
        // successful one.
        return class_1269.field_21466;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos,
                               class_5819 random) {
        // Re-check the weather channel every 10 ticks (~0.5 s) so weather changes show up.
        Channel expected = state.method_11654(POWERED) ? weatherChannel(level, pos) : Channel.OFF;
        // The state is written only when the channel differs, which avoids needless block updates
        // on most ticks.
        if (state.method_11654(CHANNEL) != expected) {
            level.method_8652(pos, state.method_11657(CHANNEL, expected), 3);
        }
        // The tick reschedules itself every time, so the loop runs for as long as this block is at
        // the position.
        level.method_39279(pos, this, 10);
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 level, class_2338 pos,
                               class_2680 oldState, boolean notify) {
        super.method_9615(state, level, pos, oldState, notify);
        if (!level.method_8608()) {
            // The loop is started only on the server, one tick after the block arrives.
            level.method_39279(pos, this, 1);
        }
    }

    private static Channel weatherChannel(class_3218 level, class_2338 pos) {
        // Thunder is checked first because thundering weather also counts as raining.
        if (level.method_8546()) {
            return Channel.THUNDER;
        }
        if (level.method_8419()) {
            class_1959 biome = level.method_23753(pos).comp_349();
            // The biome's precipitation at this exact position decides the channel. Snow gives
            // SNOW, and any other result, including no precipitation, gives RAIN.
            return biome.method_48162(pos) == class_1959.class_1963.field_9383
                    ? Channel.SNOW : Channel.RAIN;
        }
        return Channel.CLEAR;
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos,
                               class_2680 newState, boolean movedByPiston) {
        // Connections are cleared only when the block is replaced by a different block, and only
        // on the server. Switching changes only POWERED and CHANNEL, so it never clears them.
        if (!state.method_27852(newState.method_26204()) && !level.method_8608()) {
            EnergyConnectionsData.get((class_3218) level).removeAllAt(pos);
        }
        super.method_9536(state, level, pos, newState, movedByPiston);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
                                    class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        // North selects the NS box and south the S box, while east selects the EW box and west the
        // W box. For example, a rustic TV facing south uses RUSTIC_S, which leaves z 14 to 16
        // empty.
        boolean eastWest = facing.method_10166() == class_2350.class_2351.field_11048;
        if (modern) {
            return eastWest ? (facing == class_2350.field_11034 ? MODERN_EW : MODERN_W)
                    : (facing == class_2350.field_11043 ? MODERN_NS : MODERN_S);
        }
        return eastWest ? (facing == class_2350.field_11034 ? RUSTIC_EW : RUSTIC_W)
                : (facing == class_2350.field_11043 ? RUSTIC_NS : RUSTIC_S);
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        // Rotation only turns FACING; POWERED and CHANNEL are kept.
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // The mirror is turned into a rotation for the current facing and applied through the
        // state's rotate path.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }
}
