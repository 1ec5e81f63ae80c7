/*
 * By default a class_1087 emits its vanilla quads, the unculled ones first and then each face's,
 * through the context's emitter.
 */
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;

/**
 * Stand-in for Fabric API's FabricBakedModel, written from the mod's callers. class_1087 BakedModel
 * extends it (Fabric adds it to every baked model): by default a model emits its vanilla quads.
 */
public interface FabricBakedModel {
    default boolean isVanillaAdapter() {
        return true;
    }

    default void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        emitVanillaQuads(state, randomSupplier.get(), context);
    }

    default void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
        emitVanillaQuads(null, randomSupplier.get(), context);
    }

    private void emitVanillaQuads(class_2680 state, class_5819 random, RenderContext context) {
        if (!(this instanceof class_1087 model)) {
            return;
        }
        for (class_777 quad : model.method_4707(state, null, random)) {
            context.getEmitter().fromVanilla(quad).emit();
        }
        for (class_2350 face : class_2350.values()) {
            for (class_777 quad : model.method_4707(state, face, random)) {
                context.getEmitter().fromVanilla(quad).emit();
            }
        }
    }
}
