/*
 * Draws the item stored on a cutting board just above the board's base, turned to the board's
 * facing and shrunk to half size, through the game's item renderer.
 */
package com.quavemex.renderer;

import com.quavemex.block.entity.CuttingBoardBlockEntity;

import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

public class CuttingBoardBlockEntityRenderer implements class_827<CuttingBoardBlockEntity> {

    public CuttingBoardBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(CuttingBoardBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        class_1799 stack = blockEntity.getStoredItem();
        // An empty stack returns before the pose push, so push and pop stay paired.
        if (stack.method_7960()) return;

        class_2680 state = blockEntity.method_11010();
        class_2350 facing = state.method_11654(class_2383.field_11177);

        poseStack.method_22903();

        // --- 定位 ---
        poseStack.method_22904(0.5, 0.1, 0.5);


        // Same facing-to-yaw mapping as the cabinet renderer, for example WEST gives 90 degrees,
        // applied about the point 0.5, 0.1, 0.5.
        float yaw = switch (facing) {
            case field_11035 -> 180.0f; // SOUTH
            case field_11039 -> 90.0f;  // WEST
            case field_11034 -> 270.0f; // EAST
            default -> 0.0f;            // NORTH
        };
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(yaw));
        // A second 90-degree turn about another axis follows the yaw, so it is applied in the
        // already rotated frame.
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(90.0f));

        // --- 渲染 ---
        poseStack.method_22905(0.5f, 0.5f, 0.5f);
        // Passes the world and the block position's long value narrowed to int as its final two
        // arguments; the 0.5 scale applied just before halves the drawn item.
        class_310.method_1551().method_1480().method_23178(
                stack,
                class_811.field_4319,
                packedLight,
                packedOverlay,
                poseStack,
                bufferSource,
                blockEntity.method_10997(),
                (int) blockEntity.method_11016().method_10063()
        );

        poseStack.method_22909();
    }
}
