/*
 * Defines a facing block with an on/off flag that owns a GeneratorBlockEntity and passes most of
 * its behaviour to it. A ticker lambda forwards each tick to serverTick, a use opens the entity's
 * menu through Services.PLATFORM, and removal asks the entity to drop its fuel. FACING is set at
 * placement, while ACTIVE is only read here, to decide whether method_9496 spawns particles. Use
 * and removal also consult EnergySystem and EnergyConnectionsData, so the stored connections for a
 * position are cleared when this block is replaced by a different block.
 */
package com.quavemex.block;

import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.energy.EnergyConnectionsData;
import com.quavemex.energy.EnergySystem;
import com.quavemex.platform.Services;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class GeneratorBlock extends class_2248 implements class_2343 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public GeneratorBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state faces field_11043 and starts with ACTIVE false.
        this.method_9590(this.method_9564()
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(ACTIVE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, ACTIVE);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        // Only FACING is set from the context, taken as method_10153 of its method_8042 direction,
        // so ACTIVE keeps its default false on placement.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
            class_1657 player, class_3965 hit) {
        // Both conditions must hold. The cast to class_3218 below is reached only where
        // method_8608 is false.
        if (!level.method_8608() && player instanceof class_3222 serverPlayer) {
            if (level.method_8321(pos) instanceof GeneratorBlockEntity generator) {
                // The energy check comes before the menu opens, so with the system disabled the
                // player gets only the message and no menu.
                if (!EnergySystem.isEnabled((class_3218) level)) {
                    serverPlayer.method_43496(class_2561.method_43471("message.fabulous-furnished.energy.system_disabled"));
                    return class_1269.method_29236(false);
                }

                Services.PLATFORM.openMenuWithBlockPos(serverPlayer, generator, pos);
            }
        }

        // Both sides reach this line, including when no GeneratorBlockEntity is at pos. The flag
        // passed is method_8608 itself.
        return class_1269.method_29236(level.method_8608());
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new GeneratorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 level, class_2680 state, class_2591<T> type) {
        // Where method_8608 is true no ticker is returned, so serverTick runs only on the other
        // side.
        if (level.method_8608()) return null;

        return (lvl, pos, st, be) -> {
            // The ticker is shared by any block entity type, so the instanceof check skips
            // entities that are not generators.
            if (be instanceof GeneratorBlockEntity generator) {
                generator.serverTick((class_3218) lvl, pos, st);
            }
        };
    }

    public void method_9496(class_2680 state, class_1937 level, class_2338 pos, class_5819 random) {
        if (state.method_11654(ACTIVE)) {
            class_2350 facing = state.method_11654(FACING);
            double x = pos.method_10263() + 0.5;
            double y = pos.method_10264() + 0.5;
            double z = pos.method_10260() + 0.5;
            double offset = 0.52;

            // rx lies in [-0.3, 0.3), which spreads the particle sideways along the face.
            double rx = random.method_43058() * 0.6 - 0.3;

            // Each case puts the particle 0.52 from the centre on the face FACING names, 0.02
            // beyond the face itself. Example: pos (10,64,20) facing field_11043 gives (10.5+rx,
            // 64.5, 19.98) rising at 0.02. Vertical facings hit default and spawn nothing.
            switch (facing) {
                case field_11043 -> level.method_8406(class_2398.field_11251, x + rx, y, z - offset, 0.0, 0.02, 0.0);
                case field_11035 -> level.method_8406(class_2398.field_11251, x + rx, y, z + offset, 0.0, 0.02, 0.0);
                case field_11039 -> level.method_8406(class_2398.field_11251, x - offset, y, z + rx, 0.0, 0.02, 0.0);
                case field_11034 -> level.method_8406(class_2398.field_11251, x + offset, y, z + rx, 0.0, 0.02, 0.0);
                default -> { }
            }
        }
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos, class_2680 newState, boolean movedByPiston) {
        // Changes that keep the same block, such as toggling ACTIVE, skip both fuel drop and
        // connection cleanup.
        if (!state.method_27852(newState.method_26204())) {
            if (!level.method_8608()) {
                if (level.method_8321(pos) instanceof GeneratorBlockEntity generator) {
                    generator.dropFuel(level, pos);
                }

                // The generator's own connections are removed even when no GeneratorBlockEntity
                // was found at pos.
                EnergyConnectionsData data = EnergyConnectionsData.get((class_3218) level);
                data.removeAllAt(pos);
            }
            super.method_9536(state, level, pos, newState, movedByPiston);
        }
    }
}
