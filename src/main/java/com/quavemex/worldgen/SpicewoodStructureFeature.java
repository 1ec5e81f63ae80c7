/*
 * Places a spicewood tree from a structure template named in the feature configuration after a
 * chain of site checks. The origin must sit on fluid-free dirt. Then the template's size is used
 * to check trunk clearance, an even footprint and nearby spicewood wood, and any failing check
 * ends the call without placing anything. The template is placed with a random rotation around its
 * horizontal centre. Templates taller than MAX_ROOT_EXTENSION then get wood columns under their
 * base and ground patches around them.
 */
package com.quavemex.worldgen;

import com.quavemex.block.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2382;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2680;
import net.minecraft.class_3031;
import net.minecraft.class_3481;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_5821;

public final class SpicewoodStructureFeature extends class_3031<SpicewoodStructureConfiguration> {
    /**
     * Templates taller than this count as large trees and get the footprint check, roots and
     * patches. The same value caps the clearance scan and is the deepest a root column can grow.
     */
    private static final int MAX_ROOT_EXTENSION = 10;

    public SpicewoodStructureFeature() {
        super(SpicewoodStructureConfiguration.CODEC);
    }

    @Override
    public boolean method_13151(class_5821<SpicewoodStructureConfiguration> context) {
        class_5281 level = context.method_33652();
        class_2338 origin = context.method_33655();
        if (!hasSuitableGround(level, origin)) {
            return false;
        }

        // Loads the template by the configured identifier through the server's structure template
        // manager.
        class_3499 template = level.method_8410().method_8503().method_27727().method_15091(context.method_33656().structure());
        class_2382 size = template.method_15160();
        // A template with any zero dimension is rejected; the || chain stops at the first failing
        // check, so later scans are skipped.
        if (size.method_10263() < 1 || size.method_10264() < 1 || size.method_10260() < 1 || !hasTrunkClearance(level, origin, size) || !hasStableFootprint(level, origin, size) || isTooCloseToAnotherRedwood(level, origin, size)) {
            return false;
        }

        class_5819 random = context.method_33654();
        // Each rotation value is equally likely.
        class_2470 rotation = class_2470.values()[random.method_43048(class_2470.values().length)];
        // The pivot is the template's horizontal centre; for example, size 9 by 20 by 7 gives (4,
        // 0, 3). Subtracting it from the origin puts that centre on the origin, and rotating
        // around the same pivot keeps it there.
        class_2338 pivot = new class_2338(size.method_10263() / 2, 0, size.method_10260() / 2);
        class_2338 placementOrigin = origin.method_10059(pivot);
        // No mirroring, the chosen rotation around the pivot, and the template's entities are
        // ignored.
        class_3492 settings = new class_3492()
                .method_15125(class_2415.field_11302)
                .method_15123(rotation)
                .method_15119(pivot)
                .method_15133(true);

        // Flag 2 sends block changes to clients without neighbour updates.
        boolean placed = template.method_15172(level, placementOrigin, placementOrigin, settings, random, 2);
        if (placed && size.method_10264() > MAX_ROOT_EXTENSION) {
            // Half the wider horizontal side; for example, 13 by 9 gives 6.
            int radius = Math.max(size.method_10263(), size.method_10260()) / 2;
            extendRootsToGround(level, origin, radius);
            decorateGroundWithPatches(level, origin, radius, random);
        }
        return placed;
    }

    private static boolean hasSuitableGround(class_5281 level, class_2338 origin) {
        // Requires no fluid at the origin and a dirt-tagged, fluid-free block directly below it.
        class_2680 ground = level.method_8320(origin.method_10074());
        return level.method_8316(origin).method_15769()
                && ground.method_26227().method_15769()
                && ground.method_26164(class_3481.field_29822);
    }

    private static boolean hasTrunkClearance(class_5281 level, class_2338 origin, class_2382 size) {
        // Checks from one block above the origin up to clearanceHeight minus one; height 25 gives
        // 1 to 9. The origin itself is never checked, and a template one block tall checks
        // nothing. Air, leaves and replaceable blocks pass.
        int clearanceHeight = Math.min(MAX_ROOT_EXTENSION, size.method_10264());
        for (int y = 1; y < clearanceHeight; y++) {
            class_2680 state = level.method_8320(origin.method_10086(y));
            if (!state.method_26215() && !state.method_26164(class_3481.field_15503) && !state.method_45474()) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasStableFootprint(class_5281 level, class_2338 origin, class_2382 size) {
        // Short templates pass without any ground sampling.
        if (size.method_10264() <= MAX_ROOT_EXTENSION) {
            return true;
        }

        // Sampling radius is 4 for footprints of 12 or more, else 3.
        int radius = Math.max(size.method_10263(), size.method_10260()) >= 12 ? 4 : 3;
        // The centre plus eight points on a square of that radius: four on the axes and four at
        // the corners.
        int[][] offsets = new int[][] {
                {0, 0},
                {radius, 0},
                {-radius, 0},
                {0, radius},
                {0, -radius},
                {radius, radius},
                {radius, -radius},
                {-radius, radius},
                {-radius, -radius}
        };
        int supported = 0;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        for (int[] offset : offsets) {
            int groundY = findDirtSurface(level, origin.method_10263() + offset[0], origin.method_10260() + offset[1], origin.method_10264());
            if (groundY == Integer.MIN_VALUE) {
                continue;
            }
            supported++;
            minY = Math.min(minY, groundY);
            maxY = Math.max(maxY, groundY);
        }
        // At least six of the nine samples must find dirt, and their heights may differ by at most
        // 4; grounds at 62 and 67 fail.
        return supported >= 6 && (maxY - minY) <= 4;
    }

    // Returns Integer.MIN_VALUE when no dirt is found or the column is blocked by a solid block first.
    private static int findDirtSurface(class_5281 level, int x, int z, int referenceY) {
        class_2338.class_2339 cursor = new class_2338.class_2339();
        // Ten blocks, from three above the reference height down to six below.
        for (int y = referenceY + 3; y >= referenceY - 6; y--) {
            cursor.method_10103(x, y, z);
            class_2680 state = level.method_8320(cursor);
            // Dirt only counts with no fluid; air, leaves and replaceable blocks above it are
            // passed through.
            if (state.method_26164(class_3481.field_29822) && state.method_26227().method_15769()) {
                return y;
            }
            if (!state.method_26215() && !state.method_26164(class_3481.field_15503) && !state.method_45474()) {
                return Integer.MIN_VALUE;
            }
        }
        return Integer.MIN_VALUE;
    }

    private static boolean isTooCloseToAnotherRedwood(class_5281 level, class_2338 origin, class_2382 size) {
        int footprint = Math.max(size.method_10263(), size.method_10260());
        // The radius grows with the footprint: 12 or more gives 8, 10 or 11 gives 6, 5 to 9 gives
        // 4, and anything smaller gives 3.
        int distance = footprint >= 12 ? 8 : footprint >= 10 ? 6 : footprint >= 5 ? 4 : 3;
        class_2338.class_2339 cursor = new class_2338.class_2339();
        for (int x = -distance; x <= distance; x++) {
            for (int z = -distance; z <= distance; z++) {
                // Keeps columns strictly inside the circle; with distance 4, offset (3, 3) gives
                // 18 and is skipped, while (3, 2) gives 13 and is kept.
                if (x * x + z * z >= distance * distance) {
                    continue;
                }
                // Each column is checked from six below to ten above the origin; the first
                // spicewood log or wood found rejects the site.
                for (int y = -6; y <= 10; y++) {
                    cursor.method_10103(origin.method_10263() + x, origin.method_10264() + y, origin.method_10260() + z);
                    if (isSpicewoodWood(level.method_8320(cursor))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void extendRootsToGround(class_5281 level, class_2338 origin, int radius) {
        class_2338.class_2339 cursor = new class_2338.class_2339();
        class_2680 support = ModBlocks.SPICEWOOD_WOOD.method_9564();
        // Scans one block past the radius on each side at the origin's height, so radius 6 covers
        // a 15 by 15 square; only cells holding spicewood log or wood start a root.
        for (int x = -radius - 1; x <= radius + 1; x++) {
            for (int z = -radius - 1; z <= radius + 1; z++) {
                cursor.method_10103(origin.method_10263() + x, origin.method_10264(), origin.method_10260() + z);
                if (!isSpicewoodWood(level.method_8320(cursor))) {
                    continue;
                }

                // Fills downward with wood up to ten blocks, stopping at the first cell with fluid
                // or a solid block, so a root ends on the ground or at the depth limit.
                for (int depth = 1; depth <= MAX_ROOT_EXTENSION; depth++) {
                    // Only Y changes; X and Z stay on the column found above.
                    cursor.method_33098(origin.method_10264() - depth);
                    class_2680 state = level.method_8320(cursor);
                    if (!state.method_26227().method_15769() || (!state.method_26215() && !state.method_26164(class_3481.field_15503) && !state.method_45474())) {
                        break;
                    }
                    level.method_8652(cursor, support, 2);
                }
            }
        }
    }

    private static boolean isSpicewoodWood(class_2680 state) {
        return state.method_27852(ModBlocks.SPICEWOOD_LOG) || state.method_27852(ModBlocks.SPICEWOOD_WOOD);
    }

    private static void decorateGroundWithPatches(class_5281 level, class_2338 origin, int treeRadius, class_5819 random) {
        // One patch, or two with a one in three chance.
        int patchCount = 1 + (random.method_43048(3) == 0 ? 1 : 0);
        class_2338.class_2339 cursor = new class_2338.class_2339();
        for (int patch = 0; patch < patchCount; patch++) {
            // The centre is offset by minus treeRadius to plus treeRadius on each axis; treeRadius
            // 6 gives -6 to 6.
            int centerX = origin.method_10263() + random.method_43048(treeRadius * 2 + 1) - treeRadius;
            int centerZ = origin.method_10260() + random.method_43048(treeRadius * 2 + 1) - treeRadius;
            // Patch radius is 2 to 4 when treeRadius is at least 6, otherwise 2 to 3.
            int patchRadius = 2 + random.method_43048(treeRadius >= 6 ? 3 : 2);
            boolean coarseDirtPatch = random.method_43048(3) == 0;

            for (int x = -patchRadius; x <= patchRadius; x++) {
                for (int z = -patchRadius; z <= patchRadius; z++) {
                    // Jitters the squared radius per column so the patch edge is uneven
                    int irregularRadius = patchRadius * patchRadius + random.method_43048(patchRadius * 2 + 1) - patchRadius;
                    // The squared limit ranges from r*r - r to r*r + r; with patchRadius 3 it is 6
                    // to 12, so (2, 2) at 8 is kept on some rolls and dropped on others.
                    if (x * x + z * z > irregularRadius) {
                        continue;
                    }

                    // Looks from three above the origin down to five below and replaces only the
                    // first dirt-tagged block; a solid non-dirt block ends the column first.
                    for (int y = origin.method_10264() + 3; y >= origin.method_10264() - 5; y--) {
                        cursor.method_10103(centerX + x, y, centerZ + z);
                        class_2680 state = level.method_8320(cursor);
                        if (state.method_26164(class_3481.field_29822)) {
                            boolean accent = random.method_43048(7) == 0;
                            // coarseDirtPatch makes field_10253 the patch's main block, otherwise
                            // field_10520 is the main block; a one in seven accent swaps a column
                            // to the other block.
                            class_2680 replacement = coarseDirtPatch ^ accent ? class_2246.field_10253.method_9564() : class_2246.field_10520.method_9564();
                            level.method_8652(cursor, replacement, 2);
                            break;
                        }
                        if (!state.method_26215() && !state.method_26164(class_3481.field_15503) && !state.method_45474()) {
                            break;
                        }
                    }
                }
            }
        }
    }
}
