/*
 * Lets players paint a lamp with a paint brush item. Built-in colors live in the COLOR block state
 * property. Colors from registered dye compat providers live in a LampBlockEntity as one integer
 * id per provider key, where a negative id means that key has no color. When the lamp is placed,
 * both kinds are read from the item's component data: method_9605 sets COLOR and method_9567
 * copies provider ids into the entity. method_55765 then decides whether a brush may repaint the
 * lamp. Only a white lamp with no extended id can take a new color, and a white brush can reset
 * it.
 */
package com.quavemex.block;

import com.quavemex.compat.DyeCompatProvider;
import com.quavemex.compat.DyeCompatRegistry;
import com.quavemex.item.PaintBrushItem;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Feldspar lamp block.
 * Vanilla dye colors are kept in the block state, extended colors
 * from dye compat mods are stored in the block entity.
 */
public class FeldsparLampWhiteBlock extends class_2248 implements class_2343 {
    /** Lamp color block state property. */
    public static final class_2754<LampColor> COLOR = class_2754.method_11850("color", LampColor.class);

    /**
     * Placement with no stored color (see method_9605) leaves the lamp at this WHITE default.
     */
    public FeldsparLampWhiteBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.method_9564().method_11657(COLOR, LampColor.WHITE));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(COLOR);
    }

    /**
     * Looks for a string under "color" inside the "BlockStateTag" compound of the stack's
     * field_49628 component. It matches that string against each LampColor's method_15434 name. A
     * missing component, a missing tag, a missing key or an unknown name all leave the default
     * WHITE state.
     */
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_2680 state = this.method_9564();
        class_1799 stack = ctx.method_8041();

        // 获取物品的组件数据
        class_9279 componentData = stack.method_57824(class_9334.field_49628);
        if (componentData == null) return state;

        class_2487 tag = componentData.method_57461();
        if (!tag.method_10545("BlockStateTag")) return state;

        // 从中读出COLOR
        class_2487 blockStateTag = tag.method_10562("BlockStateTag");
        if (!blockStateTag.method_10545("color")) return state;
        String colorName = blockStateTag.method_10558("color");
        for (LampColor c : LampColor.values()) {
            if (c.method_15434().equals(colorName)) {
                state = state.method_11657(COLOR, c);
                break;
            }
        }
        return state;
    }
    
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer,
            class_1799 stack) {
        // Extended ids go into the block entity only after super has run, so method_8321 can
        // return the entity that method_10123 created for this position.
        super.method_9567(world, pos, state, placer, stack);

        if (!world.method_8608()) {
            // Unlike method_9605, this call has a default (field_49302), so `comp` is not null and
            // a stack with no data just copies no ids.
            class_9279 comp = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
            class_2487 tag = comp.method_57461();
            class_2586 be = world.method_8321(pos);
            if (be instanceof LampBlockEntity lampBE) {
                // 遍历所有注册的染料兼容Mod提供者
                for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                    String key = provider.nbtKey();
                    if (tag.method_10545(key)) {
                        // 只关心当前Mod对应的key
                        lampBE.setExtendedColorId(key, tag.method_10550(key));
                    }
                }
            }
        }
    }

    /**
     * 当方块从世界中移除（被替换或破坏）时调用。
     */
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // 方块类型改变时移除 BlockEntity
        if (!state.method_27852(newState.method_26204())) {
            // A state change that keeps this block, such as a repaint that only changes COLOR,
            // skips this removal. The entity and its extended ids therefore survive a repaint.
            world.method_8544(pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    /**
     * Picks one of three paths from the brush: extended dye ids above 15, brushes that carry a
     * provider color in their data, and plain built-in colors. Any item other than a
     * PaintBrushItem returns field_47731 and does nothing. Every brush path returns field_47728 on
     * both sides, but world changes, sounds, messages and paint use happen only where method_8608
     * is false.
     */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world,
            class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        if (!(stack.method_7909() instanceof PaintBrushItem paintBrushItem)) {
            return class_9062.field_47731;
        }
        
        class_1767 brushDyeColor = paintBrushItem.getDyeColor();
        LampColor currentColor = state.method_11654(COLOR);

        // Dye ids 0 to 15 go to the else branch, and anything higher is treated as a compat mod
        // color.
        if (brushDyeColor.method_7789() > 15) {
            // 扩展颜色：检查BE中实际存储的状态
            int existingExtendedId = -1;
            LampBlockEntity lampBE = null;
            if (world.method_8321(pos) instanceof LampBlockEntity be) {
                lampBE = be;
                for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                    int id = lampBE.getExtendedColorId(provider.nbtKey());
                    if (id >= 0) {
                        existingExtendedId = id;
                        break;
                    }
                }
            }
            
            // 如果相同扩展颜色，直接返回，不消耗刷子
            if (existingExtendedId == brushDyeColor.method_7789()) {
                if (!world.method_8608()) {
                    player.method_43496(class_2561.method_43469("message.fabulous-furnished.lamp_already_same_paint",
                            class_2561.method_43470(brushDyeColor.method_15434())
                                    .method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }
            
            // Painting needs an unpainted lamp: state WHITE and no extended id. If the entity is
            // missing, this branch changes nothing and still returns field_47728.
            if (currentColor == LampColor.WHITE && existingExtendedId == -1) {
                if (!world.method_8608() && lampBE != null) {
                    // 清除所有兼容Mod的扩展颜色
                    for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                        lampBE.setExtendedColorId(provider.nbtKey(), -1);
                    }
                    // If no provider claims this dye color, the old ids are still cleared and the
                    // paint is still used, but no new id is stored.
                    DyeCompatProvider provider = DyeCompatRegistry.getProviderFor(brushDyeColor);
                    if (provider != null) {
                        lampBE.setExtendedColorId(provider.nbtKey(), brushDyeColor.method_7789());
                    }
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            } else {
                if (!world.method_8608()) {
                    player.method_43496(class_2561.method_43471("message.fabulous-furnished.lamp_already_painted")
                            .method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }
        } else {
            // NBT画刷处理
            DyeCompatRegistry.NbtBrushColor nbtColor = DyeCompatRegistry.getNbtBrushColor(stack);
            // A built-in dye brush that also carries a provider color in its data takes this path
            // and never reaches the built-in COLOR logic below.
            if (nbtColor != null) {
                // 检查扩展颜色是否已存在
                int existingExtendedId = -1;
                LampBlockEntity lampBE = null;
                if (world.method_8321(pos) instanceof LampBlockEntity be) {
                    lampBE = be;
                    for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                        int id = lampBE.getExtendedColorId(p.nbtKey());
                        if (id >= 0) {
                            existingExtendedId = id;
                            break;
                        }
                    }
                }
                
                // 检查是否相同颜色
                if (lampBE != null) {
                    // The same-color test reads only the brush provider's own key. It compares
                    // against the brush's colorId, not against the first id the scan found.
                    int currentId = lampBE.getExtendedColorId(nbtColor.provider().nbtKey());
                    if (currentId == nbtColor.colorId()) {
                        if (!world.method_8608()) {
                            player.method_43496(class_2561.method_43469("message.fabulous-furnished.lamp_already_same_paint",
                                    class_2561.method_43470(nbtColor.provider().nbtKey() + ":" + nbtColor.colorId())
                                            .method_27692(class_124.field_1054)).method_27692(class_124.field_1065));
                        }
                        return class_9062.field_47728;
                    }
                }
                
                if (currentColor == LampColor.WHITE && existingExtendedId == -1) {
                    if (!world.method_8608() && lampBE != null) {
                        // 清除所有兼容Mod的颜色
                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            lampBE.setExtendedColorId(p.nbtKey(), -1);
                        }
                        // The state's COLOR is left as it is. This path is reached only when it is
                        // already WHITE.
                        lampBE.setExtendedColorId(nbtColor.provider().nbtKey(), nbtColor.colorId());
                        world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                        PaintBrushItem.consumePaint(stack, player, hand);
                    }
                    return class_9062.field_47728;
                } else {
                    if (!world.method_8608()) {
                        player.method_43496(class_2561.method_43471("message.fabulous-furnished.lamp_already_painted")
                                .method_27692(class_124.field_1065));
                    }
                    return class_9062.field_47728;
                }
            }
            
            // From here the brush is a plain built-in color. The branches below are checked in
            // order, for example: white brush on a RED lamp takes the first branch, red brush on
            // an unpainted white lamp takes the fourth, and red brush on a BLUE lamp takes the
            // last.
            LampColor newColor = LampColor.fromDyeColor(brushDyeColor);
            // 检查BE中实际存储的状态，而非Block State
            int existingExtendedId = -1;
            if (world.method_8321(pos) instanceof LampBlockEntity be) {
                for (DyeCompatProvider provider : DyeCompatRegistry.getAll()) {
                    int id = be.getExtendedColorId(provider.nbtKey());
                    if (id >= 0) {
                        existingExtendedId = id;
                        break;
                    }
                }
            }
            
            // Resets only the state to WHITE. It leaves extended ids alone, so they can be cleared
            // later by a second white brush (next branch).
            if (newColor == LampColor.WHITE && currentColor != LampColor.WHITE) {
                if (!world.method_8608()) {
                    world.method_8652(pos, state.method_11657(COLOR, LampColor.WHITE), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            } else if (newColor == LampColor.WHITE && existingExtendedId != -1) {
                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof LampBlockEntity be) {
                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            be.setExtendedColorId(p.nbtKey(), -1);
                        }
                    }
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            } else if (currentColor == newColor && existingExtendedId == -1) {
                if (!world.method_8608()) {
                    player.method_43496(class_2561.method_43469("message.fabulous-furnished.lamp_already_same_paint",
                            class_2561.method_43470(currentColor.method_15434()).method_27692(class_124.field_1054))
                            .method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            } else if ((currentColor == LampColor.WHITE && existingExtendedId == -1)
                    || newColor == LampColor.WHITE) {
                if (!world.method_8608()) {
                    if (world.method_8321(pos) instanceof LampBlockEntity be) {
                        for (DyeCompatProvider p : DyeCompatRegistry.getAll()) {
                            be.setExtendedColorId(p.nbtKey(), -1);
                        }
                    }
                    // Ids are cleared before COLOR is set, so the lamp never keeps a built-in
                    // color and an extended id together.
                    world.method_8652(pos, state.method_11657(COLOR, newColor), 3);
                    world.method_8396(null, pos, class_3417.field_28391, class_3419.field_15245, 1.0f, 1.0f);
                    PaintBrushItem.consumePaint(stack, player, hand);
                }
                return class_9062.field_47728;
            } else {
                if (!world.method_8608()) {
                    player.method_43496(class_2561.method_43471("message.fabulous-furnished.lamp_already_painted")
                            .method_27692(class_124.field_1065));
                }
                return class_9062.field_47728;
            }
        }
        
    }

    /**
     * Each lamp gets its own LampBlockEntity of type FELDSPAR_LAMP_BE. Both method_9567 and
     * method_55765 read and write extended colors through it.
     */
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new LampBlockEntity(ModBlockEntities.FELDSPAR_LAMP_BE, pos, state);
    }
}
