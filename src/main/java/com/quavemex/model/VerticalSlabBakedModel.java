/*
 * Renders vertical slab blocks through the Fabric renderer API and hands every other block state
 * and all items to a wrapped fallback model. emitBlockQuads reads facing and single/double type
 * from the block state, takes primary and secondary states from the block entity's render data
 * when present, and resolves a sprite for each. emitCuboid then shapes a half or full box and
 * sends each of its faces to emitFace, which converts box bounds into QuadEmitter square
 * coordinates. The remaining model properties come from the fallback model, and the vanilla quad
 * list stays empty.
 */
package com.quavemex.model;

import com.quavemex.block.VerticalSlabBlock;
import com.quavemex.block.VerticalSlabBlockEntity;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

/**
 * Model for {@link com.quavemex.block.VerticalSlabBlock} that emits its cuboid faces
 * through the Fabric renderer API.
 *
 * <p>
 * When block entity data is available, the primary half is textured with the
 * primary state's particle sprite and, for double slabs, the other half with the
 * secondary state's sprite. Without a primary state the slab falls back to its
 * texture source block's default state. Other blocks and items are delegated to
 * the fallback model.
 */
@Environment(EnvType.CLIENT)
public class VerticalSlabBakedModel implements class_1087, FabricBakedModel {

    /**
     * Receives all non-slab block rendering and all item rendering, and supplies several of the
     * model properties below.
     */
    private final class_1087 fallbackModel;

    public VerticalSlabBakedModel(class_1087 fallbackModel) {
        this.fallbackModel = fallbackModel;
    }

    @Override
    public boolean isVanillaAdapter() {
        // Returning false makes the Fabric renderer call emitBlockQuads and emitItemQuads instead
        // of reading quads from method_4707.
        return false;
    }

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state,
            class_2338 pos, Supplier<class_5819> randomSupplier,
            RenderContext context) {
        // The cast to VerticalSlabBlock further down relies on this check having passed.
        if (!(state.method_26204() instanceof VerticalSlabBlock)) {
            fallbackModel.emitBlockQuads(blockView, state, pos, randomSupplier, context);
            return;
        }

        class_2350 facing = state.method_11654(VerticalSlabBlock.FACING);
        boolean isDouble = state.method_11654(VerticalSlabBlock.TYPE) == VerticalSlabBlock.VerticalSlabType.DOUBLE;

        class_2680 primaryState = null;
        class_2680 secondaryState = null;

        // Render data may be absent or of another type, in which case both states remain null.
        Object renderData = blockView.getBlockEntityRenderData(pos);
        if (renderData instanceof VerticalSlabBlockEntity.SlabRenderData data) {
            primaryState = data.primary();
            secondaryState = data.secondary();
        }

        // Only the primary state is filled in here; a missing secondary state is handled when
        // sprites are chosen.
        if (primaryState == null) {
            VerticalSlabBlock vsb = (VerticalSlabBlock) state.method_26204();
            primaryState = vsb.getTextureSourceBlock().method_9564();
        }

        class_1058 primarySprite = getSpriteForState(primaryState);
        // A single slab, or a double slab without a secondary state, reuses the primary sprite for
        // everything it draws.
        class_1058 secondarySprite = (isDouble && secondaryState != null) ? getSpriteForState(secondaryState) : primarySprite;

        QuadEmitter emitter = context.getEmitter();

        // A double slab is drawn as two half boxes, one per state, which meet at the middle plane.
        if (isDouble) {
            emitCuboid(emitter, facing, primarySprite, true, true);
            emitCuboid(emitter, facing, secondarySprite, false, true);
        } else {
            emitCuboid(emitter, facing, primarySprite, true, false);
        }
    }

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier, RenderContext context) {
        fallbackModel.emitItemQuads(stack, randomSupplier, context);
    }

    /**
     * Exceptions from the model lookup are not caught here, so they reach the caller.
     */
    private class_1058 getSpriteForState(class_2680 state) {
        class_1087 model = class_310.method_1551().method_1541().method_3349(state);
        return model.method_4711();
    }

    private void emitCuboid(QuadEmitter emitter, class_2350 facing, class_1058 sprite, boolean isPrimary, boolean isDouble) {
        // The box starts as the full unit cube, and the switch halves it along the facing axis.
        float x0 = 0, y0 = 0, z0 = 0, x1 = 1, y1 = 1, z1 = 1;

        // The primary half lies on the facing side. For NORTH, primary gives z 0–0.5 and secondary
        // gives z 0.5–1. A facing of field_11036 or field_11033 matches no case and keeps the full
        // cube.
        switch (facing) {
            case field_11043: // NORTH (-Z)
                if (isPrimary) z1 = 0.5f; else z0 = 0.5f; break;
            case field_11035: // SOUTH (+Z)
                if (isPrimary) z0 = 0.5f; else z1 = 0.5f; break;
            case field_11034: // EAST (+X)
                if (isPrimary) x0 = 0.5f; else x1 = 0.5f; break;
            case field_11039: // WEST (-X)
                if (isPrimary) x1 = 0.5f; else x0 = 0.5f; break;
        }

        for (class_2350 face : class_2350.values()) {
            // Faces on the facing's axis are the outer and inner faces of the half box; all other
            // faces are drawn unconditionally.
            if (face.method_10166() != class_2350.class_2351.field_11052 && face.method_10166() == facing.method_10166()) {
                boolean isOuterFace;
                if (isPrimary) {
                    isOuterFace = (face == facing);
                } else {
                    // The secondary half's outer face is the one opposite the facing, because that
                    // half sits on the far side.
                    isOuterFace = (face == facing.method_10153());
                }
                
                if (isOuterFace) {
                    emitFace(emitter, face, x0, y0, z0, x1, y1, z1, sprite);
                } else if (!isDouble) {
                    emitFace(emitter, face, x0, y0, z0, x1, y1, z1, sprite);
                }
            } else {
                emitFace(emitter, face, x0, y0, z0, x1, y1, z1, sprite);
            }
        }
    }

    private void emitFace(QuadEmitter emitter, class_2350 face, float x0, float y0, float z0, float x1, float y1, float z1, class_1058 sprite) {
        float left, bottom, right, top, depth;
        // Each case maps the box to left/bottom/right/top in the face's own 2D frame, with depth
        // measured inward from that face's block boundary. For the inner SOUTH face of a north
        // primary half (z1 = 0.5), depth = 1 − 0.5 = 0.5, so the quad is placed at the block's
        // middle.
        switch (face) {
            case field_11043:
                left = 1.0f - x1; bottom = y0; right = 1.0f - x0; top = y1; depth = z0; break;
            case field_11035:
                left = x0; bottom = y0; right = x1; top = y1; depth = 1.0f - z1; break;
            case field_11034:
                left = 1.0f - z1; bottom = y0; right = 1.0f - z0; top = y1; depth = 1.0f - x1; break;
            case field_11039:
                left = z0; bottom = y0; right = z1; top = y1; depth = x0; break;
            case field_11033:
                left = x0; bottom = z0; right = x1; top = z1; depth = y0; break;
            case field_11036:
                left = x0; bottom = 1.0f - z1; right = x1; top = 1.0f - z0; depth = 1.0f - y1; break;
            default:
                return;
        }

        emitter.square(face, left, bottom, right, top, depth);
        emitter.spriteBake(sprite, 4);
        // Sets all four vertex colors to -1, which is opaque white, so the sprite is not tinted.
        emitter.color(-1, -1, -1, -1);
        emitter.emit();
    }

    // ── Stub methods — class_1087 abstract contract ──────────────────────────

    /**
     * Quads are emitted through the Fabric renderer API, so the vanilla quad list is empty.
     */
    @Override
    public List<class_777> method_4707(@Nullable class_2680 state,
            @Nullable class_2350 face,
            class_5819 random) {
        // This stays empty even when state or face is null, because every slab quad is produced by
        // emitBlockQuads.
        return Collections.emptyList();
    }

    @Override
    public boolean method_4708() {
        return true;
    }

    @Override
    public boolean method_4712() {
        // This and the following delegating methods make the slab report the same properties as
        // the wrapped fallback model.
        return fallbackModel.method_4712();
    }

    @Override
    public boolean method_24304() {
        return fallbackModel.method_24304();
    }

    /**
     * Always returns {@code false}.
     */
    public boolean method_4713() {
        return false;
    }

    /**
     * Particle sprite, taken from the fallback model.
     */
    @Override
    public class_1058 method_4711() {
        return fallbackModel.method_4711();
    }

    /**
     * Transformation, taken from the fallback model.
     */
    @Override
    public class_809 method_4709() {
        return fallbackModel.method_4709();
    }

    /**
     * Item overrides, taken from the fallback model.
     */
    @Override
    public class_806 method_4710() {
        return fallbackModel.method_4710();
    }

}
