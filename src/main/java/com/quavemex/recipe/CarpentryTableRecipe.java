/*
 * Holds one shaped pattern and one result item for the carpentry table recipe type. Matching is
 * delegated entirely to the pattern, and the result is handed out either as a fresh copy or as the
 * stored instance depending on the method. The serializer and type it reports are read from
 * ModRecipes static fields, so those must be resolved before the recipe is queried.
 */
package com.quavemex.recipe;

import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_8957;
import net.minecraft.class_9694;

public class CarpentryTableRecipe implements class_1860<class_9694> {

    private final class_8957 pattern; // 原版 ShapedRecipePattern
    private final class_1799 result;

    public CarpentryTableRecipe(class_8957 pattern, class_1799 result) {
        this.pattern = pattern;
        this.result = result;
    }

    // ==================== 访问器 ====================

    public class_8957 getPattern() {
        return this.pattern;
    }

    public class_1799 getResult() {
        return this.result;
    }

    // ==================== 实现 class_1860 接口的必需方法 ====================

    @Override
    public boolean method_8115(class_9694 input, class_1937 level) {
        // 委托给 ShapedRecipePattern 进行形状检查
        return this.pattern.method_55078(input);
    }

    /**
     * Copies so that callers who change the returned stack leave the stored result untouched for
     * later crafts.
     */
    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 wrapper) {
        // 复制一份原始结果返回
        return this.result.method_7972();
    }

    // 检查宽和高是否满足配方需求
    public boolean fits(int width, int height) {
        // Needs a grid at least as large as the pattern in both directions; a 2 by 3 pattern fits
        // a 3 by 3 grid but not a 1 by 3 one.
        return width >= this.pattern.method_59995() && height >= this.pattern.method_59996();
    }

    public class_1799 getResult(class_7225.class_7874 registriesLookup) {
        return this.result;
    }

    // ==================== 实现 class_1860 接口的其他继承方法 ====================

    @Override
    public class_1799 method_8110(class_7225.class_7874 wrapper) {
        // Returns the stored stack itself, not a copy, as getResult does, so callers must not
        // modify it.
        return this.result;
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 wrapper) {
        return this.result.method_7972();
    }

    @Override
    public class_1865<?> method_8119() {
        // Null until ModRecipes.resolveSerializers has run; method_17716 likewise depends on
        // ModRecipes.resolveTypes.
        return ModRecipes.CARPENTRY_TABLE_SERIALIZER;
    }

    @Override
    public class_3956<?> method_17716() { // 返回 RecipeType
        return ModRecipes.CARPENTRY_TABLE;
    }

    // 任意尺寸的网格均视为满足
    public boolean method_8113(int width, int height) {
        // Accepts every width and height; the size check lives only in fits.
        return true;
    }
}
