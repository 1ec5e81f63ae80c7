/*
 * Scatters maple leaf piles on the ground under autumn leaf canopies in a 16 by 16 area starting
 * at the feature origin. Each column is picked with a fixed chance. A picked column is scanned
 * downward from above the surface height, and the colour of the lowest autumn leaves passed
 * decides which pile block lands on the first solid block below. The pile gets one to three layers
 * and is placed only where the spot is free and the pile can survive.
 */
package com.quavemex.worldgen;

import com.quavemex.block.ModBlocks;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3481;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

public final class MapleCanopyLeafPileFeature extends class_3031<class_3111> {
    /**
     * Starts the scan this far above the surface height so that leaves at or above that height are
     * still reached.
     */
    private static final int CANOPY_HEADROOM = 32;
    /**
     * Caps one column scan at 96 blocks, however deep the world goes.
     */
    private static final int MAX_GROUND_SCAN = 96;
    private static final int PILE_CHANCE_NUMERATOR = 7;
    private static final int PILE_CHANCE_DENOMINATOR = 50;

    public MapleCanopyLeafPileFeature() {
        super(class_3111.field_24893);
    }

    @Override
    public boolean method_13151(class_5821<class_3111> context) {
        class_5281 level = context.method_33652();
        class_5819 random = context.method_33654();
        class_2338 origin = context.method_33655();
        class_2338.class_2339 cursor = new class_2338.class_2339();
        boolean placedAny = false;

        for (int offsetX = 0; offsetX < 16; offsetX++) {
            for (int offsetZ = 0; offsetZ < 16; offsetZ++) {
                // nextInt(50) below 7 gives each of the 256 columns a 7 in 50 (14%) chance, so
                // about 36 columns per call go on to the ground scan.
                if (random.method_43048(PILE_CHANCE_DENOMINATOR) >= PILE_CHANCE_NUMERATOR) {
                    continue;
                }

                int x = origin.method_10263() + offsetX;
                int z = origin.method_10260() + offsetZ;
                // Scan start is the surface height plus 32, never above the world's highest block;
                // for example, a surface of 70 gives 102.
                int scanTop = Math.min(level.method_31600() - 1, level.method_8624(class_2902.class_2903.field_13194, x, z) + CANOPY_HEADROOM);
                PileTarget pileTarget = findGroundBelowMapleCanopy(level, cursor, x, z, scanTop);
                if (pileTarget == null) {
                    continue;
                }

                // 68% one layer, 24% two layers, 8% three layers
                int layersRoll = random.method_43048(100);
                int layers = layersRoll < 68 ? 1 : layersRoll < 92 ? 2 : 3;
                class_2680 pileState = pileTarget.pile().method_9564().method_11657(class_2488.field_11518, layers);
                class_2680 targetState = level.method_8320(pileTarget.pos());
                // The target must be air or replaceable, and the pile must be able to survive
                // there, or the column is skipped. Flag 3 notifies neighbours and sends the change
                // to clients.
                if ((targetState.method_26215() || targetState.method_45474()) && pileState.method_26184(level, pileTarget.pos())) {
                    level.method_8652(pileTarget.pos(), pileState, 3);
                    placedAny = true;
                }
            }
        }

        // True once at least one pile was placed.
        return placedAny;
    }

    // Scans downwards; once maple leaves were passed, the first solid non-leaf, non-log block is the ground.
    private static PileTarget findGroundBelowMapleCanopy(class_5281 level, class_2338.class_2339 cursor, int x, int z, int canopyTop) {
        class_2248 pile = null;
        int scanned = 0;
        // Stops at the world's bottom or after MAX_GROUND_SCAN blocks, whichever comes first; both
        // end in null.
        for (int y = canopyTop; y >= level.method_31607() && scanned < MAX_GROUND_SCAN; y--, scanned++) {
            cursor.method_10103(x, y, z);
            class_2680 state = level.method_8320(cursor);
            if (state.method_27852(ModBlocks.RED_AUTUMN_LEAVES)) {
                pile = ModBlocks.RED_MAPLE_LEAVES_PILE;
            } else if (state.method_27852(ModBlocks.ORANGE_AUTUMN_LEAVES)) {
                pile = ModBlocks.ORANGE_MAPLE_LEAVES_PILE;
            } else if (state.method_27852(ModBlocks.YELLOW_AUTUMN_LEAVES)) {
                pile = ModBlocks.YELLOW_MAPLE_LEAVES_PILE;
            } else if (pile != null && !state.method_26215() && !state.method_26164(class_3481.field_15503) && !state.method_26164(class_3481.field_15475) && !state.method_45474()) {
                // The pile goes one block above the ground block.
                return new PileTarget(cursor.method_10084(), pile);
            }
        }
        return null;
    }

    /**
     * Pairs the position for the pile with the pile block picked from the leaf colour.
     */
    private record PileTarget(class_2338 pos, class_2248 pile) {
    }
}
