/*
 * Handles a decorative gnome block with a horizontal facing and one of six Variant looks.
 * Placement picks a random variant. A WrenchItem cycles through the variants and wears down the
 * wrench. Using the block without an item, on the server, sends a random phrase and rolls a 0–99
 * number to pick a rare event: nearby gnomes, a status effect, a dropped gift, or a negative
 * effect. Otherwise a sound plays. Placement and removal play sounds, and removal also shows
 * particles.
 */
package com.quavemex.block;

import com.quavemex.item.WrenchItem;
import com.quavemex.sound.ModSounds;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

public class GardenGnomeBlock extends class_2248 {
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2754<Variant> VARIANT = class_2754.method_11850("variant", Variant.class);

    /**
     * One box that ignores FACING, since method_9530 returns it for every state. Its height runs
     * to 24, above a single block's 16.
     */
    private static final class_265 SHAPE = class_2248.method_9541(4.0, 0.0, 2.0, 12.0, 24.0, 11.0);

    /**
     * Eight phrase translation keys. method_55766 picks one by uniform random index, so adding or
     * removing keys needs no other change.
     */
    private static final List<String> PHRASES = List.of(
        "block.fabulous-furnished.garden_gnome.phrase.0",
        "block.fabulous-furnished.garden_gnome.phrase.1",
        "block.fabulous-furnished.garden_gnome.phrase.2",
        "block.fabulous-furnished.garden_gnome.phrase.3",
        "block.fabulous-furnished.garden_gnome.phrase.4",
        "block.fabulous-furnished.garden_gnome.phrase.5",
        "block.fabulous-furnished.garden_gnome.phrase.6",
        "block.fabulous-furnished.garden_gnome.phrase.7"
    );

    public GardenGnomeBlock(class_4970.class_2251 properties) {
        super(properties);
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(VARIANT, Variant.DEFAULT));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, VARIANT);
    }

    /**
     * Facing comes from method_10153 applied to the context's method_8042. The variant is a
     * uniform random pick from Variant.values() using the level's random.
     */
    @Override
    public class_2680 method_9605(class_1750 context) {
        Variant[] variants = Variant.values();
        return this.method_9564()
                .method_11657(FACING, context.method_8042().method_10153())
                .method_11657(VARIANT, variants[context.method_8045().field_9229.method_43048(variants.length)]);
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level,
            class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!(stack.method_7909() instanceof WrenchItem)) {
            return super.method_55765(stack, state, level, pos, player, hand, hit);
        }
        if (!level.method_8608()) {
            Variant[] variants = Variant.values();
            // Steps to the next Variant by ordinal and wraps around, for example SILLY_STEVE
            // (ordinal 5) gives (5 + 1) % 6 = 0, which is DEFAULT.
            Variant next = variants[(state.method_11654(VARIANT).ordinal() + 1) % variants.length];
            level.method_8652(pos, state.method_11657(VARIANT, next), 3);
            level.method_8396(null, pos, ModSounds.GNOME_WOO.get(), class_3419.field_15245, 0.8f, 1.0f);
            // Costs one point of damage, charged to the slot that matches the hand used.
            stack.method_7970(1, player, hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
        }
        return class_9062.method_55644(level.method_8608());
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
            class_1657 player, class_3965 hit) {
        // Returning early here means everything below runs only where method_8608 is false, which
        // is what the class_3218 cast in the first event relies on.
        if (level.method_8608()) {
            return class_1269.field_5812;
        }

        player.method_43496(class_2561.method_43471(
                PHRASES.get(level.field_9229.method_43048(PHRASES.size()))));

        // 随机触发趣味事件
        int roll = level.field_9229.method_43048(100);
        if (roll < 5) {
            spawnNearbyGnomes((class_3218) level, pos);
            level.method_8396(null, pos, ModSounds.GNOME_WOO_SONG.get(), class_3419.field_15245, 1.0f, 1.0f);
        } else if (roll < 9) {
            // roll % 2 picks both the effect and the amplifier. Rolls 6 and 8 give field_5904 at
            // 0, and rolls 5 and 7 give field_5926 at 1.
            player.method_6092(new class_1293(
                    roll % 2 == 0 ? class_1294.field_5904 : class_1294.field_5926,
                    600, roll % 2));
            level.method_8396(null, pos, ModSounds.GNOME_WOO.get(), class_3419.field_15245, 0.9f, 1.0f);
        } else if (roll < 13) {
            // Rolls 9 and 10 drop one item. Roll 11, and roll 12 through default, drop three.
            class_1799 gift = switch (roll) {
                case 9  -> new class_1799(class_1802.field_8477);
                case 10 -> new class_1799(class_1802.field_8687);
                case 11 -> new class_1799(class_1802.field_8695, 3);
                default -> new class_1799(class_1802.field_8229, 3);
            };
            // The gift appears centered one block above the gnome.
            level.method_8649(new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 1.0,
                    pos.method_10260() + 0.5, gift));
            level.method_8396(null, pos, ModSounds.GNOME_LAUGH.get(), class_3419.field_15245, 0.9f, 1.0f);
        } else if (roll < 16) {
            // Roll 14 gives field_5902, and rolls 13 and 15 give field_5911.
            player.method_6092(new class_1293(
                    roll % 2 == 0 ? class_1294.field_5902 : class_1294.field_5911,
                    100, 0));
            level.method_8396(null, pos, ModSounds.GNOME_ANGRY.get(), class_3419.field_15245, 0.9f, 1.0f);
        } else {
            // The common case still has a 5% chance of GNOME_SONG instead of GNOME_WOO.
            level.method_8396(null, pos,
                    level.field_9229.method_43057() < 0.05f ? ModSounds.GNOME_SONG.get() : ModSounds.GNOME_WOO.get(),
                    class_3419.field_15245, 0.85f, 1.0f);
        }
        return class_1269.field_21466;
    }

    /**
     * Tries 2 to 4 placements at offsets picked at random, with repeats allowed, two blocks away
     * on the gnome's level.
     */
    private void spawnNearbyGnomes(class_3218 level, class_2338 origin) {
        int[][] offsets = {{2,0},{-2,0},{0,2},{0,-2},{2,2},{-2,-2}};
        int count = 2 + level.field_9229.method_43048(3);
        Variant[] variants = Variant.values();
        for (int i = 0; i < count; i++) {
            int[] off = offsets[level.field_9229.method_43048(offsets.length)];
            class_2338 spawnPos = origin.method_10069(off[0], 0, off[1]);
            // A position that is not empty is skipped, and that includes one already filled by an
            // earlier try in this loop. So fewer gnomes than `count` may appear.
            if (!level.method_8320(spawnPos).method_26215()) continue;
            // The block below must pass method_26206 on its top face (field_11036). Otherwise this
            // try is skipped.
            if (!level.method_8320(spawnPos.method_10074()).method_26206(level, spawnPos.method_10074(), class_2350.field_11036)) continue;
            class_2680 gnome = this.method_9564()
                    .method_11657(FACING, class_2350.method_10139(level.field_9229.method_43048(4)))
                    .method_11657(VARIANT, variants[level.field_9229.method_43048(variants.length)]);
            level.method_8652(spawnPos, gnome, 3);
            level.method_14199(class_2398.field_11203,
                    spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 0.7, spawnPos.method_10260() + 0.5,
                    8, 0.2, 0.3, 0.2, 0.02);
        }
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state,
            @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        if (!level.method_8608()) {
            level.method_8396(null, pos, ModSounds.GNOME_WOO.get(), class_3419.field_15245, 0.65f, 1.0f);
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos,
            class_2680 newState, boolean moved) {
        // Sounds and particles run only when the block type changes, not on state-only changes
        // such as a wrench variant cycle.
        if (!state.method_27852(newState.method_26204())) {
            level.method_8396(null, pos, ModSounds.GNOME_DEATH.get(), class_3419.field_15245, 0.9f, 1.0f);
            level.method_8396(null, pos, class_3417.field_42582, class_3419.field_15245, 0.7f, 1.2f);
            // Particles are spawned only through a class_3218. The sounds above are requested on
            // either side.
            if (level instanceof class_3218 serverLevel) {
                serverLevel.method_14199(class_2398.field_11203,
                        pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5,
                        10, 0.2, 0.35, 0.2, 0.02);
            }
        }
        super.method_9536(state, level, pos, newState, moved);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 ctx) {
        return SHAPE;
    }

    /**
     * Only FACING follows rotation. The variant and the fixed shape stay the same.
     */
    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    /**
     * Declaration order sets the ordinals that the wrench cycle and every random index use, so
     * reordering changes the cycle.
     */
    public enum Variant implements class_3542 {
        DEFAULT("default"),
        GIRL("girl"),
        ORANGE("orange"),
        ORANGE_SILLY("orange_silly"),
        SILLY("silly"),
        SILLY_STEVE("silly_steve");

        private final String name;

        Variant(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return this.name;
        }
    }
}
