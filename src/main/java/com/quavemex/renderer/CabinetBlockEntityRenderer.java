/*
 * Draws a thin textured slab across the top of a cabinet block, using the particle texture of the
 * block the cabinet entity stores as its top. The pose is turned about the block centre to match
 * the cabinet's facing. Six quads of four vertices each are then written through addVertex with
 * the light and overlay passed in by the caller. The slab spans y 0.875 to 1.0 over the full block
 * footprint.
 */
package com.quavemex.renderer;

import com.quavemex.block.CabinetBlock;
import com.quavemex.block.entity.CabinetBlockEntity;

import net.minecraft.class_1058;
import net.minecraft.class_1087;
import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_776;
import net.minecraft.class_7833;
import net.minecraft.class_827;

import org.joml.Matrix4f;

/**
 * 渲染柜子顶层的“台面”。
 * 坐标系：实体渲染器内的 PoseStack 原点就是 BlockEntity 的 BlockPos。
 */
public class CabinetBlockEntityRenderer implements class_827<CabinetBlockEntity> {

    public CabinetBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(CabinetBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        // Nothing is drawn for an entity without a world; both early returns come before the pose
        // push, so no pop is needed.
        if (blockEntity.method_10997() == null) return;

        class_2248 topBlock = blockEntity.getTopBlock();
        if (topBlock == null) return; // 没有顶层方块，直接跳过渲染

        class_2680 state = blockEntity.method_11010();
        class_2350 facing = state.method_11654(CabinetBlock.FACING);

        // 1. 获取方块的模型和贴图 (使用原版 API)
        class_310 mc = class_310.method_1551();
        class_776 blockRenderer = mc.method_1541();
        class_1087 model = blockRenderer.method_3349(topBlock.method_9564());
        // Only the sprite is used here; the model's own quads are never drawn.
        class_1058 sprite = model.method_4711(); // 获取基础的粒子贴图(Particle Icon)

        poseStack.method_22903(); // 压入矩阵

        // 2. 旋转矩阵（对齐方块的朝向）
        // 必须把 PoseStack 移到方块中心，旋转，再移回角落
        poseStack.method_22904(0.5, 0.0, 0.5);
        // Maps facing to a yaw, for example EAST gives 270 degrees; because the slab covers the
        // whole footprint, the turn changes only how the texture is oriented, not the slab's
        // outline.
        float yaw = switch (facing) {
            case field_11035 -> 180.0f; // SOUTH
            case field_11039 -> 90.0f;  // WEST
            case field_11034 -> 270.0f; // EAST
            default -> 0.0f;            // NORTH
        };
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(yaw)); // 绕 Y 轴旋转
        // Moving back by the same half block keeps the rotation centred, so the 0 to 1 coordinates
        // below still address the block's own cube.
        poseStack.method_22904(-0.5, 0.0, -0.5);

        // 3. 获取顶点消费者
        class_4588 buffer = bufferSource.getBuffer(class_1921.method_23581());
        // Taken once after all transforms, so every vertex is placed in the rotated frame.
        org.joml.Matrix4f matrix = poseStack.method_23760().method_23761();

        // UV 坐标（取自粒子贴图）
        float u1 = sprite.method_4594();
        float u2 = sprite.method_4577();
        float v1 = sprite.method_4593();
        float v2 = sprite.method_4575();

        // ==================== 开始绘制面 ====================
        // 顶面 (Y=1.0)
        addVertex(buffer, matrix, 0.0f, 1.0f, 0.0f, u1, v1, packedLight, packedOverlay, 0.0f, 1.0f, 0.0f);
        addVertex(buffer, matrix, 0.0f, 1.0f, 1.0f, u1, v2, packedLight, packedOverlay, 0.0f, 1.0f, 0.0f);
        addVertex(buffer, matrix, 1.0f, 1.0f, 1.0f, u2, v2, packedLight, packedOverlay, 0.0f, 1.0f, 0.0f);
        addVertex(buffer, matrix, 1.0f, 1.0f, 0.0f, u2, v1, packedLight, packedOverlay, 0.0f, 1.0f, 0.0f);

        // 底面 (Y=0.875，留出些厚度给视觉效果)
        addVertex(buffer, matrix, 0.0f, 0.875f, 1.0f, u1, v2, packedLight, packedOverlay, 0.0f, -1.0f, 0.0f);
        addVertex(buffer, matrix, 0.0f, 0.875f, 0.0f, u1, v1, packedLight, packedOverlay, 0.0f, -1.0f, 0.0f);
        addVertex(buffer, matrix, 1.0f, 0.875f, 0.0f, u2, v1, packedLight, packedOverlay, 0.0f, -1.0f, 0.0f);
        addVertex(buffer, matrix, 1.0f, 0.875f, 1.0f, u2, v2, packedLight, packedOverlay, 0.0f, -1.0f, 0.0f);

        // 为了防止侧面贴图被拉伸，只取贴图上方一小条作为“木板边缘”的侧面贴图
        float sideV1 = sprite.method_4570(0.0f);
        // The band from 0 to 0.125 of the sprite height matches the slab thickness of 1.0 minus
        // 0.875, so side texels keep the same scale as the top.
        float sideV2 = sprite.method_4570(0.125f);

        // 北面 (Z=0)
        addVertex(buffer, matrix, 0.0f, 0.875f, 0.0f, u1, sideV2, packedLight, packedOverlay, 0.0f, 0.0f, -1.0f);
        // Each side quad maps its upper edge to sideV1 and its lower edge to sideV2, keeping the
        // strip upright on all four sides.
        addVertex(buffer, matrix, 0.0f, 1.0f, 0.0f, u1, sideV1, packedLight, packedOverlay, 0.0f, 0.0f, -1.0f);
        addVertex(buffer, matrix, 1.0f, 1.0f, 0.0f, u2, sideV1, packedLight, packedOverlay, 0.0f, 0.0f, -1.0f);
        addVertex(buffer, matrix, 1.0f, 0.875f, 0.0f, u2, sideV2, packedLight, packedOverlay, 0.0f, 0.0f, -1.0f);

        // 南面 (Z=1)
        addVertex(buffer, matrix, 1.0f, 0.875f, 1.0f, u1, sideV2, packedLight, packedOverlay, 0.0f, 0.0f, 1.0f);
        addVertex(buffer, matrix, 1.0f, 1.0f, 1.0f, u1, sideV1, packedLight, packedOverlay, 0.0f, 0.0f, 1.0f);
        addVertex(buffer, matrix, 0.0f, 1.0f, 1.0f, u2, sideV1, packedLight, packedOverlay, 0.0f, 0.0f, 1.0f);
        addVertex(buffer, matrix, 0.0f, 0.875f, 1.0f, u2, sideV2, packedLight, packedOverlay, 0.0f, 0.0f, 1.0f);

        // 西面 (X=0)
        addVertex(buffer, matrix, 0.0f, 0.875f, 1.0f, u1, sideV2, packedLight, packedOverlay, -1.0f, 0.0f, 0.0f);
        addVertex(buffer, matrix, 0.0f, 1.0f, 1.0f, u1, sideV1, packedLight, packedOverlay, -1.0f, 0.0f, 0.0f);
        addVertex(buffer, matrix, 0.0f, 1.0f, 0.0f, u2, sideV1, packedLight, packedOverlay, -1.0f, 0.0f, 0.0f);
        addVertex(buffer, matrix, 0.0f, 0.875f, 0.0f, u2, sideV2, packedLight, packedOverlay, -1.0f, 0.0f, 0.0f);

        // 东面 (X=1)
        addVertex(buffer, matrix, 1.0f, 0.875f, 0.0f, u1, sideV2, packedLight, packedOverlay, 1.0f, 0.0f, 0.0f);
        addVertex(buffer, matrix, 1.0f, 1.0f, 0.0f, u1, sideV1, packedLight, packedOverlay, 1.0f, 0.0f, 0.0f);
        addVertex(buffer, matrix, 1.0f, 1.0f, 1.0f, u2, sideV1, packedLight, packedOverlay, 1.0f, 0.0f, 0.0f);
        addVertex(buffer, matrix, 1.0f, 0.875f, 1.0f, u2, sideV2, packedLight, packedOverlay, 1.0f, 0.0f, 0.0f);

        // Restores the pose so that renderers running afterwards do not inherit this translation
        // and rotation.
        poseStack.method_22909(); // 弹出矩阵，恢复原样
    }

    /**
     * 辅助方法：按固定顺序写入一个顶点的全部数据。
     */
    private void addVertex(class_4588 buffer, org.joml.Matrix4f matrix,
                           float x, float y, float z,
                           float u, float v,
                           int packedLight, int packedOverlay,
                           float nx, float ny, float nz) {
        // Writes the position through the pose matrix, then opaque white colour so the sprite is
        // not tinted, then texture coordinates, overlay, light and normal, in that order.
        buffer.method_22918(matrix, x, y, z)
              .method_1336(255, 255, 255, 255)
              .method_22913(u, v)
              .method_22922(packedOverlay)
              .method_60803(packedLight)
              .method_22914(nx, ny, nz);
    }
}
