/*
 * Draws the counter by first letting the wrapped base model emit its own quads and then layering a
 * top slab that wears the sprite of a chosen block. In the world, emitBlockQuads reads that block
 * from the CounterBlockEntity at the position. For items, emitItemQuads asks
 * CounterBlock.getDefaultTopBlock. Either way class_2246.field_10161 is used when neither applies,
 * and emitTopSection writes the slab through the context's QuadEmitter. The list path,
 * method_4707, adds hand-packed quads from buildFaceQuads only when both state and face are null,
 * always using the fallback sprite. Every other query is answered by baseModel, except
 * method_4713, which returns false.
 */
package com.quavemex.model;

import com.quavemex.block.CounterBlock;
import com.quavemex.block.entity.CounterBlockEntity;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

/**
 * 料理台方块模型
 */
@Environment(EnvType.CLIENT)
public class CounterBakedModel implements class_1087, FabricBakedModel {
    /**
     * This model receives each emit and quad-list call before the top section is added.
     */
    private final class_1087 baseModel;

    public CounterBakedModel(class_1087 baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * False makes the Fabric renderer use the emit methods instead of the method_4707 quad lists.
     */
    public boolean isVanillaAdapter() {
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos,
                               Supplier<class_5819> randomSupplier, RenderContext context) {
        // Blocks other than CounterBlock are drawn by the base model alone and skip the block
        // entity read.
        if (!(state.method_26204() instanceof CounterBlock)) {
            baseModel.emitBlockQuads(blockView, state, pos, randomSupplier, context);
            return;
        }

        class_2350 facing = state.method_11654(CounterBlock.FACING);
        class_2248 topBlock = class_2246.field_10161;

        // Without a CounterBlockEntity at pos, for example when no block entity is present, the
        // top keeps the fallback block.
        class_2586 be = blockView.method_8321(pos);
        if (be instanceof CounterBlockEntity counterBe) {
            topBlock = counterBe.getTopBlock();
        }

        class_1058 topSprite = getSpriteForBlock(topBlock);
        // The base model emits before the top section, so the slab quads are added on top of the
        // base output for this block.
        baseModel.emitBlockQuads(blockView, state, pos, randomSupplier, context);

        QuadEmitter emitter = context.getEmitter();
        emitTopSection(emitter, facing, topSprite);
    }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
        baseModel.emitItemQuads(stack, randomSupplier, context);

        class_2248 topBlock = class_2246.field_10161;
        // The default top block is used only when the stack's item is a class_1747 whose
        // method_7711 block is a CounterBlock.
        if (stack.method_7909() instanceof class_1747 blockItem) {
            if (blockItem.method_7711() instanceof CounterBlock counterBlock) {
                topBlock = counterBlock.getDefaultTopBlock();
            }
        }

        class_1058 topSprite = getSpriteForBlock(topBlock);
        QuadEmitter emitter = context.getEmitter();
        emitTopSection(emitter, class_2350.field_11043, topSprite);
    }

    /**
     * Looks up the client's model for the block's default state and returns its method_4711
     * sprite. The slab uses this one sprite everywhere.
     */
    private class_1058 getSpriteForBlock(class_2248 block) {
        class_2680 state = block.method_9564();
        class_1087 model = class_310.method_1551().method_1541().method_3349(state);
        return model.method_4711();
    }

    /**
     * Emits a full top face at height 1.0, then, per direction in
     * class_2350.class_2353.field_11062, an upper strip spanning 0.875 to 1.0 and a lower strip
     * spanning 0.75 to 0.875, both full width at depth 0. Each quad is configured on the one
     * emitter, baked with the sprite, colored -1 on every vertex and sent with emit() before the
     * next one starts.
     */
    private void emitTopSection(QuadEmitter emitter, class_2350 facing, class_1058 sprite) {
        float topY = 1.0f;
        float midY = 0.875f;
        float bottomY = 0.75f;

        // Top face
        emitter.square(class_2350.field_11036, 0, 0, 1, 1, 0);
        emitter.spriteBake(sprite, 4);
        emitter.color(-1, -1, -1, -1);
        emitter.emit();

        // Side faces
        int rotatedLock = 5;
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            emitter.square(dir, 0, midY, 1, topY, 0);
            emitter.spriteBake(sprite, rotatedLock);
            emitter.color(-1, -1, -1, -1);
            emitter.emit();

            emitter.square(dir, 0, bottomY, 1, midY, 0);
            emitter.spriteBake(sprite, rotatedLock);
            // Shift the lower strip's texture sideways
            float uShift = sprite.method_4580(0.875f) - sprite.method_4580(0.125f);
            // The shift must come after spriteBake, since spriteBake sets the u values it
            // modifies. Only u moves, by the same amount on all four corners.
            for (int i = 0; i < 4; i++) {
                emitter.uv(i, emitter.u(i) + uShift, emitter.v(i));
            }
            emitter.color(-1, -1, -1, -1);
            emitter.emit();
        }
    }

    @Override
    public java.util.List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 face, class_5819 random) {
        // The base quads go into a fresh ArrayList so that appending never touches baseModel's own
        // list. For any other state or face, the copy is returned unchanged.
        java.util.List<class_777> base = new java.util.ArrayList<>(baseModel.method_4707(state, face, random));

        if (state == null && face == null) {
            class_1058 topSprite = getSpriteForBlock(class_2246.field_10161);
            // When the sprite lookup returns null, only the base quads are returned.
            if (topSprite != null) {
                addTopSectionQuads(base, topSprite);
            }
        }

        return base;
    }

    /**
     * The order is the top quad, then one quad per horizontal direction from
     * class_2350.class_2353.field_11062.
     */
    private static void addTopSectionQuads(java.util.List<class_777> out, class_1058 sprite) {
        out.addAll(buildFaceQuads(class_2350.field_11036, sprite));
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            out.addAll(buildFaceQuads(dir, sprite));
        }
    }

    /**
     * Produces one quad whose UVs span the whole sprite, from method_4594/method_4577 in u to
     * method_4593/method_4575 in v. Sides reach only from 0.875 to 1.0, so this path has no lower
     * strip.
     */
    private static java.util.List<class_777> buildFaceQuads(class_2350 dir, class_1058 sprite) {
        java.util.List<class_777> result = new java.util.ArrayList<>();

        float u0 = sprite.method_4594();
        float u1 = sprite.method_4577();
        float v0 = sprite.method_4593();
        float v1 = sprite.method_4575();

        float topY = 1.0f;
        float bottomY = 0.875f;

        // This is room for four vertices at eight ints apiece.
        int[] verts = new int[4 * 8];

        switch (dir) {
            case field_11036 -> {
                setVertex(verts, 0, 0, topY, 0, u0, v0);
                setVertex(verts, 1, 0, topY, 1, u0, v1);
                setVertex(verts, 2, 1, topY, 1, u1, v1);
                setVertex(verts, 3, 1, topY, 0, u1, v0);
                // Cloning gives each class_777 its own copy of verts. The quad carries tint -1,
                // the face of dir and the last argument true.
                result.add(new class_777((int[])verts.clone(), -1, class_2350.field_11036, sprite, true));
            }
            case field_11043 -> {
                setVertex(verts, 0, 1, topY, 0, u0, v0);
                setVertex(verts, 1, 1, bottomY, 0, u0, v1);
                setVertex(verts, 2, 0, bottomY, 0, u1, v1);
                setVertex(verts, 3, 0, topY, 0, u1, v0);
                result.add(new class_777((int[])verts.clone(), -1, class_2350.field_11043, sprite, true));
            }
            case field_11035 -> {
                setVertex(verts, 0, 0, topY, 1, u0, v0);
                setVertex(verts, 1, 0, bottomY, 1, u0, v1);
                setVertex(verts, 2, 1, bottomY, 1, u1, v1);
                setVertex(verts, 3, 1, topY, 1, u1, v0);
                result.add(new class_777((int[])verts.clone(), -1, class_2350.field_11035, sprite, true));
            }
            case field_11039 -> {
                setVertex(verts, 0, 0, topY, 0, u0, v0);
                setVertex(verts, 1, 0, bottomY, 0, u0, v1);
                setVertex(verts, 2, 0, bottomY, 1, u1, v1);
                setVertex(verts, 3, 0, topY, 1, u1, v0);
                result.add(new class_777((int[])verts.clone(), -1, class_2350.field_11039, sprite, true));
            }
            case field_11034 -> {
                setVertex(verts, 0, 1, topY, 1, u0, v0);
                setVertex(verts, 1, 1, bottomY, 1, u0, v1);
                setVertex(verts, 2, 1, bottomY, 0, u1, v1);
                setVertex(verts, 3, 1, topY, 0, u1, v0);
                result.add(new class_777((int[])verts.clone(), -1, class_2350.field_11034, sprite, true));
            }
            // Directions without a case produce an empty list.
            default -> {
            }
        }

        return result;
    }

    /**
     * Fills eight consecutive slots starting at index*8. Position and UV go in as raw float bits
     * in slots 0–2 and 4–5, slot 3 gets -1, and slots 6 and 7 get 0. For example, index 3 writes
     * verts[24] to verts[31].
     */
    private static void setVertex(int[] verts, int index, float x, float y, float z, float u, float v) {
        int base = index * 8;
        verts[base] = Float.floatToRawIntBits(x);
        verts[base + 1] = Float.floatToRawIntBits(y);
        verts[base + 2] = Float.floatToRawIntBits(z);
        verts[base + 3] = -1;
        verts[base + 4] = Float.floatToRawIntBits(u);
        verts[base + 5] = Float.floatToRawIntBits(v);
        verts[base + 6] = 0;
        verts[base + 7] = 0;
    }

    /**
     * Flags, sprite, transformation and overrides all come from baseModel.
     */
    @Override
    public boolean method_4708() {
        return baseModel.method_4708();
    }

    @Override
    public boolean method_4712() {
        return baseModel.method_4712();
    }

    @Override
    public boolean method_24304() {
        return baseModel.method_24304();
    }

    public boolean method_4713() {
        return false;
    }

    @Override
    public class_1058 method_4711() {
        return baseModel.method_4711();
    }

    @Override
    public class_809 method_4709() {
        return baseModel.method_4709();
    }

    @Override
    public class_806 method_4710() {
        return baseModel.method_4710();
    }
}
