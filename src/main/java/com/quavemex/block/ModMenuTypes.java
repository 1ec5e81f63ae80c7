package com.quavemex.block;

import com.quavemex.block.entity.CabinetMenu;
import com.quavemex.block.entity.CarpentryTableMenu;
import com.quavemex.block.entity.GeneratorMenu;
import com.quavemex.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_3917;

/**
 * Registers custom menu types.
 *
 * Menu types are created by deferred suppliers obtained from Services.REGISTRY; resolveAll()
 * copies them into the live holders.
 *
 * Menu type holders
 *
 * - CABINET_MENU
 * - CARPENTRY_TABLE_MENU
 * - GENERATOR_MENU: opened with the generator's block position
 */
public class ModMenuTypes {

    // Deferred creators.
    private static Supplier<class_3917<CabinetMenu>> h_cabinet;
    /**
     * Null until initialize() has run.
     */
    private static Supplier<class_3917<CarpentryTableMenu>> h_carpentry;
    private static Supplier<class_3917<GeneratorMenu>> h_generator;

    // Live holders (filled by resolveAll()).
    public static class_3917<CabinetMenu> CABINET_MENU;
    /**
     * Null until resolveAll() has run after initialize().
     */
    public static class_3917<CarpentryTableMenu> CARPENTRY_TABLE_MENU;
    public static class_3917<GeneratorMenu> GENERATOR_MENU;

    public static void initialize() {
        h_cabinet = Services.REGISTRY.registerMenu("cabinet", CabinetMenu::new);
        h_carpentry = Services.REGISTRY.registerMenu("carpentry_table", CarpentryTableMenu::new);
        // The generator menu is opened with the generator's block position, which
        // GeneratorMenu::new receives.
        h_generator = Services.REGISTRY.registerExtendedMenuWithBlockPos("generator", GeneratorMenu::new);
    }

    /** Resolve all deferred menu types that have been registered. */
    public static void resolveAll() {
        // The null checks let resolveAll() run before initialize() without failing; the holders
        // then stay null. Unlike ModBlockEntities, repeated calls re-read every supplier.
        if (h_cabinet != null) CABINET_MENU = h_cabinet.get();
        if (h_carpentry != null) CARPENTRY_TABLE_MENU = h_carpentry.get();
        if (h_generator != null) GENERATOR_MENU = h_generator.get();
    }
}
