/*
 * Ceiling light block with a facing direction and one LIT flag, toggled by the player on the
 * server. A WrenchItem in hand toggles nothing. With EnergySystem disabled, each use flips LIT
 * with a fixed-pitch sound. With it enabled, the light needs a generator connection from
 * EnergyConnectionsData, and any GeneratorBlockEntity at its source must be enabled and either
 * have energy above 0 or be in a level with infinite energy. Replacing the block with another one
 * clears the energy connections stored at its position.
 */
package com.quavemex.block;

import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.energy.Connection;
import com.quavemex.energy.EnergyConnectionsData;
import com.quavemex.energy.EnergySystem;
import com.quavemex.item.WrenchItem;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class CeilingLightBlock extends class_2383 {
    /**
     * Built from the one-argument constructor and returned by both method_53969 and getCodec.
     */
    public static final MapCodec<CeilingLightBlock> CODEC = method_54094(CeilingLightBlock::new);

    @Override
    public MapCodec<CeilingLightBlock> method_53969() {
        return CODEC;
    }

    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * The same property object as CeilingFanBlock.LIT, so both blocks share one LIT definition.
     */
    public static final class_2746 LIT = CeilingFanBlock.LIT;

    /**
     * An 8×8 plate, 3 sixteenths thick, at the top of the block space.
     */
    private static final class_265 SHAPE = class_2248.method_9541(4, 13, 4, 12, 16, 12);

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public CeilingLightBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(LIT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, LIT);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Only FACING is set; LIT stays false from the default state.
        return this.method_9564()
                .method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        if (world.method_8608()) {
            return class_1269.method_29236(true);
        }

        // Checked before the energy logic, so a wrench never toggles the light.
        if (player.method_6047().method_7909() instanceof WrenchItem) {
            return class_1269.field_5811;
        }

        class_3218 serverLevel = (class_3218) world;
        // With the energy system off, LIT flips freely and the sound pitch is always 1.0.
        if (!EnergySystem.isEnabled(serverLevel)) {
            boolean newLit = !state.method_11654(LIT);
            world.method_8652(pos, state.method_11657(LIT, newLit), 3);
            world.method_8396(null, pos, class_3417.field_14699, class_3419.field_15245, 0.3F, 1.0F);
            return class_1269.method_29236(false);
        }

        EnergyConnectionsData data = EnergyConnectionsData.get(serverLevel);
        Connection genConn = data.findGeneratorConnection(pos);

        // No generator connection means no toggle and no sound.
        if (genConn == null) {
            return class_1269.method_29236(false);
        }

        // When the source position holds no GeneratorBlockEntity, the power checks are skipped and
        // the light still toggles.
        if (world.method_8321(genConn.sourcePos()) instanceof GeneratorBlockEntity gen) {
            // Energy 0 with infinite energy on still allows the toggle; a switched-off generator
            // refuses in every case.
            if (!gen.isEnabled() || (gen.getEnergy() <= 0 && !EnergySystem.hasInfiniteEnergy(serverLevel))) {
                return class_1269.method_29236(false);
            }
        }

        boolean newLit = !state.method_11654(LIT);
        world.method_8652(pos, state.method_11657(LIT, newLit), 3);
        // Pitch 1.2 when switching on, 0.8 when switching off.
        world.method_8396(null, pos, class_3417.field_14699, class_3419.field_15245, 0.3F,
                newLit ? 1.2F : 0.8F);
        return class_1269.method_29236(false);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState,
                            boolean moved) {
        // Connection cleanup and the super call happen only when the block is replaced by a
        // different one.
        if (!state.method_27852(newState.method_26204())) {
            if (!world.method_8608()) {
                EnergyConnectionsData data = EnergyConnectionsData.get((class_3218) world);
                data.removeAllAt(pos);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }
}
