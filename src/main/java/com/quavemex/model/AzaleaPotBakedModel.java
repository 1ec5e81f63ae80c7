/*
 * Wraps a class_1087 passed to the constructor and answers most model queries by forwarding to it:
 * the quads from method_4707, the method_4712 and method_24304 flags, the overrides, the
 * transformation and the method_4711 sprite. Only method_4708 (always true) and method_4713 and
 * isBuiltin (always false) answer without consulting the wrapped model.
 */
package com.quavemex.model;

import java.util.List;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

/**
 * Wraps another model and hands it quads, sprite, transformation and overrides. Only method_4708
 * is replaced, with constant true.
 */
public class AzaleaPotBakedModel implements class_1087 {
    /**
     * Every forwarding method delegates to this model, which is set once in the constructor.
     */
    private final class_1087 original;

    public AzaleaPotBakedModel(class_1087 original) {
        this.original = original;
    }

    @Override
    public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 face, class_5819 random) {
        return original.method_4707(state, face, random);
    }

    @Override
    public boolean method_4708() {
        // This is constant regardless of what the wrapped model reports.
        return true;
    }

    @Override
    public boolean method_4712() {
        return original.method_4712();
    }

    /**
     * isSideLit, getParticleSprite and getTransformation are extra entry points that return the
     * same values as method_24304, method_4711 and method_4709.
     */
    public boolean isSideLit() {
        return original.method_24304();
    }

    @Override
    public boolean method_24304() {
        return original.method_24304();
    }

    public boolean method_4713() {
        return false;
    }

    public boolean isBuiltin() {
        return false;
    }

    public class_1058 getParticleSprite() {
        return original.method_4711();
    }

    @Override
    public class_806 method_4710() {
        return original.method_4710();
    }

    public class_809 getTransformation() {
        return original.method_4709();
    }

    @Override
    public class_809 method_4709() {
        return original.method_4709();
    }

    @Override
    public class_1058 method_4711() {
        return original.method_4711();
    }
}
