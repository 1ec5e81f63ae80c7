/*
 * Maps a block state to the cinder-wood block that replaces it, keeping whichever of its
 * properties the target also has. convert asks targetFor for a target block, which checks fixed
 * groups of vanilla blocks, then the mod's maple and spicewood logs and woods, and finally
 * searches the mod's block families for a member whose registry path contains "cinder". The
 * target's default state then receives each source property value whose name matches a target
 * property, via copyValue. A null result means the block has no cinder counterpart.
 */
package com.quavemex.world;

import com.quavemex.block.ModBlocks;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class CinderBurningConversions {
    private CinderBurningConversions() {
    }

    public static class_2680 convert(class_2680 source) {
        class_2248 targetBlock = targetFor(source.method_26204());
        if (targetBlock == null) {
            return null;
        }

        class_2680 converted = targetBlock.method_9564();
        // Properties are matched by name, not by object. A source property with no same-named
        // target property is dropped, and target properties absent from the source keep their
        // defaults.
        for (class_2769<?> property : source.method_28501()) {
            class_2769<?> targetProperty = converted.method_26204().method_9595().method_11663(property.method_11899());
            if (targetProperty != null) {
                // Each copy yields a new state, so converted is reassigned for the next property
                // to build on it.
                converted = copyValue(source, converted, property, targetProperty);
            }
        }
        return converted;
    }

    /**
     * Checks run top to bottom and the first match wins. There are nine vanilla groups of eight to
     * ten blocks each, and every block in a group maps to the same cinder block.
     */
    private static class_2248 targetFor(class_2248 block) {
        if (is(block, class_2246.field_10431, class_2246.field_10037, class_2246.field_10511, class_2246.field_10306,
                class_2246.field_10533, class_2246.field_10010, class_2246.field_37545, class_2246.field_42729)) {
            return ModBlocks.CINDER_LOG;
        }
        if (is(block, class_2246.field_10126, class_2246.field_10155, class_2246.field_10307, class_2246.field_10303,
                class_2246.field_9999, class_2246.field_10178, class_2246.field_37549, class_2246.field_42733)) {
            return ModBlocks.CINDER_WOOD;
        }
        if (is(block, class_2246.field_10519, class_2246.field_10436, class_2246.field_10366,
                class_2246.field_10254, class_2246.field_10622, class_2246.field_10244,
                class_2246.field_37548, class_2246.field_42732)) {
            return ModBlocks.STRIPPED_CINDER_LOG;
        }
        if (is(block, class_2246.field_10250, class_2246.field_10558, class_2246.field_10204,
                class_2246.field_10084, class_2246.field_10103, class_2246.field_10374,
                class_2246.field_37550, class_2246.field_42730)) {
            return ModBlocks.STRIPPED_CINDER_WOOD;
        }
        if (is(block, class_2246.field_10161, class_2246.field_9975, class_2246.field_10148, class_2246.field_10334,
                class_2246.field_10218, class_2246.field_10075, class_2246.field_37577, class_2246.field_42751,
                class_2246.field_40294, class_2246.field_40295)) {
            return ModBlocks.PLANKS_CINDER;
        }
        if (is(block, class_2246.field_10563, class_2246.field_10569, class_2246.field_10408, class_2246.field_10122,
                class_2246.field_10256, class_2246.field_10616, class_2246.field_37561, class_2246.field_42744,
                class_2246.field_40287, class_2246.field_40288)) {
            return ModBlocks.PLANKS_CINDER_STAIRS;
        }
        if (is(block, class_2246.field_10119, class_2246.field_10071, class_2246.field_10257, class_2246.field_10617,
                class_2246.field_10031, class_2246.field_10500, class_2246.field_37564, class_2246.field_42746,
                class_2246.field_40292, class_2246.field_40293)) {
            return ModBlocks.PLANKS_CINDER_SLAB;
        }
        if (is(block, class_2246.field_10137, class_2246.field_10323, class_2246.field_10486, class_2246.field_10017,
                class_2246.field_10608, class_2246.field_10246, class_2246.field_37555, class_2246.field_42740,
                class_2246.field_40285)) {
            return ModBlocks.CINDER_TRAPDOOR;
        }
        if (is(block, class_2246.field_10620, class_2246.field_10020, class_2246.field_10299, class_2246.field_10319,
                class_2246.field_10144, class_2246.field_10132, class_2246.field_37565, class_2246.field_42747,
                class_2246.field_40290)) {
            return ModBlocks.GARDEN_FENCE_CINDER;
        }

        // The mod's maple and spicewood logs and woods are handled before the family search, so
        // they map to the fixed cinder log and wood blocks.
        if (is(block, ModBlocks.MAPLE_LOG, ModBlocks.SPICEWOOD_LOG)) {
            return ModBlocks.CINDER_LOG;
        }
        if (is(block, ModBlocks.MAPLE_WOOD, ModBlocks.SPICEWOOD_WOOD)) {
            return ModBlocks.CINDER_WOOD;
        }
        if (is(block, ModBlocks.STRIPPED_MAPLE_LOG, ModBlocks.STRIPPED_SPICEWOOD_LOG)) {
            return ModBlocks.STRIPPED_CINDER_LOG;
        }
        if (is(block, ModBlocks.STRIPPED_MAPLE_WOOD, ModBlocks.STRIPPED_SPICEWOOD_WOOD)) {
            return ModBlocks.STRIPPED_CINDER_WOOD;
        }

        // Any other block is looked up in the mod's families; a block found in none of them yields
        // null.
        return cinderVariant(block,
                ModBlocks.SMOOTH_PLANKS, ModBlocks.BIG_PLANKS, ModBlocks.PLANKS, ModBlocks.DOUBLE_BIG_PLANKS,
                ModBlocks.ZIGZAG_PLANKS, ModBlocks.SMOOTH_WOOD, ModBlocks.TILED_PLANKS, ModBlocks.BIG_PLANKS_SLABS,
                ModBlocks.BIG_PLANKS_STAIRS, ModBlocks.BIG_PLANKS_VERTICAL_SLABS, ModBlocks.DOUBLE_BIG_PLANKS_SLABS,
                ModBlocks.DOUBLE_BIG_PLANKS_STAIRS, ModBlocks.DOUBLE_BIG_PLANKS_VERTICAL_SLABS,
                ModBlocks.ZIGZAG_PLANKS_SLABS, ModBlocks.ZIGZAG_PLANKS_STAIRS, ModBlocks.ZIGZAG_PLANKS_VERTICAL_SLABS,
                ModBlocks.SMOOTH_WOOD_FAM_SLABS, ModBlocks.SMOOTH_WOOD_FAM_STAIRS,
                ModBlocks.SMOOTH_WOOD_FAM_VERTICAL_SLABS, ModBlocks.TILED_PLANKS_FAM_SLABS,
                ModBlocks.TILED_PLANKS_FAM_STAIRS, ModBlocks.TILED_PLANKS_FAM_VERTICAL_SLABS, ModBlocks.PLANKS_SLABS,
                ModBlocks.PLANKS_STAIRS, ModBlocks.PLANKS_VERTICAL_SLABS, ModBlocks.NATURAL_DOORS,
                ModBlocks.NATURAL_TRAPDOORS, ModBlocks.GARDEN_FENCES, ModBlocks.CABINETS, ModBlocks.COUNTERS,
                ModBlocks.TABLES, ModBlocks.SLABS, ModBlocks.STAIRS, ModBlocks.VERTICAL_SLABS, ModBlocks.CHAIRS,
                ModBlocks.STOOLS, ModBlocks.BENCHES, ModBlocks.COUCHES, ModBlocks.TERRACE_FENCES, ModBlocks.SHELVES,
                ModBlocks.SHELFS, ModBlocks.CUTTING_BOARDS, ModBlocks.BOARDS, ModBlocks.MIRRORS, ModBlocks.WALL_CLOCKS,
                ModBlocks.LANTERNS, ModBlocks.WALL_CABINETS, ModBlocks.RUSTIC_TVS, ModBlocks.KITCHEN_SINKS,
                ModBlocks.CEILING_FANS, ModBlocks.CEILING_LIGHTS, ModBlocks.WOODEN_LAMPS);
    }

    @SafeVarargs
    private static class_2248 cinderVariant(class_2248 source, List<class_2248>... families) {
        for (List<class_2248> family : families) {
            if (!family.contains(source)) {
                continue;
            }
            for (class_2248 candidate : family) {
                if (candidate == source) {
                    continue;
                }
                class_2960 id = class_7923.field_41175.method_10221(candidate);
                // This is a substring test on the id path, so any name containing "cinder"
                // qualifies, and list order decides between several such members.
                if (id.method_12832().contains("cinder")) {
                    return candidate;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Blocks are compared by reference; with no candidates the result is false.
     */
    private static boolean is(class_2248 block, class_2248... candidates) {
        for (class_2248 candidate : candidates) {
            if (block == candidate) {
                return true;
            }
        }
        return false;
    }

    /**
     * The unchecked cast lets a value typed for the source property be set on the same-named
     * target property. If the target rejects the value with IllegalArgumentException, the state is
     * returned unchanged, so one mismatch does not stop the rest of the conversion.
     */
    private static <T extends Comparable<T>> class_2680 copyValue(class_2680 source, class_2680 target, class_2769<T> sourceProperty, class_2769<?> targetProperty) {
        try {
            @SuppressWarnings("unchecked")
            class_2769<T> typedTarget = (class_2769<T>) targetProperty;
            return target.method_11657(typedTarget, source.method_11654(sourceProperty));
        } catch (IllegalArgumentException ignored) {
            return target;
        }
    }
}
