/*
 * Defines a horizontally facing couch block whose state holds a facing, a connection TYPE and one
 * of sixteen vanilla COLOR values, while extended colors live in a CouchBlockEntity keyed by each
 * DyeCompatRegistry provider's NBT key. On placement the facing comes from the player and the
 * color from the item's custom data, then computeType checks the left and right neighbours. That
 * check reruns whenever a horizontal neighbour changes, so couches set side by side update their
 * TYPE together. Using the block with a dye or a PaintBrushItem recolors it on the server, and any
 * other use seats the player on a newly spawned SeatEntity.
 */
package com.quavemex.block;

import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.entity.SeatEntity;
import com.quavemex.item.PaintBrushItem;
import com.mojang.serialization.MapCodec;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1769;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * 垫子方块
 * 支持4个水平方向放置，可多段连接成沙发
 */
public class CouchBlock extends class_2383 implements class_2343 {
    public static final MapCodec<CouchBlock> CODEC = method_54094(CouchBlock::new);

    @Override
    public MapCodec<CouchBlock> method_53969() {
        return CODEC;
    }


    // Block States
    public static final class_2753 FACING = class_2383.field_11177;
    /**
     * TYPE records how this couch joins its same-facing neighbours; it is always recomputed and
     * never read from the item.
     */
    public static final class_2754<CouchType> TYPE = class_2754.method_11850("type", CouchType.class);
    /**
     * COLOR covers only the sixteen vanilla colors, and extended paint is applied only while it is
     * WHITE, so WHITE also serves as the uncolored base under an extended color.
     */
    public static final class_2754<CouchColor> COLOR = class_2754.method_11850("color", CouchColor.class);

    // 碰撞箱 - 垫子高度为方块的3/4
    private static final class_265 SHAPE_NS = class_2248.method_9541(0, 0, 0, 16, 12, 16);
    /**
     * Both shapes are the same full-width box, 12 of 16 pixels tall.
     */
    private static final class_265 SHAPE_EW = class_2248.method_9541(0, 0, 0, 16, 12, 16);

    protected MapCodec<? extends class_2383> getCodec() {
        return CODEC;
    }

    public CouchBlock(class_4970.class_2251 properties) {
        super(properties);
        // The default state is north-facing, unconnected and white; the placement method overrides
        // all three.
        this.method_9590(this.method_9564()
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(TYPE, CouchType.SINGLE)
                .method_11657(COLOR, CouchColor.WHITE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, TYPE, COLOR);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // The couch takes the opposite of the player's horizontal look direction, so it faces
        // whoever placed it.
        class_2350 direction = context.method_8042().method_10153();
        class_1922 level = context.method_8045();
        class_2338 pos = context.method_8037();
        class_2680 state = this.method_9564().method_11657(FACING, direction);

        // 从物品NBT读取颜色
        class_1799 stack = context.method_8041();
        // The color is read from a BlockStateTag compound inside the stack's custom data; if any
        // level is missing or the name matches no CouchColor, the state stays WHITE.
        class_9279 customData = stack.method_57824(class_9334.field_49628);
        if (customData != null) {
            class_2487 tag = customData.method_57461();
            if (tag.method_10545("BlockStateTag")) {
                class_2487 stateTag = tag.method_10562("BlockStateTag");
                if (stateTag.method_10545("color")) {
                    String colorName = stateTag.method_10558("color");
                    // 遍历所有颜色枚举，匹配名字（序列化名为小写字符串）
                    for (CouchColor c : CouchColor.values()) {
                        // This compares against serialized names, e.g. "light_blue" selects
                        // LIGHT_BLUE; the grey constants use "grey" and "light_grey", so other
                        // spellings fall back to WHITE.
                        if (c.method_15434().equals(colorName)) {
                            state = state.method_11657(COLOR, c);
                            break;
                        }
                    }
                }
            }
        }

        // 计算类型 - 检查左右邻居是否有相同方向的couch
        CouchType type = computeType(level, pos, state);
        // TYPE is worked out after FACING is set because connectsTo only links neighbours with the
        // same facing.
        return state.method_11657(TYPE, type);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(level, pos, state, placer, stack);
        // Extended color ids are restored only on the server; the block entity then syncs them to
        // clients.
        if (!level.method_8608()) {
            // 从 ItemStack 读取扩展颜色 ID
            class_9279 customData = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
            class_2487 tag = customData.method_57461();
            
            class_2586 be = level.method_8321(pos);
            if (be instanceof CouchBlockEntity couchBe) {
                // 使用注册表批量恢复所有扩展颜色 ID
                for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                    // Each provider key is read as an int from the top level of the custom data,
                    // not from BlockStateTag.
                    if (tag.method_10545(provider.nbtKey())) {
                        couchBe.setExtendedColorId(provider.nbtKey(), tag.method_10550(provider.nbtKey()));
                    }
                }
            }
        }
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                  class_1936 level, class_2338 pos, class_2338 neighborPos) {
        // Only horizontal neighbours can change the connection, so updates from above or below
        // return the state unchanged.
        if (direction.method_10166().method_10179()) {
            CouchType type = computeType(level, pos, state);
            return state.method_11657(TYPE, type);
        }
        return state;
    }

    /**
     * 计算沙发类型 - 检查相邻位置是否有同向的couch
     */
    private CouchType computeType(class_1922 level, class_2338 pos, class_2680 state) {
        // For a north-facing couch the clockwise side is east and the counter-clockwise side is
        // west: an east neighbour alone gives LEFT, a west neighbour alone gives RIGHT, both give
        // MIDDLE, and neither gives SINGLE.
        class_2350 facing = state.method_11654(FACING);
        // 沙发延伸方向是朝向的右侧（朝向顺时针旋转90度后是右侧，朝南时右侧是西）
        class_2350 dirToRight = facing.method_10170();
        class_2350 dirToLeft = facing.method_10160();

        boolean connectedToRight = connectsTo(level, pos, dirToRight, state);
        boolean connectedToLeft = connectsTo(level, pos, dirToLeft, state);

        if (connectedToLeft && connectedToRight) {
            return CouchType.MIDDLE;
        } else if (connectedToRight && !connectedToLeft) {
            // 连接到右侧的沙发，当前块是LEFT（朝向起点）
            return CouchType.LEFT;
        } else if (connectedToLeft && !connectedToRight) {
            // 连接到左侧的沙发，当前块是RIGHT（朝向终点）
            return CouchType.RIGHT;
        } else {
            return CouchType.SINGLE;
        }
    }

    private boolean connectsTo(class_1922 level, class_2338 pos, class_2350 direction, class_2680 state) {
        class_2338 neighborPos = pos.method_10093(direction);
        class_2680 neighborState = level.method_8320(neighborPos);

        // Any CouchBlock counts whatever its color, so differently colored couches still join.
        if (!(neighborState.method_26204() instanceof CouchBlock)) {
            return false;
        }
        // 只有同方向的couch才算连接
        return neighborState.method_11654(FACING) == state.method_11654(FACING);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 level, class_2338 pos, class_3726 context) {
        class_2350 facing = state.method_11654(FACING);
        return (facing == class_2350.field_11043 || facing == class_2350.field_11035) ? SHAPE_NS : SHAPE_EW;
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level,
                                      class_2338 pos, class_1657 player, class_1268 hand,
                                      class_3965 hitResult) {
        // 检查是否使用染料 - 方便操作，直接改染色
        if (stack.method_7909() instanceof class_1769 dyeItem) {
            // A dye sets only the vanilla COLOR, using flags 3 so neighbours and clients see the
            // change, and one dye is used unless the player is in creative mode; a dye matching
            // the current color changes nothing and uses none.
            if (!level.method_8608()) {
                // 在服务端修改方块状态
                CouchColor newColor = CouchColor.fromDyeColor(dyeItem.method_7802());
                if (state.method_11654(COLOR) != newColor) {
                    level.method_8652(pos, state.method_11657(COLOR, newColor), 3);
                    level.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    if (!player.method_7337()) {
                        stack.method_7934(1);
                    }
                }
            }
            // 无论客户端还是服务端，都返回SUCCESS，防止执行坐下逻辑
            return class_9062.field_47728;
        }

        // 检查是否使用颜料刷
        if (stack.method_7909() instanceof PaintBrushItem paintBrush) {
            // Brush handling runs in three stages: dye ids above 15, outside the vanilla ids 0 to
            // 15, count as extended colors; then brushes carrying an NBT color; then plain vanilla
            // colors.
            class_1767 brushDyeColor = paintBrush.getDyeColor();
            CouchColor currentColor = state.method_11654(COLOR);
            
            // ID > 15 表示兼容模组的扩展染料
            if (brushDyeColor.method_7789() > 15) {
                // 1. 尝试获取 BlockEntity 并检查当前扩展颜色
                int currentExtendedId = -1;
                CouchBlockEntity be = null;
                if (level.method_8321(pos) instanceof CouchBlockEntity couchBe) {
                     be = couchBe;
                     for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                         int id = be.getExtendedColorId(provider.nbtKey());
                         if (id >= 0) {
                             currentExtendedId = id;
                             break;
                         }
                     }
                }

                // 如果当前扩展颜色已经是目标颜色，拦截操作并提示
                if (currentExtendedId == brushDyeColor.method_7789()) {
                    if (!level.method_8608()) {
                        String colorName = brushDyeColor.method_15434();
                        player.method_43496(class_2561.method_43469("message.fabulous-furnished.couch_already_same_paint", 
                            class_2561.method_43470(colorName).method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                // 2. 确保当前是原版白色状态（未被染色），如果已经被染色则不能染扩展颜色
                if (currentColor != CouchColor.WHITE || currentExtendedId != -1) {
                     if (!level.method_8608()) {
                         player.method_43496(class_2561.method_43471("message.fabulous-furnished.couch_already_painted").method_27692(class_124.field_1065));
                     }
                     return class_9062.field_47728;
                }
                
                // 3. 应用扩展颜色覆盖
                if (!level.method_8608()) {
                    // BE 引用已在上面获取
                    if (be != null) {
                        // Every provider key is cleared before the target key is written, so at
                        // most one extended id remains on the couch.
                        String nbtKey = DyeCompatRegistry.getNbtKeyFor(brushDyeColor);
                        
                        // 先清除所有其他颜色ID
                        for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                            be.setExtendedColorId(provider.nbtKey(), -1);
                        }
                        
                        if (nbtKey != null) {
                            be.setExtendedColorId(nbtKey, brushDyeColor.method_7789());
                        }

                        level.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                        // Paint is used up only when a block entity was found and the server
                        // applied the change.
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                }
                // 无论客户端还是服务端，都消耗操作以避免交互传递
                return class_9062.field_47728;
            }

            // 3. 处理 NBT 自定义颜色
            DyeCompatRegistry.NbtBrushColor nbtColor = DyeCompatRegistry.getNbtBrushColor(stack);
            if (nbtColor != null) {
                // 检查是否已经是该颜色
                int currentExtendedId = -1;
                CouchBlockEntity be = null;
                if (level.method_8321(pos) instanceof CouchBlockEntity couchBe) {
                     be = couchBe;
                     for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                         int id = be.getExtendedColorId(provider.nbtKey());
                         if (id >= 0) {
                             currentExtendedId = id;
                             break;
                         }
                     }
                }

                if (be != null && be.getExtendedColorId(nbtColor.provider().nbtKey()) == nbtColor.colorId()) {
                    if (!level.method_8608()) {
                        player.method_43496(class_2561.method_43469("message.fabulous-furnished.couch_already_same_paint", 
                            class_2561.method_43470(nbtColor.provider().nbtKey() + ":" + nbtColor.colorId()).method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }

                // 已被染色，不能染
                if (currentColor != CouchColor.WHITE || currentExtendedId != -1) {
                     if (!level.method_8608()) {
                         player.method_43496(class_2561.method_43471("message.fabulous-furnished.couch_already_painted").method_27692(class_124.field_1065));
                     }
                     return class_9062.field_47728;
                }

                // As in the extended-dye path, all keys are cleared first and then the single
                // target id is written.
                if (!level.method_8608() && be != null) {
                    // 先清除所有其他颜色ID
                    for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                        be.setExtendedColorId(p.nbtKey(), -1);
                    }

                    // 设置目标扩展颜色
                    be.setExtendedColorId(nbtColor.provider().nbtKey(), nbtColor.colorId());
                    level.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            }
            
            // 1. 根据颜色刷给的颜色决定块状态颜色
            CouchColor newColor = CouchColor.fromDyeColor(brushDyeColor);
            
            // 检查是否已经是相同原版颜色 (排除扩展颜色干扰)
            // 检查是否有扩展颜色
            int existingExtendedId = -1;
            if (level.method_8321(pos) instanceof CouchBlockEntity extBe) {
                // 遍历所有已注册的提供商来检查是否有扩展颜色
                for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                    int id = extBe.getExtendedColorId(provider.nbtKey());
                    if (id >= 0) {
                        existingExtendedId = id;
                        break;
                    }
                }
            }
            
            // A white brush on a vanilla-colored couch only resets COLOR; a couch that is already
            // WHITE skips this and reaches the later branches.
            if (newColor == CouchColor.WHITE && currentColor != CouchColor.WHITE) {
                 if (!level.method_8608()) {
                    level.method_8652(pos, state.method_11657(COLOR, CouchColor.WHITE), 3);
                    level.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                 }
                 return class_9062.field_47728;
            }
            
            // The same vanilla color with no extended id only sends a message; for a WHITE couch
            // painted with id 20 and a white brush, this is skipped and the next branch strips the
            // extended id.
            if (currentColor == newColor && existingExtendedId == -1) {
                 if (!level.method_8608()) {
                    String colorName = currentColor.method_15434();
                    player.method_43496(class_2561.method_43469("message.fabulous-furnished.couch_already_same_paint", 
                        class_2561.method_43470(colorName).method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                 }
                 return class_9062.field_47728;
            }

            // 2. 检查是否已被着色 (含扩展)
            // 如果 是原版白色且无扩展 -> 允许改色
            // 如果 目标是白色 -> 允许 (清除颜色)
            // 如果 != 白色 或 有扩展 -> 拦截
            if ((currentColor == CouchColor.WHITE && existingExtendedId == -1) || newColor == CouchColor.WHITE) {
                 if (!level.method_8608()) {
                    // 清除所有扩展颜色ID
                    if (level.method_8321(pos) instanceof CouchBlockEntity cleanBe) {
                        for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                            cleanBe.setExtendedColorId(provider.nbtKey(), -1);
                        }
                    }
                    level.method_8652(pos, state.method_11657(COLOR, newColor), 3);
                    level.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                 }
                 return class_9062.field_47728;
            }

            // What remains is a couch that already has a different vanilla color while the brush
            // is not white, so it must be cleared with a white brush first.
            if (!level.method_8608()) {
                player.method_43496(class_2561.method_43471("message.fabulous-furnished.couch_already_painted").method_27692(class_124.field_1065));
            }
            return class_9062.field_47728;
        }

        // Any other held item falls through to the empty-hand use below, which handles sitting.
        return class_9062.field_47731;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos,
                                      class_1657 player, class_3965 hitResult) {
        // 客户端直接返回成功
        if (level.method_8608()) {
            // The client reports success without spawning anything; only the server does the
            // seating.
            return class_1269.field_5812;
        }

        // 如果玩家正在骑乘或潜行，不坐下
        if (player.method_5765() || player.method_18276()) {
            return class_1269.field_5811;
        }

        // 检查是否已有人坐在上面（检查 SeatEntity 数量）
        boolean hasSitter = !level.method_8390(SeatEntity.class, 
                new class_238(pos), entity -> true).isEmpty();

        // hasSitter is true when any SeatEntity lies inside the one-block box at pos, so an
        // occupied couch passes instead of seating a second player.
        if (hasSitter) {
            return class_1269.field_5811;
        }

        // 创建一个 SeatEntity 让玩家坐上
        SeatEntity seatEntity = SeatEntity.create(level, pos, getYRotation(state));
        // The seat takes the couch's facing as its yaw, then it is added to the world and the
        // player mounts it.
        level.method_8649(seatEntity);

        // 让玩家骑乘上去
        player.method_5804(seatEntity);

        return class_1269.field_5812;
    }

    /**
     * 根据沙发方向获取玩家坐姿的Y轴旋转角度
     */
    private static float getYRotation(class_2680 state) {
        class_2350 facing = state.method_11654(FACING);
        // This uses the facing's horizontal angle in degrees, so a seated player faces the same
        // way as the couch.
        return facing.method_10144();
    }

    public boolean method_9526(class_2680 state) {
        return false;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every couch gets a block entity to hold its extended color ids.
        return new CouchBlockEntity(pos, state);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 level, class_2338 pos,
                           class_2680 newState, boolean movedByPiston) {
        // The block entity is removed only when the block itself changes, so state changes such as
        // recoloring or a new TYPE keep it and its extended ids.
        if (!state.method_27852(newState.method_26204())) {
            // 移除方块实体
            level.method_8544(pos);
        }
        super.method_9536(state, level, pos, newState, movedByPiston);
    }

    // 沙发类型枚举
    public enum CouchType implements class_3542 {
        /**
         * These serialized names are the values of the "type" state property.
         */
        SINGLE("single"),
        LEFT("left"),
        MIDDLE("middle"),
        RIGHT("right");

        private final String name;

        CouchType(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return name;
        }
    }

    // 颜色枚举
    public enum CouchColor implements class_3542 {
        /**
         * Each constant pairs its state name with a vanilla dye color; fromDyeColor searches this
         * list in order.
         */
        WHITE("white", class_1767.field_7952),
        ORANGE("orange", class_1767.field_7946),
        MAGENTA("magenta", class_1767.field_7958),
        LIGHT_BLUE("light_blue", class_1767.field_7951),
        YELLOW("yellow", class_1767.field_7947),
        LIME("lime", class_1767.field_7961),
        PINK("pink", class_1767.field_7954),
        GREY("grey", class_1767.field_7944),
        LIGHT_GREY("light_grey", class_1767.field_7967),
        CYAN("cyan", class_1767.field_7955),
        PURPLE("purple", class_1767.field_7945),
        BLUE("blue", class_1767.field_7966),
        BROWN("brown", class_1767.field_7957),
        GREEN("green", class_1767.field_7942),
        RED("red", class_1767.field_7964),
        BLACK("black", class_1767.field_7963);

        private final String name;
        private final class_1767 dyeColor;

        CouchColor(String name, class_1767 dyeColor) {
            this.name = name;
            this.dyeColor = dyeColor;
        }

        @Override
        public String method_15434() {
            return name;
        }

        public class_1767 getDyeColor() {
            return dyeColor;
        }

        /**
         * This is a linear search over all sixteen constants, and a dye with no matching constant
         * falls back to WHITE.
         */
        public static CouchColor fromDyeColor(class_1767 dyeColor) {
            for (CouchColor color : values()) {
                if (color.dyeColor == dyeColor) {
                    return color;
                }
            }
            return WHITE;
        }
    }
}
