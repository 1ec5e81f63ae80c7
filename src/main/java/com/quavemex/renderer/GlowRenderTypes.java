/*
 * Builds custom class_1921 instances by calling a static factory of class_1921 that is found
 * through reflection. Extending class_1921 gives these static methods access to its protected
 * state fields. The factory is looked up once and cached in CREATE_METHOD. Each public method then
 * passes a name, vertex settings, buffer size 2097152 and a composite state to it. glowTranslucent
 * uses a caller-supplied texture, while the two FBO variants use the block atlas and differ only
 * in two of their state settings.
 */
package com.quavemex.renderer;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;

import net.minecraft.class_1059;
import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_4668;

/**
 * 发光路线的渲染类型定义。
 */
public class GlowRenderTypes extends class_1921 {
    /**
     * Cached reflective handle, null until the first successful lookup; a failed lookup leaves it
     * null, so the next call searches again.
     */
    private static Method CREATE_METHOD;

    /**
     * 私有构造函数，防止外部直接实例化。
     */
    private GlowRenderTypes(String name, class_293 format, class_293.class_5596 mode, int bufferSize,
                            boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState,
                            Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }

    /**
     * 通过反射查找 {@link class_1921} 中签名匹配的静态工厂方法，并缓存结果。
     */
    private static Method getCreateMethod() {
        // The search demands a static method whose parameter types equal the signature exactly and
        // in order, and whose return type is class_1921 or a subtype; the first one the stream
        // yields is taken.
        if (CREATE_METHOD == null) {
            try {
                // 目标工厂方法的参数类型列表
                Class<?>[] signature = new Class<?>[]{
                        String.class, class_293.class, class_293.class_5596.class,
                        int.class, boolean.class, boolean.class, class_1921.class_4688.class
                };
                // 遍历 RenderType 类的所有方法，寻找匹配签名的静态工厂方法
                CREATE_METHOD = Arrays.stream(class_1921.class.getDeclaredMethods())
                        .filter(method -> Modifier.isStatic(method.getModifiers()))
                        .filter(method -> class_1921.class.isAssignableFrom(method.getReturnType()))
                        .filter(method -> Arrays.equals(method.getParameterTypes(), signature))
                        .findFirst()
                        .orElseThrow(() -> new NoSuchMethodException("RenderType factory with the expected signature was not found"));
                // 设置可访问，绕过访问修饰符检查
                CREATE_METHOD.setAccessible(true);
            } catch (ReflectiveOperationException e) {
                // Wraps a missing factory in an unchecked exception, so rendering code calling the
                // public methods need not declare it.
                throw new RuntimeException("Cannot locate RenderType.create via reflection", e);
            }
        }
        return CREATE_METHOD;
    }

    /**
     * 调用原版的 {@code RenderType.create} 创建发光类型实例。
     */
    private static class_1921 createGlowType(String name, class_293 format, class_293.class_5596 mode,
                                             int bufferSize, boolean affectsCrumbling, boolean sortOnUpload,
                                             class_1921.class_4688 state) {
        try {
            // Invoked with a null receiver because the target is static; the argument order must
            // match the signature array.
            return (class_1921) getCreateMethod().invoke(null, name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to invoke RenderType.create via reflection", e);
        }
    }

    /**
     * 创建使用指定贴图的发光半透明渲染类型。
     */
    public static class_1921 glowTranslucent(class_2960 texture) {
        // Unlike the FBO variants, passes true for both boolean flags, sets one extra state
        // setting through method_23611, and ends the state with true.
        return createGlowType(
                "ff_glow_translucent",
                class_290.field_1590, class_293.class_5596.field_27382, 2097152, true, true,
                class_1921.class_4688.method_23598()
                        .method_34578(field_29446)
                        .method_34577(new class_4668.class_4683(texture, false, false)) // 应用指定贴图
                        .method_23615(field_21370)
                        .method_23604(field_21348)
                        .method_23608(field_21383)
                        .method_23611(field_21385)
                        .method_23616(field_21350)
                        .method_23617(true)
        );
    }

    /**
     * 发光的基本渲染路线，使用方块图集贴图。
     */
    public static class_1921 glowFBO() {
        // Each call goes through the factory again rather than reusing an earlier result.
        return createGlowType(
                "ff_glow_fbo_cutout",
                class_290.field_1590, class_293.class_5596.field_27382, 2097152, false, false,
                class_1921.class_4688.method_23598()
                        .method_34578(field_29445)
                        .method_34577(new class_4668.class_4683(class_1059.field_5275, false, false))
                        .method_23615(field_21366)
                        .method_23604(field_21348)
                        .method_23616(field_21350)
                        .method_23608(field_21383)
                        .method_23617(false)
        );
    }

    /**
     * 发光渲染路线的仅深度变体，使用方块图集贴图。
     */
    public static class_1921 glowFBODepthOnly() {
        // Matches glowFBO except for the method_23615 and method_23616 values and the name.
        return createGlowType(
                "ff_glow_fbo_depth_only",
                class_290.field_1590, class_293.class_5596.field_27382, 2097152, false, false,
                class_1921.class_4688.method_23598()
                        .method_34578(field_29445)
                        .method_34577(new class_4668.class_4683(class_1059.field_5275, false, false))
                        .method_23615(field_21364)
                        .method_23604(field_21348)
                        .method_23616(field_21351)
                        .method_23608(field_21383)
                        .method_23617(false)
        );
    }

}
