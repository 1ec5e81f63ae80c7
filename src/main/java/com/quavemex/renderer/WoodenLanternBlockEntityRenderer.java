/*
 * Draws a wooden lantern block entity in up to two passes: a solid model chosen by the block's
 * wood type and hanging flag, then, when the client config enables lantern glow, a tinted glow
 * model that also queues an entry with LanternBloomRenderer for a later bloom pass. method_3569
 * reads the lantern's block state once and derives a vertical slab offset and, for hanging
 * lanterns, two swing angles. Both layer methods apply those values in the same order, so the glow
 * lines up with the wood. Models are fetched through Services.CLIENT by names of the form
 * "[hanging_]<wood>_lantern[_glow]" in the fabulous-furnished namespace.
 */
package com.quavemex.renderer;

import com.quavemex.block.WoodenLanternBlock;
import com.quavemex.block.WoodenLanternBlockEntity;
import com.quavemex.config.FabulousFurnishedClientConfig;
import com.quavemex.platform.Services;

import net.minecraft.class_1059;
import net.minecraft.class_1087;
import net.minecraft.class_1921;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_5819;
import net.minecraft.class_7833;
import net.minecraft.class_827;

/**
 * Renders wooden lanterns with an optional glow effect.
 * Both standing and hanging variants are handled.
 */
public class WoodenLanternBlockEntityRenderer implements class_827<WoodenLanternBlockEntity> {
    /**
     * Created once for the class and reused by every glow draw.
     */
    private static final class_1921 GLOW_RENDER_TYPE = GlowRenderTypes.glowTranslucent(class_1059.field_5275);

    public WoodenLanternBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(WoodenLanternBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        // Without a level the block state cannot be read, so nothing is drawn.
        if (blockEntity.method_10997() == null) return;

        class_2680 lanternState = blockEntity.method_10997().method_8320(blockEntity.method_11016());
        // If the block at the entity's position is no longer a WoodenLanternBlock, the HANGING and
        // ON_SLAB reads below would not apply, so rendering stops.
        if (!(lanternState.method_26204() instanceof WoodenLanternBlock lanternBlock)) return;

        boolean isHanging = lanternState.method_11654(WoodenLanternBlock.HANGING);
        String woodType = lanternBlock.getWoodType();

        // Calculate offset for slab support
        double yOffset = calculateYOffset(blockEntity, lanternState, isHanging);

        // Pendulum swing angles for hanging lanterns
        float swingAngleX = isHanging ? blockEntity.getSwingAngleX(partialTick) : 0.0f;
        // Standing lanterns get 0 for both angles; the layer methods only apply the rotations when
        // isHanging is true.
        float swingAngleZ = isHanging ? blockEntity.getSwingAngleZ(partialTick) : 0.0f;

        // === Layer 1: Solid wood lantern ===
        renderWoodLayer(blockEntity, poseStack, bufferSource, packedLight, packedOverlay,
                       lanternState, woodType, isHanging, yOffset, swingAngleX, swingAngleZ);

        // === Layer 2: Glowing emission texture ===
        if (FabulousFurnishedClientConfig.get().lanternGlowVfx()) {
            // The glow layer is also what feeds the bloom queue, so with this option off no bloom
            // entry is added for the lantern either.
            renderGlowLayer(blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay,
                           lanternState, woodType, isHanging, yOffset, swingAngleX, swingAngleZ);
        }
    }

    private void renderWoodLayer(WoodenLanternBlockEntity blockEntity, class_4587 poseStack,
                                  class_4597 bufferSource, int packedLight, int packedOverlay,
                                  class_2680 lanternState, String woodType, boolean isHanging,
                                  double yOffset, float swingAngleX, float swingAngleZ) {
        // Example: a hanging lantern with wood type "maple" resolves to
        // fabulous-furnished:block/hanging_maple_lantern, and a standing one to
        // block/maple_lantern.
        String modelName = isHanging
                ? "hanging_" + woodType + "_lantern"
                : woodType + "_lantern";

        class_2960 modelLocation = class_2960.method_60655(
                "fabulous-furnished", "block/" + modelName);

        class_1087 model = Services.CLIENT.getStandaloneModel(modelLocation);
        // A null lookup or the model manager's missing-model placeholder means there is no
        // dedicated model, so this layer draws nothing rather than the placeholder.
        if (model == null || model == class_310.method_1551().method_1554().method_4744()) {
            return;
        }

        // The push keeps the offset and swing rotations local to this lantern; the matching pop
        // comes at the end of the method.
        poseStack.method_22903();

        // Apply offsets and transforms
        if (yOffset != 0) poseStack.method_22904(0, yOffset, 0);
        if (isHanging) {
            // Moves the origin to the top centre of the block (0.5, 1.0, 0.5), rotates there, and
            // moves back, so the lantern swings around its hanging point rather than around the
            // block corner.
            poseStack.method_22904(0.5, 1.0, 0.5);
            poseStack.method_22907(class_7833.field_40718.rotation(swingAngleX));
            poseStack.method_22907(class_7833.field_40714.rotation(swingAngleZ));
            poseStack.method_22904(-0.5, -1.0, -0.5);
        }

        // Render using the block model renderer
        class_310.method_1551().method_1541().method_3350().method_3374(
                blockEntity.method_10997(),
                model,
                lanternState,
                blockEntity.method_11016(),
                poseStack,
                bufferSource.getBuffer(class_1921.method_23581()),
                false,
                class_5819.method_43047(),
                lanternState.method_26190(blockEntity.method_11016()),
                packedOverlay
        );

        poseStack.method_22909();
    }

    /**
     * Draws the glow model with a dim warm tint at full brightness, then queues the same geometry
     * and transform values for bloom. If the glow model is missing, it returns before doing
     * either.
     */
    private void renderGlowLayer(WoodenLanternBlockEntity blockEntity, float partialTick,
                                  class_4587 poseStack, class_4597 bufferSource, int packedLight,
                                  int packedOverlay, class_2680 lanternState, String woodType,
                                  boolean isHanging, double yOffset, float swingAngleX, float swingAngleZ) {
        String glowModelName = isHanging
                ? "hanging_" + woodType + "_lantern_glow"
                : woodType + "_lantern_glow";

        class_2960 glowModelLocation = class_2960.method_60655(
                "fabulous-furnished", "block/" + glowModelName);

        class_1087 glowModel = Services.CLIENT.getStandaloneModel(glowModelLocation);
        if (glowModel == null || glowModel == class_310.method_1551().method_1554().method_4744()) {
            return;
        }

        // The offset and pivot rotation repeat the wood layer exactly; if one changes, the other
        // must change too, or the glow drifts off the lantern.
        poseStack.method_22903();

        // Apply same transforms as wood layer
        if (yOffset != 0) poseStack.method_22904(0, yOffset, 0);
        if (isHanging) {
            poseStack.method_22904(0.5, 1.0, 0.5);
            poseStack.method_22907(class_7833.field_40718.rotation(swingAngleX));
            poseStack.method_22907(class_7833.field_40714.rotation(swingAngleZ));
            poseStack.method_22904(-0.5, -1.0, -0.5);
        }

        // Max brightness and warm color for glow
        int maxLight = 0xF000F0;
        float red = 1.0f;
        float green = 0.85f;
        float blue = 0.5f;

        // Pulsating effect
        long gameTime = blockEntity.method_10997().method_8510();
        // One sine cycle spans 2π / 0.05 ≈ 126 ticks; adding partialTick keeps the pulse smooth
        // between ticks.
        float pulseTime = (gameTime + partialTick) * 0.05f;
        // Intensity ranges from 0.85 − 0.15 = 0.7 to 0.85 + 0.15 = 1.0. At 1.0 the tint passed
        // below is (0.1, 0.085, 0.025), because blue gets the smaller 0.05 factor.
        float glowIntensity = 0.85f + 0.15f * class_3532.method_15374(pulseTime);

        // Render the glow layer with self-illuminating coloring
        class_310.method_1551().method_1541().method_3350().method_3367(
                poseStack.method_23760(),
                bufferSource.getBuffer(GLOW_RENDER_TYPE),
                lanternState,
                glowModel,
                red * glowIntensity * 0.1f,
                green * glowIntensity * 0.1f,
                blue * glowIntensity * 0.05f,
                maxLight,
                packedOverlay
        );

        // The pose is popped before the bloom entry is queued, so that entry carries the raw
        // offset and angles rather than a transformed pose.
        poseStack.method_22909();

        // Collect for bloom post-processing
        long gameTime2 = blockEntity.method_10997().method_8510();
        float pulseTime2 = (gameTime2 + partialTick) * 0.05f;
        // Uses the same formula and inputs as glowIntensity, so the bloom entry pulses in step
        // with the glow drawn this frame.
        float bloomIntensity = 0.85f + 0.15f * class_3532.method_15374(pulseTime2);

        // Solid wood model for the bloom pass
        String solidModelName = isHanging
                ? "hanging_" + woodType + "_lantern"
                : woodType + "_lantern";
        class_2960 solidModelLocation = class_2960.method_60655(
                "fabulous-furnished", "block/" + solidModelName);
        class_1087 solidModel = Services.CLIENT.getStandaloneModel(solidModelLocation);
        // Unlike the glow model, a missing solid model does not abort. The placeholder is turned
        // into null, so the bloom renderer sees a single "absent" value.
        if (solidModel == class_310.method_1551().method_1554().method_4744()) {
            solidModel = null;
        }

        // The unscaled colour (1.0, 0.85, 0.5) is passed here, not the dimmed tint used for the
        // direct draw.
        LanternBloomRenderer.getInstance().addGlowEntry(
            blockEntity.method_11016(),
            lanternState,
            glowModel,
            solidModel,
            isHanging,
            yOffset,
            swingAngleX,
            swingAngleZ,
            red, green, blue,
            bloomIntensity
        );
    }

    /**
     * Example: on a slab, a standing lantern moves down 0.5 and a hanging one moves up 0.5.
     * Without ON_SLAB the result is 0, and the callers then skip the translation.
     */
    private double calculateYOffset(WoodenLanternBlockEntity blockEntity, class_2680 lanternState, boolean isHanging) {
        boolean onSlab = lanternState.method_11654(WoodenLanternBlock.ON_SLAB);

        if (onSlab) {
            return isHanging ? 0.5d : -0.5d;
        } else {
            return 0.0d;
        }
    }
}
