/*
 * Collects lantern glow entries while the world is drawn, then in applyBloom draws them into a
 * full-size glow target, shrinks that image twice, and adds both shrunk copies onto the main
 * framebuffer with additive blending. The first addGlowEntry of a frame copies the current
 * projection and model-view matrices and tries to copy the main depth into the glow target, so the
 * later glow pass can use the world's depth. The singleton holds per-frame state (pendingGlows,
 * matricesCaptured, depthCaptured) that applyBloom resets, so applyBloom must run once per frame
 * after every entry has been added. close releases the targets and the vertex byte buffer.
 */
package com.quavemex.renderer;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1087;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_276;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_6367;
import net.minecraft.class_757;
import net.minecraft.class_7833;
import net.minecraft.class_8251;
import net.minecraft.class_9799;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL30;

/**
 * Renders glowing lanterns into an off-screen FBO and composites a
 * downsampled bloom of them onto the main framebuffer.
 */
public class LanternBloomRenderer {
    /**
     * The full window size is integer-divided by this to size downsampleTarget; for example,
     * 1920x1080 gives 480x270.
     */
    private static final int DOWNSAMPLE_FACTOR = 4;
    /**
     * downsampleTarget's size is divided again by this to size blurTarget; for example, 480x270
     * gives 120x67 because 270 / 4 rounds down.
     */
    private static final int BLUR_FACTOR = 4;
    private static final float BLOOM_INTENSITY = 0.5f;

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static LanternBloomRenderer instance;

    /**
     * All three targets are rebuilt together whenever the window size changes; see ensureTargets.
     */
    private class_276 glowTarget;
    private class_276 downsampleTarget;
    private class_276 blurTarget;
    /**
     * The size the targets were last built for, compared in ensureTargets to detect a resize.
     */
    private int lastWidth;
    private int lastHeight;
    private boolean initialized = false;

    /**
     * Created with 512 * 1024 on the first renderGlowsToFBO call, then reused every frame until
     * close.
     */
    private class_9799 glowByteBuffer;

    /**
     * Entries queued for the current frame; applyBloom clears them whether or not anything was
     * drawn.
     */
    private final List<GlowEntry> pendingGlows = new ArrayList<>();
    /**
     * Copied at the first addGlowEntry of a frame; renderGlowsToFBO draws the glows with this
     * projection instead of the one current at bloom time.
     */
    private final Matrix4f capturedProjection = new Matrix4f();
    private final Matrix4f capturedModelView = new Matrix4f();
    /**
     * True from the frame's first entry until applyBloom resets it; it stops later entries from
     * capturing again.
     */
    private boolean matricesCaptured = false;
    /**
     * True once the main depth has been copied into glowTarget; renderGlowsToFBO then keeps that
     * depth instead of clearing it.
     */
    private boolean depthCaptured = false;

    private LanternBloomRenderer() {}

    public static LanternBloomRenderer getInstance() {
        if (instance == null) {
            instance = new LanternBloomRenderer();
        }
        return instance;
    }

    /**
     * A per-lantern snapshot of what to draw; a null solidModel skips the depth pre-pass, and red,
     * green and blue are multiplied by glowIntensity in the glow pass.
     */
    public record GlowEntry(
            class_2338 pos,
            class_2680 state,
            class_1087 glowModel,
            class_1087 solidModel,
            boolean isHanging,
            double yOffset,
            float swingAngleX,
            float swingAngleZ,
            float red,
            float green,
            float blue,
            float glowIntensity) {}

    /**
     * Call this while the world is being drawn, because the first call of a frame copies whatever
     * matrices RenderSystem holds at that moment.
     */
    public void addGlowEntry(
            class_2338 pos,
            class_2680 state,
            class_1087 glowModel,
            class_1087 solidModel,
            boolean isHanging,
            double yOffset,
            float swingAngleX,
            float swingAngleZ,
            float red,
            float green,
            float blue,
            float glowIntensity) {
        if (!matricesCaptured) {
            capturedProjection.set(RenderSystem.getProjectionMatrix());
            capturedModelView.set(RenderSystem.getModelViewMatrix());
            matricesCaptured = true;
            // The depth copy is attempted right after the capture, while the main depth holds the
            // world drawn so far.
            captureDepthIfNeeded();
        }

        pendingGlows.add(new GlowEntry(pos, state, glowModel, solidModel, isHanging, yOffset, swingAngleX, swingAngleZ, red, green, blue, glowIntensity));
    }

    /**
     * Copies the main depth into glowTarget at most once per frame, and does nothing before the
     * matrices have been captured.
     */
    public void captureDepthIfNeeded() {
        if (!matricesCaptured || depthCaptured) return;

        class_310 mc = class_310.method_1551();
        // Uses the same window size as applyBloom, so the blit covers both targets completely.
        int width = mc.method_22683().method_4489();
        int height = mc.method_22683().method_4506();

        ensureTargets(width, height);

        // glowTarget's depth is cleared to 1.0 first, so if the copy below is skipped, it does not
        // keep the previous frame's depth.
        glowTarget.method_1235(true);
        RenderSystem.clearDepth(1.0);
        RenderSystem.clear(GL11.GL_DEPTH_BUFFER_BIT, false);
        mc.method_1522().method_1235(false);

        // Reading the draw framebuffer binding right after calling method_1235 on each target
        // gives the raw GL ids needed for the blit.
        int mainFbo = GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING);
        glowTarget.method_1235(false);
        int glowFbo = GL11.glGetInteger(GL30.GL_DRAW_FRAMEBUFFER_BINDING);

        // The blit runs only when the two ids differ and the main id is nonzero; otherwise
        // depthCaptured stays false and renderGlowsToFBO clears depth itself.
        if (mainFbo != glowFbo && mainFbo > 0) {
            GL30.glBindFramebuffer(GL30.GL_READ_FRAMEBUFFER, mainFbo);
            GL30.glBindFramebuffer(GL30.GL_DRAW_FRAMEBUFFER, glowFbo);
            // Copies depth only, at the same size pixel for pixel; GL requires GL_NEAREST
            // filtering for depth blits.
            GL30.glBlitFramebuffer(
                    0, 0, width, height,
                    0, 0, width, height,
                    GL11.GL_DEPTH_BUFFER_BIT, GL11.GL_NEAREST);
            depthCaptured = true;
        }

        // The main target gets method_1235(true) last, so later world drawing goes back to it.
        mc.method_1522().method_1235(true);
    }

    /**
     * Rebuilds all three targets when none exist or the size has changed, releasing the old ones
     * with method_1238 first; if the size is unchanged, it does nothing.
     */
    private void ensureTargets(int width, int height) {
        if (glowTarget == null || lastWidth != width || lastHeight != height) {
            if (glowTarget != null) glowTarget.method_1238();
            if (downsampleTarget != null) downsampleTarget.method_1238();
            if (blurTarget != null) blurTarget.method_1238();

            // Math.max keeps every size at least 1; for example, a width of 3 gives 3 / 4 = 0,
            // which is raised to 1.
            int dsWidth = Math.max(1, width / DOWNSAMPLE_FACTOR);
            int dsHeight = Math.max(1, height / DOWNSAMPLE_FACTOR);
            int blurWidth = Math.max(1, dsWidth / BLUR_FACTOR);
            int blurHeight = Math.max(1, dsHeight / BLUR_FACTOR);

            glowTarget = new class_6367(width, height, true, false);
            downsampleTarget = new class_6367(dsWidth, dsHeight, false, false);
            blurTarget = new class_6367(blurWidth, blurHeight, false, false);

            glowTarget.method_1236(0f, 0f, 0f, 0f);
            downsampleTarget.method_1236(0f, 0f, 0f, 0f);
            blurTarget.method_1236(0f, 0f, 0f, 0f);

            lastWidth = width;
            lastHeight = height;
            initialized = true;
        }
    }

    public void applyBloom() {
        // If nothing is queued or nothing was captured, the queue and capture flag are reset and
        // nothing is drawn.
        if (pendingGlows.isEmpty() || !matricesCaptured) {
            pendingGlows.clear();
            matricesCaptured = false;
            return;
        }

        class_310 mc = class_310.method_1551();
        int width = mc.method_22683().method_4489();
        int height = mc.method_22683().method_4506();
        ensureTargets(width, height);

        // Save world matrices; they are restored after the screen-space bloom passes
        Matrix4f savedProjection = new Matrix4f(RenderSystem.getProjectionMatrix());
        Matrix4f savedModelView = new Matrix4f(RenderSystem.getModelViewMatrix());

        // The glow pass sets its own projection and an identity model-view, which is why the world
        // matrices were copied first.
        renderGlowsToFBO(mc, width, height);

        // Downsample glow target
        int dsWidth = Math.max(1, width / DOWNSAMPLE_FACTOR);
        int dsHeight = Math.max(1, height / DOWNSAMPLE_FACTOR);
        downsampleTarget.method_1230(false);
        downsampleTarget.method_1235(true);
        // blitTexture sets the viewport to dsWidth x dsHeight, so the whole glow image is squeezed
        // into a quarter-size area; linear filtering blends neighbouring source pixels.
        blitTexture(glowTarget.method_30277(), dsWidth, dsHeight, true);

        // Downsample to blur buffer
        int blurWidth = Math.max(1, dsWidth / BLUR_FACTOR);
        int blurHeight = Math.max(1, dsHeight / BLUR_FACTOR);
        blurTarget.method_1230(false);
        blurTarget.method_1235(true);
        // The second shrink starts from the already shrunk image, for example 480x270 down to
        // 120x67; stretching this small image back to full size gives the widest, softest halo.
        blitTexture(downsampleTarget.method_30277(), blurWidth, blurHeight, true);

        // Composite glows to main framebuffer
        mc.method_1522().method_1235(true);
        // ONE, ONE blending adds the bloom colour onto the existing image, so it can only brighten
        // it.
        RenderSystem.enableBlend();
        RenderSystem.blendFunc(
                GlStateManager.class_4535.ONE,
                GlStateManager.class_4534.ONE);

        // The shader colour weights each layer: 0.35 for the quarter-size image and 0.25 for the
        // smaller one, so a glow texel of 1.0 in both layers adds 0.6.
        RenderSystem.setShaderColor(0.35f, 0.35f, 0.35f, 1.0f);
        blitTexture(downsampleTarget.method_30277(), width, height, true);

        RenderSystem.setShaderColor(0.25f, 0.25f, 0.25f, 1.0f);
        blitTexture(blurTarget.method_30277(), width, height, true);

        // Shader colour and blend state go back to their defaults, so later drawing is neither
        // tinted nor added.
        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.defaultBlendFunc();
        RenderSystem.disableBlend();

        // Restore original matrices
        RenderSystem.setProjectionMatrix(savedProjection, class_8251.field_43361);
        // The model-view is restored by copying into the matrix that RenderSystem returns, since
        // blitTexture set that same matrix to identity.
        RenderSystem.getModelViewMatrix().set(savedModelView);

        // Resets the state so the next frame's first addGlowEntry captures matrices and depth
        // again.
        pendingGlows.clear();
        matricesCaptured = false;
        depthCaptured = false;
    }

    /**
     * Draws every queued entry into glowTarget in two passes, each entry placed relative to the
     * camera: first the solid models with the depth-only render type, then the glow models with
     * the glow render type and a tinted colour.
     */
    private void renderGlowsToFBO(class_310 mc, int width, int height) {
        glowTarget.method_1235(true);

        // Colour is cleared to transparent black, so only this frame's glows reach the
        // downsampling.
        RenderSystem.clearColor(0f, 0f, 0f, 0f);
        RenderSystem.clear(GL11.GL_COLOR_BUFFER_BIT, false);

        // Depth is cleared only when no world depth was copied, so copied depth is kept for the
        // glow pass.
        if (!depthCaptured) {
            RenderSystem.clearDepth(1.0);
            RenderSystem.clear(GL11.GL_DEPTH_BUFFER_BIT, false);
        }

        // Uses the projection captured during world drawing, with an identity model-view because
        // the camera rotation is applied on the pose stack instead.
        RenderSystem.setProjectionMatrix(capturedProjection, class_8251.field_43361);
        RenderSystem.getModelViewMatrix().identity();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        class_4184 camera = mc.field_1773.method_19418();
        class_243 camPos = camera.method_19326();

        class_4587 poseStack = new class_4587();
        // Rotating by the conjugate of the camera's orientation quaternion (its inverse) turns
        // world-aligned offsets into view space.
        poseStack.method_22907(camera.method_23767().conjugate(new Quaternionf()));

        if (glowByteBuffer == null) {
            glowByteBuffer = new class_9799(512 * 1024);
        }
        // One buffer source over glowByteBuffer serves both passes, and method_22993 is called
        // after each pass.
        class_4597.class_4598 bufferSource = class_4597.method_22991(glowByteBuffer);
        class_1921 depthOnlyType = GlowRenderTypes.glowFBODepthOnly();
        // method_22993 is called for the pre-pass only if at least one entry had a solid model.
        boolean hasDepthPrePass = false;

        for (GlowEntry entry : pendingGlows) {
            // Entries without a solid model get no depth pre-pass but are still drawn in the glow
            // pass.
            if (entry.solidModel() == null) continue;
            hasDepthPrePass = true;

            poseStack.method_22903();
            // Block coordinates minus the camera position give a camera-relative offset; for
            // example, block x 100 with camera x 98.5 moves +1.5.
            poseStack.method_22904(
                    entry.pos().method_10263() - camPos.field_1352,
                    entry.pos().method_10264() - camPos.field_1351,
                    entry.pos().method_10260() - camPos.field_1350);

            if (entry.yOffset() != 0.0) {
                poseStack.method_22904(0, entry.yOffset(), 0);
            }

            // Hanging lanterns swing about (0.5, 1.0, 0.5), the top centre of the block: translate
            // there, rotate by the X angle and then the Z angle, and translate back.
            if (entry.isHanging()) {
                poseStack.method_22904(0.5, 1.0, 0.5);
                poseStack.method_22907(class_7833.field_40718.rotation(entry.swingAngleX()));
                poseStack.method_22907(class_7833.field_40714.rotation(entry.swingAngleZ()));
                poseStack.method_22904(-0.5, -1.0, -0.5);
            }

            // Use solid model for depth pre-pass
            mc.method_1541().method_3350().method_3367(
                    poseStack.method_23760(),
                    bufferSource.getBuffer(depthOnlyType),
                    entry.state(),
                    entry.solidModel(),
                    1.0f, 1.0f, 1.0f,
                    15728880,
                    class_4608.field_21444);

            // Each entry pops what it pushed, so the next entry starts from the camera rotation
            // alone.
            poseStack.method_22909();
        }

        if (hasDepthPrePass) {
            bufferSource.method_22993();
        }

        // Render glowing pass
        class_1921 glowFBOType = GlowRenderTypes.glowFBO();

        for (GlowEntry entry : pendingGlows) {
            poseStack.method_22903();
            poseStack.method_22904(
                    entry.pos().method_10263() - camPos.field_1352,
                    entry.pos().method_10264() - camPos.field_1351,
                    entry.pos().method_10260() - camPos.field_1350);

            if (entry.yOffset() != 0.0) {
                poseStack.method_22904(0, entry.yOffset(), 0);
            }

            // This transform must match the pre-pass exactly, so the glow model lines up with the
            // depth that the solid model wrote.
            if (entry.isHanging()) {
                poseStack.method_22904(0.5, 1.0, 0.5);
                poseStack.method_22907(class_7833.field_40718.rotation(entry.swingAngleX()));
                poseStack.method_22907(class_7833.field_40714.rotation(entry.swingAngleZ()));
                poseStack.method_22904(-0.5, -1.0, -0.5);
            }

            // glowIntensity scales the tint; for example, red 1.0 at intensity 0.5 gives 0.5,
            // which dims that lantern before bloom.
            float r = entry.red() * entry.glowIntensity();
            float g = entry.green() * entry.glowIntensity();
            float b = entry.blue() * entry.glowIntensity();

            mc.method_1541().method_3350().method_3367(
                    poseStack.method_23760(),
                    bufferSource.getBuffer(glowFBOType),
                    entry.state(),
                    entry.glowModel(),
                    r, g, b,
                    15728880,
                    class_4608.field_21444);

            poseStack.method_22909();
        }

        bufferSource.method_22993();

        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        // Leaves the main target current; applyBloom calls method_1235 on each target before it
        // blits anyway.
        mc.method_1522().method_1235(true);
    }

    /**
     * Draws textureId as a quad filling a viewWidth x viewHeight viewport in whatever target is
     * current; it replaces the projection and sets model-view to identity, so callers must restore
     * both.
     */
    private void blitTexture(int textureId, int viewWidth, int viewHeight, boolean linearFilter) {
        // Depth testing and depth writes are off while the quad is drawn, so the quad neither
        // fails against nor changes stored depth; both are turned back on at the end.
        RenderSystem.disableDepthTest();
        RenderSystem.depthMask(false);

        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderTexture(0, textureId);
        // The texture is also bound directly, so the glTexParameteri calls below set this
        // texture's filtering.
        GlStateManager._bindTexture(textureId);

        if (linearFilter) {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        } else {
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        }

        // The orthographic projection spans x 0..viewWidth and y 0..viewHeight with y = 0 at the
        // top; the quad's z of -2000 lies between near 1000 and far 3000.
        Matrix4f projMat = new Matrix4f().setOrtho(0, viewWidth, viewHeight, 0, 1000, 3000);
        RenderSystem.setProjectionMatrix(projMat, class_8251.field_43361);
        RenderSystem.getModelViewMatrix().identity();
        RenderSystem.viewport(0, 0, viewWidth, viewHeight);

        class_287 buf = RenderSystem.renderThreadTesselator()
                .method_60827(class_293.class_5596.field_27382, class_290.field_1585);

        // Corners run bottom-left, bottom-right, top-right, top-left, and v = 0 at the bottom
        // keeps the framebuffer image upright.
        buf.method_22912(0f, viewHeight, -2000.0F).method_22913(0f, 0f);
        buf.method_22912((float) viewWidth, viewHeight, -2000.0F).method_22913(1f, 0f);
        buf.method_22912((float) viewWidth, 0f, -2000.0F).method_22913(1f, 1f);
        buf.method_22912(0f, 0f, -2000.0F).method_22913(0f, 1f);

        class_286.method_43433(buf.method_60800());

        RenderSystem.depthMask(true);
        RenderSystem.enableDepthTest();
    }

    /**
     * Releases the three targets and the byte buffer and sets them to null, so later calls rebuild
     * them through ensureTargets and renderGlowsToFBO; queued entries are dropped.
     */
    public void close() {
        if (glowTarget != null) {
            glowTarget.method_1238();
            glowTarget = null;
        }
        if (downsampleTarget != null) {
            downsampleTarget.method_1238();
            downsampleTarget = null;
        }
        if (blurTarget != null) {
            blurTarget.method_1238();
            blurTarget = null;
        }
        if (glowByteBuffer != null) {
            glowByteBuffer.close();
            glowByteBuffer = null;
        }
        initialized = false;
        pendingGlows.clear();
    }
}
