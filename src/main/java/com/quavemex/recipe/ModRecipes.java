/*
 * Registers the carpentry table recipe type and serializer in two phases: initialize stores
 * registry handles, and the resolve methods later read them into the public static fields that the
 * recipe class returns.
 */
package com.quavemex.recipe;

import com.quavemex.platform.Services;

import java.util.function.Supplier;

import net.minecraft.class_1865;
import net.minecraft.class_3956;

public class ModRecipes {
    private static Supplier<class_3956<CarpentryTableRecipe>> h_carpentry_type;
    private static Supplier<class_1865<CarpentryTableRecipe>> h_carpentry_serializer;

    public static class_3956<CarpentryTableRecipe> CARPENTRY_TABLE;
    public static class_1865<CarpentryTableRecipe> CARPENTRY_TABLE_SERIALIZER;

    /** 阶段一:登记类型与序列化器的注册句柄。 */
    public static void initialize() {
        // 仅持有注册句柄,取值延后到解析阶段。
        h_carpentry_type = Services.REGISTRY.registerRecipeType("carpentry_table");
        h_carpentry_serializer = Services.REGISTRY.registerRecipeSerializer("carpentry_table", CarpentryTableRecipeSerializer::new);
    }

    /** 阶段二:解析配方类型。 */
    public static void resolveTypes() {
        // Skips when initialize has not run, leaving the public field null.
        if (h_carpentry_type != null) CARPENTRY_TABLE = h_carpentry_type.get();
    }

    /** 解析配方序列化器。 */
    public static void resolveSerializers() {
        if (h_carpentry_serializer != null) CARPENTRY_TABLE_SERIALIZER = h_carpentry_serializer.get();
    }

    /** 确保配方类型与序列化器均已解析。 */
    public static void resolveAll() {
        // Types are resolved before serializers; neither resolve step reads the other's field.
        resolveTypes();
        resolveSerializers();
    }
}
