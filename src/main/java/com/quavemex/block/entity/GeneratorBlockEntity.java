/*
 * Runs a fuel-burning power source that feeds a network of switches and outlets. serverTick does
 * its work on every tenth call: it refuels from the single fuel slot, copies the stored connection
 * list into eight display slots, and drains one energy unit per connection. It then sets the
 * block's ACTIVE property and switches downstream devices off when power drops. GeneratorMenu
 * reads energy, the enabled flag, the infinite flag and the connection count through dataAccess,
 * and works on the same fuel and connection containers this entity owns. A nether star in the fuel
 * slot, or the level-wide infinite-energy setting, holds energy at MAX_ENERGY.
 */
package com.quavemex.block.entity;

import com.quavemex.block.CeilingFanBlock;
import com.quavemex.block.GeneratorBlock;
import com.quavemex.block.ModBlockEntities;
import com.quavemex.block.TelevisionBlock;
import com.quavemex.block.WoodenLampBlock;
import com.quavemex.energy.Connection;
import com.quavemex.energy.EnergyConnectionsData;
import com.quavemex.energy.EnergySystem;
import com.quavemex.energy.EnergyTargets;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1264;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

public class GeneratorBlockEntity extends class_2586 implements class_3908 {
    /**
     * Equals three coal or charcoal burns (3 × 6800); lava buckets and coal blocks are worth
     * exactly this much, so they can only be burned from 0.
     */
    public static final int MAX_ENERGY = 20400;
    public static final int MAX_CONNECTIONS = 8;
    /**
     * shouldExplode turns true once addFailedAttempt has been called this many times without a
     * reset.
     */
    private static final int MAX_FAILED_ATTEMPTS = 5;
    /**
     * Half a coal's worth (6800 / 2); the low-energy warning fires once energy falls to this level
     * or below.
     */
    private static final int LOW_ENERGY_THRESHOLD = 3400;

    // 燃料物品及其对应的能量值
    private static final Map<String, Integer> FUEL_VALUES = new HashMap<>();
    static {
        // Keys are item registry ids as strings, because tryConsumeFuel and isFuel look the held
        // item up by its id; the nether star has no entry because serverTick handles it
        // separately.
        FUEL_VALUES.put("minecraft:coal", 6800);
        FUEL_VALUES.put("minecraft:charcoal", 6800);
        FUEL_VALUES.put("minecraft:lava_bucket", MAX_ENERGY);
        FUEL_VALUES.put("minecraft:coal_block", MAX_ENERGY);
        FUEL_VALUES.put("minecraft:blaze_rod", 13600);
        FUEL_VALUES.put("minecraft:blaze_powder", 6800);
    }

    /**
     * The change hook forwards to the entity's own method_5431, so edits made through the menu are
     * also recorded on the entity.
     */
    private final class_1277 fuelContainer = new class_1277(1) {
        public void method_5431() {
            super.method_5431();
            GeneratorBlockEntity.this.method_5431();
        }
    };
    /**
     * Display-only copy of up to eight connections, rebuilt from EnergyConnectionsData on every
     * working tick and never saved.
     */
    private final class_1277 connContainer = new class_1277(MAX_CONNECTIONS);
    private int energy = 0;
    private boolean enabled = false;
    private boolean infinite = false;
    private int failedAttempts = 0;
    private UUID ownerUuid = null;
    private boolean notifiedLowEnergy = false;

    /**
     * Not saved, so the every-tenth-call phase restarts after a reload.
     */
    private int tickCounter = 0;
    private int cachedConnCount = 0; // 缓存连接数量，避免每tick查询数据状态
    private boolean wasActive = false; // 跟踪上一 tick 的活跃状态，用于检测从开到关的转换

    /**
     * Reads report the level-wide infinite setting as full energy, enabled and infinite, matching
     * what serverTick enforces; writes store the raw value without that override.
     */
    private final class_3913 dataAccess = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> hasGlobalInfiniteEnergy() ? MAX_ENERGY : energy;
                case 1 -> hasGlobalInfiniteEnergy() || enabled ? 1 : 0;
                case 2 -> hasGlobalInfiniteEnergy() || infinite ? 1 : 0;
                case 3 -> cachedConnCount; // 使用缓存值：连接数量
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> energy = value;
                case 1 -> enabled = value != 0;
                case 2 -> infinite = value != 0;
                case 3 -> cachedConnCount = value; // 同步缓存值
            }
        }

        @Override
        public int method_17389() {
            // Must match the four-value array GeneratorMenu's position-only constructor creates.
            return 4;
        }
    };

    public GeneratorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.GENERATOR_BE, pos, state);
    }

    public void serverTick(class_3218 level, class_2338 pos, class_2680 state) {
        tickCounter++;
        // The drain and refuel rates below apply per ten calls, not per call.
        if (tickCounter % 10 != 0) return;

        if (!EnergySystem.isEnabled(level)) {
            // Energy system disabled: turn off ACTIVE state and skip power propagation
            if (state.method_11654(GeneratorBlock.ACTIVE)) {
                level.method_8652(pos, state.method_11657(GeneratorBlock.ACTIVE, false), 3);
            }
            // Clearing wasActive means no active-to-off transition is seen later, so this path
            // does not switch connected targets off.
            wasActive = false;
            return;
        }

            // Global infinite energy override
            if (EnergySystem.hasInfiniteEnergy(level)) {
                // Set before the fuel step, so tryConsumeFuel sees energy above MAX_ENERGY - 3400
                // and burns nothing while the override holds.
                energy = MAX_ENERGY;
                enabled = true;
            }

            class_1799 fuelStack = fuelContainer.method_5438(0);
            // A nether star is never consumed; while it stays in the slot, energy is refilled to
            // MAX_ENERGY on each run.
            boolean isNetherStar = fuelStack.method_31574(class_1802.field_8137);
            if (isNetherStar) {
                infinite = true;
                energy = MAX_ENERGY;
                enabled = true;
            } else {
                // Removing the star ends infinite mode with an empty, disabled generator rather
                // than keeping the stored energy.
                if (infinite) {
                    infinite = false;
                    energy = 0;
                    enabled = false;
                }
                tryConsumeFuel();
            }

            var data = EnergyConnectionsData.get(level);
            var conns = data.getConnectionsFromSource("generator", pos);
            // Holds the full list size, which can exceed the eight display slots; only the first
            // MAX_CONNECTIONS entries get icons.
            cachedConnCount = conns.size(); // 更新缓存

            // Update connection slot display
            for (int i = 0; i < MAX_CONNECTIONS; i++) {
                if (i < conns.size()) {
                    var c = conns.get(i);
                    class_1799 icon = getBlockItem(c.targetId());
                    // Target ids other than modern_switch and outlet give an empty icon, so their
                    // slot shows nothing while the connection still counts.
                    if (!icon.method_7960()) {
                        // Encode target coordinates in the icon's custom data
                        class_2487 nbt = new class_2487();
                        nbt.method_10569("ff_cx", c.targetPos().method_10263());
                        nbt.method_10569("ff_cy", c.targetPos().method_10264());
                        nbt.method_10569("ff_cz", c.targetPos().method_10260());
                        icon.method_57379(class_9334.field_49628,
                                class_9279.method_57456(nbt));
                    }
                    connContainer.method_5447(i, icon);
                } else {
                    // Slots past the end of the list are cleared, so a removed connection drops
                    // out of the display.
                    connContainer.method_5447(i, class_1799.field_8037);
                }
            }

        if (enabled && energy > 0 && !infinite && !EnergySystem.hasInfiniteEnergy(level)) {
            // Consume energy proportional to connected devices
            int consumption = conns.size(); // 每个连接消耗1点能量
            // With 4 connections a full 20400 lasts 5100 runs, about 51000 ticks; with none,
            // energy never drops. Reaching 0 also disables the generator, so refuelling alone does
            // not restart it until toggleEnabled is called.
            energy = Math.max(0, energy - consumption);
            if (energy == 0) {
                enabled = false;
            }
        }

        // The infinite modes count as active even at 0 energy.
        boolean shouldBeActive = enabled && (energy > 0 || infinite || EnergySystem.hasInfiniteEnergy(level));

        // Detect active→inactive transition and propagate off to switches/outlets
        if (wasActive && !shouldBeActive) {
            // Runs only on the falling edge, because wasActive is updated right after this block.
            for (var conn : conns) {
                propagateOff(level, data, conn);
            }
        }
        wasActive = shouldBeActive;

        // The state is written only when ACTIVE actually differs.
        if (state.method_11654(GeneratorBlock.ACTIVE) != shouldBeActive) {
            level.method_8652(pos, state.method_11657(GeneratorBlock.ACTIVE, shouldBeActive), 3);
        }

            // Low energy notification
            if (!infinite && energy <= LOW_ENERGY_THRESHOLD && energy > 0 && !notifiedLowEnergy) {
                // The flag latches the warning so it is sent once per drop; it clears only when
                // energy climbs above 3400 again, for example when a coal burn takes it from 2000
                // to 8800.
                notifyLowEnergy(level, pos);
                notifiedLowEnergy = true;
            }
            if (energy > LOW_ENERGY_THRESHOLD) {
                notifiedLowEnergy = false;
            }

            // Called on every tenth tick whether or not anything changed.
            method_5431();
    }

    /**
     * Burns at most one item per call, and only when its whole value fits: at 13600 a coal (6800)
     * fills exactly to 20400, while at 13601 it waits. Lava buckets and coal blocks need energy at
     * exactly 0, and blaze rods need 6800 or less.
     */
    private void tryConsumeFuel() {
        if (energy > MAX_ENERGY - 3400) return; // 能量接近满时不消耗燃料

        class_1799 fuelStack = fuelContainer.method_5438(0);
        if (fuelStack.method_7960()) return;

        String itemId = class_7923.field_41178
                .method_10221(fuelStack.method_7909()).toString();
        Integer fuelValue = FUEL_VALUES.get(itemId);
        if (fuelValue == null) return;

        if (energy > MAX_ENERGY - fuelValue) return; // 容纳不下这么多燃料值

        energy = Math.min(MAX_ENERGY, energy + fuelValue);
        // A lava bucket is replaced with a new field_8550 stack instead of being shrunk.
        if (itemId.equals("minecraft:lava_bucket")) {
            fuelContainer.method_5447(0, new class_1799(class_1802.field_8550));
        } else {
            fuelStack.method_7934(1);
            if (fuelStack.method_7960()) {
                fuelContainer.method_5447(0, class_1799.field_8037);
            }
        }
    }

    /**
     * For a switch or outlet, each target registered under it is set off, while the switch or
     * outlet's own block state is left as is; other target ids do nothing.
     */
    private void propagateOff(class_3218 level, EnergyConnectionsData data, Connection conn) {
        class_2338 targetPos = conn.targetPos();
        if (conn.targetId().equals("modern_switch")) {
            for (var sc : data.getConnectionsFromSource("modern_switch", targetPos)) {
                setTargetState(level, sc.targetPos(), false);
            }
        } else if (conn.targetId().equals("outlet")) {
            for (var oc : data.getConnectionsFromSource("outlet", targetPos)) {
                setTargetState(level, oc.targetPos(), false);
            }
        }
    }

    /** 根据供电状态设置目标方块的开关状态 */
    public static void setTargetState(class_3218 level, class_2338 targetPos, boolean on) {
        class_2680 state = level.method_8320(targetPos);
        var block = state.method_26204();
        // Blocks that EnergyTargets reports as neither a switch target nor an outlet target are
        // left untouched; the on flag lets the same method power targets up or down.
        if (EnergyTargets.isSwitchTarget(block) || EnergyTargets.isOutletTarget(block)) {
            // Each property is set only if the state has it. A wooden lamp sets its whole stack,
            // as clicking it does.
            class_2680 newState = state;
            // 吸顶扇状态
            if (state.method_28498(CeilingFanBlock.SPINNING))
                newState = newState.method_11657(CeilingFanBlock.SPINNING, on);
            // 木灯 / 灯光状态
            if (block instanceof WoodenLampBlock lamp)
                lamp.toggleLampChain(level, targetPos, on);
            else if (state.method_28498(CeilingFanBlock.LIT))
                newState = newState.method_11657(CeilingFanBlock.LIT, on);
            // 电视状态
            if (state.method_28498(TelevisionBlock.POWERED)) {
                newState = newState.method_11657(TelevisionBlock.POWERED, on);
                // Turning off also forces CHANNEL to OFF; turning on leaves CHANNEL as it was.
                if (!on) newState = newState.method_11657(TelevisionBlock.CHANNEL, TelevisionBlock.Channel.OFF);
                // This call is made whenever the state has POWERED, even when nothing changed.
                level.method_39279(targetPos, block, 1);
            }
            // Reference comparison: the write is skipped when no property branch replaced
            // newState, as for a wooden lamp, whose chain toggleLampChain already handled.
            if (newState != state)
                level.method_8652(targetPos, newState, 3);
        }
    }

    private void notifyLowEnergy(class_3218 level, class_2338 pos) {
        for (class_3222 player : level.method_18456()) {
            // Only players whose distance measure to the generator is under 32 * 32 (1024) get the
            // message, which carries the current energy and the generator's coordinates.
            if (player.method_24515().method_10262(pos) < 32 * 32) {
                player.method_43496(class_2561.method_43469("message.fabulous-furnished.energy.low_energy",
                        energy, pos.method_10263(), pos.method_10264(), pos.method_10260())
                        .method_27692(class_124.field_1065));
            }
        }
    }

    public void toggleEnabled(boolean hasAvailableEnergy) {
        // Under the level-wide infinite setting the toggle is ignored, since serverTick forces
        // enabled back to true anyway; the caller decides availability, for example with
        // hasAvailableEnergy.
        if (hasAvailableEnergy && !hasGlobalInfiniteEnergy()) {
            enabled = !enabled;
            method_5431();
        }
    }

    /** Disconnect a specific target */
    public void disconnectAt(class_3218 level, class_2338 targetPos) {
        var data = EnergyConnectionsData.get(level);
        // Propagate off from the disconnected outlet/switch (its stored connection carries its id)
        for (var conn : data.getConnectionsFromSource("generator", field_11867)) {
            if (conn.targetPos().equals(targetPos)) propagateOff(level, data, conn);
        }
        data.removeConnectionAt(field_11867, targetPos);
    }

    /**
     * Returns the new count so the caller can compare it with the limit without a second call.
     */
    public int addFailedAttempt() {
        failedAttempts++;
        method_5431();
        return failedAttempts;
    }

    public void resetFailedAttempts() {
        failedAttempts = 0;
        method_5431();
    }

    public boolean shouldExplode() {
        return failedAttempts >= MAX_FAILED_ATTEMPTS;
    }

    public void explode(class_3218 level, class_2338 pos) {
        // The explosion is centred on the block with power 4.0, after which method_8650 is called
        // on pos.
        level.method_8437(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, 4.0f, class_1937.class_7867.field_40889);
        level.method_8650(pos, false);
    }

    public void dropFuel(class_1937 level, class_2338 pos) {
        class_1277 dropItems = fuelContainer;
        // Scatters the fuel slot's contents at pos.
        class_1264.method_5451(level, pos, dropItems);
    }

    public int getEnergy() { return energy; }
    public boolean isEnabled() { return enabled; }
    public boolean isInfinite() { return infinite; }

    public boolean hasAvailableEnergy(class_3218 level) { return energy > 0 || infinite || EnergySystem.hasInfiniteEnergy(level); }
    /**
     * False when the level is null or is not a class_3218.
     */
    private boolean hasGlobalInfiniteEnergy() { return field_11863 instanceof class_3218 sl && EnergySystem.hasInfiniteEnergy(sl); }
    public int getFailedAttempts() { return failedAttempts; }
    public class_1277 getFuelContainer() { return fuelContainer; }
    public class_1277 getConnContainer() { return connContainer; }

    /**
     * Maps connection target ids to the mod's block items for the display slots; an unknown id, or
     * an id missing from the registry, gives the empty stack.
     */
    private static class_1799 getBlockItem(String targetId) {
        String blockId = switch (targetId) {
            case "modern_switch" -> "fabulous-furnished:modern_switch";
            case "outlet" -> "fabulous-furnished:outlet";
            default -> null;
        };
        if (blockId == null) return class_1799.field_8037;
        return class_7923.field_41178.method_17966(class_2960.method_60654(blockId))
                .map(item -> new class_1799(item, 1)).orElse(class_1799.field_8037);
    }

    public class_3913 getDataAccess() { return dataAccess; }

    /**
     * Used by the menu's fuel slot and by shift-click; it accepts the nether star even though
     * FUEL_VALUES has no entry for it.
     */
    public static boolean isFuel(class_1799 stack) {
        if (stack.method_7960()) return false;
        if (stack.method_31574(class_1802.field_8137)) return true;
        String id = class_7923.field_41178.method_10221(stack.method_7909()).toString();
        return FUEL_VALUES.containsKey(id);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569("Energy", energy);
        nbt.method_10556("Enabled", enabled);
        nbt.method_10556("Infinite", infinite);
        nbt.method_10569("FailedAttempts", failedAttempts);
        nbt.method_10556("NotifiedLow", notifiedLowEnergy);
        nbt.method_10556("WasActive", wasActive);
        if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
        if (!fuelContainer.method_5438(0).method_7960()) {
            nbt.method_10566("Fuel", fuelContainer.method_5438(0).method_57358(registryLookup));
        }
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        energy = nbt.method_10550("Energy");
        enabled = nbt.method_10577("Enabled");
        infinite = nbt.method_10577("Infinite");
        failedAttempts = nbt.method_10550("FailedAttempts");
        notifiedLowEnergy = nbt.method_10577("NotifiedLow");
        wasActive = nbt.method_10577("WasActive");
        if (nbt.method_10545("Owner")) ownerUuid = nbt.method_25926("Owner");
        if (nbt.method_10545("Fuel")) {
            fuelContainer.method_5447(0, class_1799.method_57360(registryLookup, nbt.method_10562("Fuel")).orElse(class_1799.field_8037));
        }
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.fabulous_furnished.generator");
    }

    public class_2338 getGeneratorPos() { return field_11867; }

    @Nullable
    @Override
    public class_1703 method_17357(int containerId, class_1661 playerInventory, class_1657 player) {
        return new GeneratorMenu(containerId, playerInventory,
                fuelContainer,
                connContainer,
                dataAccess, field_11867);
    }
}
