/*
 * A wall outlet whose STAGE value drives a timed hazard. Using a fork on an empty outlet, while
 * not sneaking, sets stage 1 and schedules the first tick. Each scheduled tick in method_9588
 * moves the stage up one step and schedules the next, until stage 3 explodes and removes the
 * block. The fork can be pulled back out through method_55766 only while the stage is still 1.
 * State changes happen only where level.method_8608() is false; the other side just returns the
 * matching result. When the block is really replaced, method_9536 switches off every generator
 * linked from this position as an "outlet" source and clears the stored connections.
 */
package com.quavemex.block;

import com.quavemex.block.entity.GeneratorBlockEntity;
import com.quavemex.energy.Connection;
import com.quavemex.energy.EnergyConnectionsData;
import com.quavemex.item.ModItems;
import com.quavemex.item.WrenchItem;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

/**
 * OutletBlock 插座方块。
 *
 * <ol>
 *   <li>阶段 0 → 1: 手持叉子右键插入</li>
 *   <li>阶段 1 → 0: 右键拔出叉子，叉子掉落</li>
 *   <li>阶段 1 → 2: 插入 300 刻后开始冒火花</li>
 *   <li>阶段 2 → 3: 再过 300 刻后过载</li>
 *   <li>阶段 3: 5 刻后原地爆炸，插座被移除</li>
 * </ol>
 */
public class OutletBlock extends class_2248 {

    public static final class_2753 FACING = class_2741.field_12481;

    /** 阶段：0=空, 1=插入叉子, 2=冒火花, 3=即将爆炸 */
    public static final class_2758 STAGE = class_2758.method_11867("stage", 0, 3);

    public static final int MAX_OUTLET_CHAINS = 2;

    /** 阶段 1 持续 300 刻后转阶段 2 */
    private static final int FIRST_DELAY = 300;

    /** 阶段 2 持续 300 刻后转阶段 3 */
    private static final int SECOND_DELAY = 300;

    /** 阶段 3 持续 5 刻后爆炸 */
    private static final int EXPLOSION_DELAY = 5;

    /**
     * Each box is a plate 9 pixels wide (3.5 to 12.5), 6 tall (y 6 to 12) and 2 thick, on the edge
     * opposite the named direction. For example, the NORTH box spans z 14 to 16.
     */
    private static final class_265 NORTH_SHAPE = method_9541(3.5, 6, 14, 12.5, 12, 16);
    private static final class_265 SOUTH_SHAPE = method_9541(3.5, 6, 0, 12.5, 12, 2);
    private static final class_265 WEST_SHAPE  = method_9541(14, 6, 3.5, 16, 12, 12.5);
    private static final class_265 EAST_SHAPE  = method_9541(0, 6, 3.5, 2, 12, 12.5);

    public OutletBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default STAGE of 0 matters because method_9605 sets only FACING, so every placed
        // outlet starts empty.
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(STAGE, 0));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, STAGE);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player, class_1268 hand,
                                      class_3965 hit) {
        // 手持扳手时不在此处理
        if (stack.method_7909() instanceof WrenchItem) {
            // Passing here leaves the wrench's own handling free to act instead of treating the
            // click as an insert.
            return class_9062.field_47731;
        }

        // 未潜行 + 阶段 0 + 手持叉子 = 插入叉子（阶段 0 → 1）
        if (!player.method_5715()
                && state.method_11654(STAGE) == 0
                && stack.method_31574(ModItems.FORK)) {

            if (!level.method_8608()) {
                level.method_8652(pos, state.method_11657(STAGE, 1), 3);
                // Only this call starts the timer, because nothing else moves stage 1 onward.
                // Without it the fork would stay in stage 1 for good.
                level.method_39279(pos, this, FIRST_DELAY);

                level.method_8396(null, pos, class_3417.field_14667, class_3419.field_15245, 0.7f, 1.1f);

                // The fork is used up only when player.method_7337() is false.
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
            }

            return class_9062.method_55644(level.method_8608());
        }

        // Any other item, sneaking, or a stage other than 0 passes on, so the click can reach
        // method_55766.
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player, class_3965 hit) {
        // 手持扳手或潜行时不处理
        if (player.method_6047().method_7909() instanceof WrenchItem || player.method_5715()) {
            // Sneaking is checked here as well, so a sneaking click never inserts or removes the
            // fork.
            return class_1269.field_5811;
        }

        int stage = state.method_11654(STAGE);

        // 阶段 1 → 0: 拔出叉子（叉子实体掉落）
        if (stage == 1) {
            if (!level.method_8608()) {
                // The fork drops at the block as an item instead of going into the inventory. The
                // stage-1 tick already scheduled still fires, but method_9588 has no branch for
                // stage 0, so it does nothing.
                method_9577(level, pos, new class_1799(ModItems.FORK));
                level.method_8652(pos, state.method_11657(STAGE, 0), 3);
                level.method_8396(null, pos, class_3417.field_14770, class_3419.field_15245, 0.7f, 1.0f);
            }
            return class_1269.method_29236(level.method_8608());
        }
        // 阶段 2+: 已无法拔出
        if (stage >= 2) {
            if (!level.method_8608()) {
                // The too-late text is a translation key with a colour style, sent with the flag
                // true rather than as a plain chat line.
                player.method_7353(
                        class_2561.method_43471("message.fabulous-furnished.outlet.too_late")
                                .method_27692(class_124.field_1065),
                        true
                );
            }
            return class_1269.method_29236(level.method_8608());
        }

        return class_1269.field_5811;
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {
        int stage = state.method_11654(STAGE);
        // All particles and the explosion use one point: the block centre, raised to 0.55 of the
        // block height.
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.55;
        double z = pos.method_10260() + 0.5;

        if (stage == 1) {
            // 阶段 1 → 2: 开始冒火花
            level.method_14199(class_2398.field_11251, x, y, z, 10, 0.12, 0.12, 0.12, 0.015);
            level.method_8652(pos, state.method_11657(STAGE, 2), 3);
            // Each stage schedules the next tick itself, so the chain runs 300 + 300 + 5 = 605
            // ticks from insertion to explosion.
            level.method_39279(pos, this, SECOND_DELAY);

        } else if (stage == 2) {
            // 阶段 2 → 3: 即将短路！过载噪声
            level.method_14199(class_2398.field_11251, x, y, z, 14, 0.16, 0.16, 0.16, 0.025);
            level.method_14199(class_2398.field_29644, x, y, z, 24, 0.2, 0.2, 0.2, 0.08);
            level.method_8396(null, pos, class_3417.field_14956, class_3419.field_15245, 0.45f, 1.7f);
            level.method_8652(pos, state.method_11657(STAGE, 3), 3);
            level.method_39279(pos, this, EXPLOSION_DELAY);

        } else if (stage == 3) {
            // 阶段 3 → 爆炸并移除插座
            level.method_14199(class_2398.field_29644, x, y, z, 40, 0.3, 0.3, 0.3, 0.12);
            level.method_14199(class_2398.field_11237, x, y, z, 20, 0.25, 0.25, 0.25, 0.04);
            // The explosion has strength 4.0f, passes true, and has no entity as its source.
            level.method_8537(null, x, y, z, 4.0f, true, class_1937.class_7867.field_40888);
            // Removing the block goes back through method_9536, so linked generators are switched
            // off here too.
            level.method_8650(pos, false);
        }
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        // default covers NORTH and any other value of FACING.
        return switch (state.method_11654(FACING)) {
            case field_11039 -> WEST_SHAPE;
            case field_11034 -> EAST_SHAPE;
            case field_11035 -> SOUTH_SHAPE;
            default -> NORTH_SHAPE;
        };
    }

    /**
     * 当方块被替换为其他方块时，
     * 关闭以此插座为源连接的所有发电机，并清理此位置的连接记录。
     */
    @Override
    protected void method_9536(class_2680 state, class_1937 level, class_2338 pos,
                               class_2680 newState, boolean isMoving) {
        // Stage changes keep the same block, so they skip the cleanup; only real replacement
        // clears connections. Server-side data requires the method_8608() check before the cast.
        if (!state.method_27852(newState.method_26204()) && !level.method_8608()) {
            class_3218 serverLevel = (class_3218) level;
            EnergyConnectionsData data = EnergyConnectionsData.get(serverLevel);

            // 关闭所有连接的发电机
            for (Connection connection : data.getConnectionsFromSource("outlet", pos)) {
                // Generators are switched off before the records are removed, because afterwards
                // getConnectionsFromSource would have nothing left to return.
                GeneratorBlockEntity.setTargetState(serverLevel, connection.targetPos(), false);
            }

            // 清理此位置的所有连接记录
            data.removeAllAt(pos);
        }
        // The parent method_9536 must run in every case, whether or not cleanup happened.
        super.method_9536(state, level, pos, newState, isMoving);
    }
}
