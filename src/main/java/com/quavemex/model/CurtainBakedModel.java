package com.quavemex.model;

import com.quavemex.block.CouchBlock;
import com.quavemex.block.CurtainBlock;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.renderer.v1.model.FabricBakedModel;
import net.fabricmc.fabric.api.renderer.v1.render.RenderContext;
import net.minecraft.class_1058;
import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import net.minecraft.class_806;
import net.minecraft.class_809;

import org.jetbrains.annotations.Nullable;

/**
 * Wraps a curtain's block model and recolours its texture quads at
 * render-time using the Fabric Rendering API.
 *
 * The base model's quads reference UV coordinates inside
 * fabulous-furnished:block/curtains/curtain_white, which is packed into the
 * block atlas. We look up the actual atlas sprite objects for the white
 * (base) texture and the target colour texture, transform every UV from
 * white-sprite space to colour-sprite space, and then emit the base model's
 * quads through a CPU-side MutableQuadView transform.
 */
@Environment(EnvType.CLIENT)
public class CurtainBakedModel implements class_1087, FabricBakedModel {

    /**
     * Every path that does not recolour hands its work to this model unchanged.
     */
    private final class_1087 baseModel;

    /**
     * Cached atlas sprites — retrieved lazily once the block atlas is loaded.
     */
    private static final Map<CouchBlock.CouchColor, class_1058>
            SPRITE_CACHE = new EnumMap<>(CouchBlock.CouchColor.class);

    public CurtainBakedModel(class_1087 baseModel) {
        this.baseModel = baseModel;
    }

    // Resolve the atlas sprite for a given curtain colour (cached).
    private static class_1058 getColorSprite(CouchBlock.CouchColor color) {
        // Map.computeIfAbsent stores nothing when the lookup returns null, so a null sprite is
        // looked up again on the next call. Stored sprites are reused until clearCache() runs,
        // even if the atlas has changed since.
        return SPRITE_CACHE.computeIfAbsent(color, c -> {
            // The colour's string name picks the texture
            // fabulous-furnished:block/curtains/curtain_<name>; the same name is matched against
            // item data in getColorFromStack.
            String textureName = "curtain_" + c.method_15434();
            class_2960 loc = class_2960.method_60655("fabulous-furnished", "block/curtains/" + textureName);
            return class_310.method_1551()
                    .method_1549(class_1059.field_5275)
                    .apply(loc);
        });
    }

    /**
     * Drops every cached sprite, so the next lookup for each colour reads the current block atlas
     * again.
     */
    public static void clearCache() {
        SPRITE_CACHE.clear();
    }

    /**
     * Returning false makes the Fabric renderer call emitBlockQuads and emitItemQuads below
     * instead of reading the method_4707 quads.
     */
    public boolean isVanillaAdapter() {
        return false;
    }

    // =========================================================================
    // Block rendering — Fabric RenderContext path
    // =========================================================================

    @Override
    public void emitBlockQuads(class_1920 blockView, class_2680 state,
                               class_2338 pos, Supplier<class_5819> randomSupplier,
                               RenderContext context) {

        // Not a curtain? Pass through immediately.
        if (!(state.method_26204() instanceof CurtainBlock)) {
            baseModel.emitBlockQuads(blockView, state, pos, randomSupplier, context);
            return;
        }

        CouchBlock.CouchColor color = state.method_11654(CurtainBlock.COLOR);
        // The base model already samples the white texture, so white needs no remap.
        if (color == CouchBlock.CouchColor.WHITE) {
            baseModel.emitBlockQuads(blockView, state, pos, randomSupplier, context);
            return;
        }

        // Both sprites are needed. The white one locates each UV within its tile, and the colour
        // one places it in the new tile.
        class_1058 whiteSprite = getColorSprite(CouchBlock.CouchColor.WHITE);
        class_1058 colorSprite = getColorSprite(color);

        if (whiteSprite == null || colorSprite == null) {
            // Sprites not found — draw raw as fallback (curtain will be white).
            baseModel.emitBlockQuads(blockView, state, pos, randomSupplier, context);
            return;
        }

        // Pre-compute UV remapping parameters.
        float oldU0 = whiteSprite.method_4594();
        float oldV0 = whiteSprite.method_4593();
        float oldURange = whiteSprite.method_4577() - whiteSprite.method_4594();
        float oldVRange = whiteSprite.method_4575() - whiteSprite.method_4593();

        float newU0 = colorSprite.method_4594();
        float newV0 = colorSprite.method_4593();
        float newURange = colorSprite.method_4577() - colorSprite.method_4594();
        float newVRange = colorSprite.method_4575() - colorSprite.method_4593();

        // Transform stage: runs for every quad of the base model.
        context.pushTransform(quad -> {
            for (int i = 0; i < 4; i++) {
                float u = quad.u(i);
                float v = quad.v(i);
                float localU = (u - oldU0) / oldURange;
                float localV = (v - oldV0) / oldVRange;
                quad.uv(i, newU0 + localU * newURange, newV0 + localV * newVRange);
            }
            return true;
        });

        baseModel.emitBlockQuads(blockView, state, pos, randomSupplier, context);
        // Must pair with pushTransform, or the remap would also apply to any later quads emitted
        // through this context.
        context.popTransform();
    }

    // =========================================================================
    // Item rendering — same Fabric path but with item stack colour
    // =========================================================================

    @Override
    public void emitItemQuads(class_1799 stack, Supplier<class_5819> randomSupplier,
                              RenderContext context) {
        // A null colour (none stored, or an unknown name) renders the plain white model.
        CouchBlock.CouchColor color = getColorFromStack(stack);

        if (color == null || color == CouchBlock.CouchColor.WHITE) {
            baseModel.emitItemQuads(stack, randomSupplier, context);
            return;
        }

        class_1058 whiteSprite = getColorSprite(CouchBlock.CouchColor.WHITE);
        class_1058 colorSprite = getColorSprite(color);

        if (whiteSprite == null || colorSprite == null) {
            baseModel.emitItemQuads(stack, randomSupplier, context);
            return;
        }

        float oldU0 = whiteSprite.method_4594();
        float oldV0 = whiteSprite.method_4593();
        float oldURange = whiteSprite.method_4577() - whiteSprite.method_4594();
        float oldVRange = whiteSprite.method_4575() - whiteSprite.method_4593();

        float newU0 = colorSprite.method_4594();
        float newV0 = colorSprite.method_4593();
        float newURange = colorSprite.method_4577() - colorSprite.method_4594();
        float newVRange = colorSprite.method_4575() - colorSprite.method_4593();

        context.pushTransform(quad -> {
            for (int i = 0; i < 4; i++) {
                float u = quad.u(i);
                float v = quad.v(i);
                float localU = (u - oldU0) / oldURange;
                float localV = (v - oldV0) / oldVRange;
                quad.uv(i, newU0 + localU * newURange, newV0 + localV * newVRange);
            }
            return true;
        });

        baseModel.emitItemQuads(stack, randomSupplier, context);
        context.popTransform();
    }

    /**
     * Extracts curtain colour from an ItemStack's custom data
     * (BlockStateTag.color). Returns null if no colour is stored or the
     * stored name matches no curtain colour.
     */
    private static CouchBlock.CouchColor getColorFromStack(class_1799 stack) {
        var data = stack.method_57825(
                net.minecraft.class_9334.field_49628,
                net.minecraft.class_9279.field_49302);
        net.minecraft.class_2487 tag = data.method_57461();
        net.minecraft.class_2487 blockState = tag.method_10562("BlockStateTag");
        String colorName = blockState.method_10558("color");
        // An empty name means no colour is stored.
        if (colorName.isEmpty()) return null;
        // Names are matched exactly; the first colour whose name equals the stored one wins,
        // otherwise the result is null.
        for (CouchBlock.CouchColor c : CouchBlock.CouchColor.values()) {
            if (c.method_15434().equals(colorName)) return c;
        }
        return null;
    }

    // =========================================================================
    // Legacy BakedModel methods (delegation)
    // =========================================================================

    @Override
    public List<class_777> method_4707(@Nullable class_2680 state,
                                        @Nullable class_2350 face,
                                        class_5819 random) {
        // This path returns the base quads untouched, so callers that use it see the white
        // texture.
        return baseModel.method_4707(state, face, random);
    }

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
