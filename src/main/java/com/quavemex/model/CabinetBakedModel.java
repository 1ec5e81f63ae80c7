/*
 * Renders the cabinet by letting a JSON base model draw the body and then adding a top slab
 * textured with another block's sprite. On the Fabric path, emitBlockQuads takes that block from
 * the CabinetBlockEntity at the position and emitItemQuads takes it from
 * CabinetBlock.getDefaultTopBlock, both falling back to class_2246.field_10161. Both pass the
 * sprite to emitTopSection, which writes quads through the context's QuadEmitter. The list path,
 * method_4707, instead appends quads built by buildFaceQuads and setVertex, only for the call with
 * a null state and a null face, and always with the fallback sprite. All other model queries go to
 * baseModel.
 */
package com.quavemex.model;

import com.quavemex.block.CabinetBlock;
import com.quavemex.block.entity.CabinetBlockEntity;

import java.util.ArrayList;
import java.util.List;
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
 * 橱柜方块模型 - 橱柜柜门模型 + 顶层动态贴图
 */
@Environment(EnvType.CLIENT)
public class CabinetBakedModel implements class_1087, FabricBakedModel {
    private final class_1087 baseModel; // cabinet block.json 的 json 模型

    public CabinetBakedModel(class_1087 baseModel) {
        this.baseModel = baseModel;
    }

    /**
     * Returning false tells the Fabric renderer to call emitBlockQuads and emitItemQuads rather
     * than use the method_4707 quad lists.
     */
    public boolean isVanillaAdapter() {
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state, class_2338 pos, Supplier<class_5819> randomSupplier, RenderContext context) {
        // A block that is not a CabinetBlock gets only the base model, with no block entity lookup
        // and no top section.
        if (!(state.method_26204() instanceof CabinetBlock)) {
            baseModel.emitBlockQuads(blockView, state, pos, randomSupplier, context);
            return;
        }

        class_2350 facing = state.method_11654(CabinetBlock.FACING);

        // This default stays when pos holds no block entity or holds one that is not a
        // CabinetBlockEntity.
        class_2248 topBlock = class_2246.field_10161; // cabinet 的顶层方块贴图
        class_2586 be = blockView.method_8321(pos);
        if (be instanceof CabinetBlockEntity cabinetBe) {
            topBlock = cabinetBe.getTopBlock();
        }

        class_1058 topSprite = getSpriteForBlock(topBlock);

        // 由 base model 绘制传入 json 模型中的预设定视觉细节
        baseModel.emitBlockQuads(blockView, state, pos, randomSupplier, context);

        // The top section goes through the same context after the base model has emitted, so both
        // sets of quads end up in this block's output.
        QuadEmitter emitter = context.getEmitter();

        emitTopSection(emitter, facing, topSprite);
    }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
        baseModel.emitItemQuads(stack, randomSupplier, context);

        class_2248 topBlock = class_2246.field_10161;
        // Only a block item whose block is a CabinetBlock replaces the fallback; any other stack
        // keeps class_2246.field_10161.
        if (stack.method_7909() instanceof class_1747 blockItem) {
            if (blockItem.method_7711() instanceof CabinetBlock cabinetBlock) {
                topBlock = cabinetBlock.getDefaultTopBlock();
            }
        }

        class_1058 topSprite = getSpriteForBlock(topBlock);
        QuadEmitter emitter = context.getEmitter();
        emitTopSection(emitter, class_2350.field_11043, topSprite);
    }

    /**
     * Resolves the block's default state through the client's block model lookup and returns that
     * model's method_4711 sprite, so one sprite covers every face of the top section.
     */
    private class_1058 getSpriteForBlock(class_2248 block) {
        return class_310.method_1551().method_1541().method_3349(block.method_9564()).method_4711();
    }

    /**
     * Writes one full top face and, for each direction in class_2350.class_2353.field_11062, two
     * full-width side strips, one from 0.875 to 1.0 in height and one from 0.75 to 0.875, each at
     * depth 0 so it lies on the block face. Every quad is set up on the shared emitter, baked with
     * the sprite, given color -1 on all four vertices and pushed with emit().
     */
    private void emitTopSection(QuadEmitter emitter, class_2350 facing, class_1058 sprite) {
        float topY = 1.0f;
        float midY = 0.875f;
        float bottomY = 0.75f;
        
        // 使用 Fabric Rendering API 生成面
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
            // 下层条带的贴图横向偏移
            float uShift = sprite.method_4580(0.875f) - sprite.method_4580(0.125f);
            // Adds the same uShift to all four vertex u values after spriteBake has assigned them
            // and leaves v unchanged, so the lower strip samples a different horizontal span than
            // the upper one.
            for (int i = 0; i < 4; i++) {
                emitter.uv(i, emitter.u(i) + uShift, emitter.v(i));
            }
            emitter.color(-1, -1, -1, -1);
            emitter.emit();
        }
    }

    @Override
    public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 face, class_5819 random) {
        // Copies the base list, so the added quads never alter the list that baseModel returned.
        List<class_777> base = new ArrayList<>(baseModel.method_4707(state, face, random));
        // 如果被调用用于 GUI/物品渲染（state 为 null，face 为 null），添加顶层区域四边形
        if (state == null && face == null) {
            class_1058 topSprite = getSpriteForBlock(class_2246.field_10161); // 默认顶层方块贴图
            // A null sprite skips the extra quads and leaves only the base ones.
            if (topSprite != null) {
                addTopSectionQuads(base, topSprite);
            }
        }

        return base;
    }

    /**
     * Appends the top quad first, then one side quad for each direction in
     * class_2350.class_2353.field_11062.
     */
    private static void addTopSectionQuads(List<class_777> out, class_1058 sprite) {
        out.addAll(buildFaceQuads(class_2350.field_11036, sprite));
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            out.addAll(buildFaceQuads(dir, sprite));
        }
    }

    /**
     * Builds one quad for dir, stretched over the sprite's full u0..u1 and v0..v1 bounds. The side
     * quads here run from y 0.875 to 1.0, which covers only the upper strip that emitTopSection
     * draws and leaves out the 0.75 strip. The top face corners are (0,0), (0,1), (1,1) and (1,0)
     * at y 1.0.
     */
    private static List<class_777> buildFaceQuads(class_2350 dir, class_1058 sprite) {
        List<class_777> result = new ArrayList<>();

        float u0 = sprite.method_4594();
        float u1 = sprite.method_4577();
        float v0 = sprite.method_4593();
        float v1 = sprite.method_4575();

        float topY = 1.0f;
        float bottomY = 0.875f;

        // The array holds four vertices of eight ints each, and setVertex writes from slot index*8
        // onward.
        int[] verts = new int[4 * 8];

        switch (dir) {
            case field_11036 -> {
                setVertex(verts, 0, 0, topY, 0, u0, v0);
                setVertex(verts, 1, 0, topY, 1, u0, v1);
                setVertex(verts, 2, 1, topY, 1, u1, v1);
                setVertex(verts, 3, 1, topY, 0, u1, v0);
                // The array is cloned so that each class_777 owns its vertex data, with tint index
                // -1 and the face matching dir.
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
            // Any direction not listed above returns an empty list.
            default -> {
            }
        }

        return result;
    }

    /**
     * Packs one vertex: x, y and z as raw float bits in slots 0 to 2, -1 in slot 3, u and v as raw
     * bits in slots 4 and 5, and 0 in slots 6 and 7. For index 2 the writes land in verts[16] to
     * verts[23].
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
     * The remaining model queries delegate to baseModel, apart from method_4713, which returns
     * false.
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
