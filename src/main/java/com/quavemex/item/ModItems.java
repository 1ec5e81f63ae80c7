/*
 * Registers the mod's knives, paint brushes, tools and porcelain materials through
 * Services.REGISTRY, then copies the registered items into public static fields and lookup
 * collections. Registration returns suppliers that only the resolver runnables queued in
 * _resolvers read. initialize() queues registrations and resolvers, and resolveAll() must be
 * called afterwards, at a point where the suppliers return their items, to fill the item fields,
 * KNIVES, PAINT_BRUSHES, COLOR_TO_BRUSH and NAME_TO_BRUSH. Until resolveAll() runs, the fields
 * keep their default null and the collections stay empty.
 */
package com.quavemex.item;

import com.quavemex.platform.Services;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1322;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

public class ModItems {
    /**
     * Deferred assignments, run in insertion order by resolveAll. regBrush appends here too, so
     * each brush's map resolver sits just before the field assignment initialize queues for it.
     */
    private static final List<Runnable> _resolvers = new ArrayList<>();
    public static void resolveAll() {
        // Clearing afterwards makes a repeat call do nothing, so no list gets items twice. A call
        // made before initialize runs nothing, and the resolvers queued later then need another
        // call.
        for (var r : _resolvers) r.run();
        _resolvers.clear();
    }
    
    // Brush list
    public static final List<class_1792> PAINT_BRUSHES = new ArrayList<>();
    
    // Color→Brush map
    public static final Map<class_1767, class_1792> COLOR_TO_BRUSH = new HashMap<>();
    
    // Name→Brush map, keyed by color name
    public static final Map<String, class_1792> NAME_TO_BRUSH = new HashMap<>();
    
    // Knife registry
    public static final List<class_1792> KNIVES = new ArrayList<>();
    
    /**
     * Builds one knife registration with two modifiers sharing operation
     * class_1322.class_1323.field_6328 and slot group class_9274.field_49217. The first modifier,
     * knife_damage, has value tier.method_8028() + extraDmg, e.g. DIAMOND_KNIFE gets 3.0 + 1 =
     * 4.0. The second, knife_speed, takes speed as given. The knife itself is built only when the
     * registry invokes the lambda.
     */
    private static Supplier<class_1792> regKnife(String name, KnifeTier tier, int extraDmg, float speed) {
        return Services.REGISTRY.registerItem(name, () -> new KnifeItem(tier, new class_1792.class_1793()
            .method_57348(class_9285.method_57480()
                .method_57487(class_5134.field_23721,
                    new class_1322(class_2960.method_60655("fabulous-furnished", "knife_damage"),
                        tier.method_8028() + extraDmg, class_1322.class_1323.field_6328), class_9274.field_49217)
                .method_57487(class_5134.field_23723,
                    new class_1322(class_2960.method_60655("fabulous-furnished", "knife_speed"),
                        speed, class_1322.class_1323.field_6328), class_9274.field_49217)
                .method_57486())));
    }
    
    /**
     * Each is set by its resolver queued in initialize and is null before resolveAll.
     */
    public static class_1792 IRON_KNIFE;
    public static class_1792 COPPER_KNIFE;
    public static class_1792 GOLD_KNIFE;
    public static class_1792 DIAMOND_KNIFE;
    public static class_1792 NETHERITE_KNIFE;
    
    /**
     * PaintBrushItem.consumePaint builds its replacement stack from this field, so it must be
     * resolved before any brush runs out.
     */
    public static class_1792 EMPTY_BRUSH;
    public static class_1792 BRUSH_WITH_PAINT_WHITE;
    public static class_1792 BRUSH_WITH_PAINT_ORANGE;
    public static class_1792 BRUSH_WITH_PAINT_MAGENTA;
    public static class_1792 BRUSH_WITH_PAINT_LIGHT_BLUE;
    public static class_1792 BRUSH_WITH_PAINT_YELLOW;
    public static class_1792 BRUSH_WITH_PAINT_LIME;
    public static class_1792 BRUSH_WITH_PAINT_PINK;
    public static class_1792 BRUSH_WITH_PAINT_GREY;
    public static class_1792 BRUSH_WITH_PAINT_LIGHT_GREY;
    public static class_1792 BRUSH_WITH_PAINT_CYAN;
    public static class_1792 BRUSH_WITH_PAINT_PURPLE;
    public static class_1792 BRUSH_WITH_PAINT_BLUE;
    public static class_1792 BRUSH_WITH_PAINT_BROWN;
    public static class_1792 BRUSH_WITH_PAINT_GREEN;
    public static class_1792 BRUSH_WITH_PAINT_RED;
    public static class_1792 BRUSH_WITH_PAINT_BLACK;
    public static class_1792 WHITE_CUSHION;
    public static class_1792 WRENCH;
    public static class_1792 FORK;
    
    // Porcelain materials
    public static class_1792 PORCELAIN_CLAY;
    public static class_1792 PORCELAIN_TILE;
    public static class_1792 BLACK_PORCELAIN_CLAY;
    public static class_1792 BLACK_PORCELAIN_TILE;
    public static class_1792 FELDSPAR;
    


    /**
     * Queues registrations in a fixed order: five knives, the empty brush, sixteen coloured
     * brushes, the cushion, the wrench, the fork, then five porcelain materials. Each registration
     * is paired with a resolver that stores its item, and no supplier is read here.
     */
    public static void initialize() {
        // Knives: attack damage = tier bonus + extra damage, attack speed modifier -2.4
        Supplier<class_1792> h_iron_knife = regKnife("iron_knife", KnifeTier.IRON_KNIFE, 1, -2.4f);
        // KNIVES fills in the order iron, copper, gold, diamond and netherite, following these
        // calls.
        _resolvers.add(()->{ IRON_KNIFE=h_iron_knife.get(); KNIVES.add(IRON_KNIFE); });
        Supplier<class_1792> h_copper_knife = regKnife("copper_knife", KnifeTier.COPPER_KNIFE, 1, -2.4f);
        _resolvers.add(()->{ COPPER_KNIFE=h_copper_knife.get(); KNIVES.add(COPPER_KNIFE); });
        // Gold alone uses extra damage 2, on a tier value of 0.0, giving 2.0 against iron's 2.0 +
        // 1 = 3.0.
        Supplier<class_1792> h_gold_knife = regKnife("gold_knife", KnifeTier.GOLD_KNIFE, 2, -2.4f);
        _resolvers.add(()->{ GOLD_KNIFE=h_gold_knife.get(); KNIVES.add(GOLD_KNIFE); });
        Supplier<class_1792> h_diamond_knife = regKnife("diamond_knife", KnifeTier.DIAMOND_KNIFE, 1, -2.4f);
        _resolvers.add(()->{ DIAMOND_KNIFE=h_diamond_knife.get(); KNIVES.add(DIAMOND_KNIFE); });
        Supplier<class_1792> h_netherite_knife = regKnife("netherite_knife", KnifeTier.NETHERITE_KNIFE, 1, -2.4f);
        _resolvers.add(()->{ NETHERITE_KNIFE=h_netherite_knife.get(); KNIVES.add(NETHERITE_KNIFE); });

        Supplier<class_1792> h_empty_brush = Services.REGISTRY.registerItem("empty_brush", () -> new class_1792(new class_1792.class_1793().method_7889(1).method_7895(50)));
        _resolvers.add(()-> EMPTY_BRUSH=h_empty_brush.get());
        
        // regBrush has already queued its map resolver before this line queues the field
        // assignment, so the collections receive each brush just before its BRUSH_WITH_PAINT_
        // field is set in the same pass.
        Supplier<class_1792> h_white = regBrush("brush_with_paint_white", class_1767.field_7952);
        _resolvers.add(()-> BRUSH_WITH_PAINT_WHITE=h_white.get());
        
        Supplier<class_1792> h_orange = regBrush("brush_with_paint_orange", class_1767.field_7946);
        _resolvers.add(()-> BRUSH_WITH_PAINT_ORANGE=h_orange.get());
        
        Supplier<class_1792> h_magenta = regBrush("brush_with_paint_magenta", class_1767.field_7958);
        _resolvers.add(()-> BRUSH_WITH_PAINT_MAGENTA=h_magenta.get());
        
        Supplier<class_1792> h_light_blue = regBrush("brush_with_paint_light_blue", class_1767.field_7951);
        _resolvers.add(()-> BRUSH_WITH_PAINT_LIGHT_BLUE=h_light_blue.get());
        
        Supplier<class_1792> h_yellow = regBrush("brush_with_paint_yellow", class_1767.field_7947);
        _resolvers.add(()-> BRUSH_WITH_PAINT_YELLOW=h_yellow.get());
        
        Supplier<class_1792> h_lime = regBrush("brush_with_paint_lime", class_1767.field_7961);
        _resolvers.add(()-> BRUSH_WITH_PAINT_LIME=h_lime.get());
        
        Supplier<class_1792> h_pink = regBrush("brush_with_paint_pink", class_1767.field_7954);
        _resolvers.add(()-> BRUSH_WITH_PAINT_PINK=h_pink.get());
        
        Supplier<class_1792> h_grey = regBrush("brush_with_paint_grey", class_1767.field_7944);
        _resolvers.add(()-> BRUSH_WITH_PAINT_GREY=h_grey.get());
        
        Supplier<class_1792> h_light_grey = regBrush("brush_with_paint_light_grey", class_1767.field_7967);
        _resolvers.add(()-> BRUSH_WITH_PAINT_LIGHT_GREY=h_light_grey.get());
        
        Supplier<class_1792> h_cyan = regBrush("brush_with_paint_cyan", class_1767.field_7955);
        _resolvers.add(()-> BRUSH_WITH_PAINT_CYAN=h_cyan.get());
        
        Supplier<class_1792> h_purple = regBrush("brush_with_paint_purple", class_1767.field_7945);
        _resolvers.add(()-> BRUSH_WITH_PAINT_PURPLE=h_purple.get());
        
        Supplier<class_1792> h_blue = regBrush("brush_with_paint_blue", class_1767.field_7966);
        _resolvers.add(()-> BRUSH_WITH_PAINT_BLUE=h_blue.get());
        
        Supplier<class_1792> h_brown = regBrush("brush_with_paint_brown", class_1767.field_7957);
        _resolvers.add(()-> BRUSH_WITH_PAINT_BROWN=h_brown.get());
        
        Supplier<class_1792> h_green = regBrush("brush_with_paint_green", class_1767.field_7942);
        _resolvers.add(()-> BRUSH_WITH_PAINT_GREEN=h_green.get());
        
        Supplier<class_1792> h_red = regBrush("brush_with_paint_red", class_1767.field_7964);
        _resolvers.add(()-> BRUSH_WITH_PAINT_RED=h_red.get());
        
        Supplier<class_1792> h_black = regBrush("brush_with_paint_black", class_1767.field_7963);
        _resolvers.add(()-> BRUSH_WITH_PAINT_BLACK=h_black.get());
        
        Supplier<class_1792> h_white_cushion = Services.REGISTRY.registerItem("white_cushion", () -> new class_1792(new class_1792.class_1793().method_7889(16)));
        _resolvers.add(()-> WHITE_CUSHION=h_white_cushion.get());
        
        // The supplier is typed WrenchItem, and the resolver stores its item into the class_1792
        // field.
        Supplier<WrenchItem> h_wrench = Services.REGISTRY.registerItem("wrench", () -> new WrenchItem(new class_1792.class_1793().method_7889(1).method_7895(250)));
        _resolvers.add(()-> WRENCH=h_wrench.get());
        
        Supplier<class_1792> h_fork = Services.REGISTRY.registerItem("fork", () -> new class_1792(new class_1792.class_1793().method_7889(1).method_7895(1000)));
        _resolvers.add(()-> FORK=h_fork.get());
        
        // Porcelain materials
        Supplier<class_1792> h_porcelain_clay = Services.REGISTRY.registerItem("porcelain_clay", () -> new class_1792(new class_1792.class_1793().method_7889(64)));
        _resolvers.add(()-> PORCELAIN_CLAY=h_porcelain_clay.get());
        
        Supplier<class_1792> h_porcelain_tile = Services.REGISTRY.registerItem("porcelain_tile", () -> new class_1792(new class_1792.class_1793().method_7889(64)));
        _resolvers.add(()-> PORCELAIN_TILE=h_porcelain_tile.get());
        
        Supplier<class_1792> h_black_porcelain_clay = Services.REGISTRY.registerItem("black_porcelain_clay", () -> new class_1792(new class_1792.class_1793().method_7889(64)));
        _resolvers.add(()-> BLACK_PORCELAIN_CLAY=h_black_porcelain_clay.get());
        
        Supplier<class_1792> h_black_porcelain_tile = Services.REGISTRY.registerItem("black_porcelain_tile", () -> new class_1792(new class_1792.class_1793().method_7889(64)));
        _resolvers.add(()-> BLACK_PORCELAIN_TILE=h_black_porcelain_tile.get());
        
        Supplier<class_1792> h_feldspar = Services.REGISTRY.registerItem("feldspar", () -> new class_1792(new class_1792.class_1793().method_7889(64)));
        _resolvers.add(()-> FELDSPAR=h_feldspar.get());
    }
    
    /**
     * Registers a PaintBrushItem for one dye colour and queues a resolver that adds it to
     * PAINT_BRUSHES and both maps. The returned supplier is what initialize keeps for its own
     * field assignment.
     */
    public static Supplier<class_1792> regBrush(String name, class_1767 color) {
        Supplier<class_1792> holder = Services.REGISTRY.registerItem(name,
            () -> new PaintBrushItem(color, new class_1792.class_1793().method_7889(1).method_7895(10)));

        // 实际的 Map 填充延迟到 resolveAll() 执行，此时 holder.get() 已有值
        _resolvers.add(() -> {
            class_1792 item = holder.get();
            PAINT_BRUSHES.add(item);
            // If a color is registered twice, the earlier brush stays in COLOR_TO_BRUSH and a
            // repeated name keeps the later one in NAME_TO_BRUSH. PAINT_BRUSHES keeps both.
            COLOR_TO_BRUSH.putIfAbsent(color, item);

            // The prefix is stripped for the map key, e.g. brush_with_paint_light_blue is stored
            // under light_blue, while a name without the prefix is used whole.
            String colorKey = name.startsWith("brush_with_paint_")
                ? name.substring("brush_with_paint_".length())
                : name;
            NAME_TO_BRUSH.put(colorKey, item);
        });

        // Returned before get() has been called; initialize reads it only inside its own resolver.
        return holder;
    }
}
