/*
 * Draws the shelves block entity's four slots as a 2x2 grid of items on the block's front, turned
 * about the block centre to match its facing. A stack whose item is a class_1747 is shown as one
 * copy; any other stack shows one copy per item, up to six, spread along z.
 */
package com.quavemex.renderer;

import com.quavemex.block.entity.ShelvesBlockEntity;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

public class ShelvesBlockEntityRenderer implements class_827<ShelvesBlockEntity> {

    public ShelvesBlockEntityRenderer(class_5614.class_5615 context) {
    }

    @Override
    public void method_3569(ShelvesBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        class_2350 facing = blockEntity.method_11010().method_11654(class_2383.field_11177);
        // Degrees of rotation for each facing; every other facing, handled by default, uses 0.
        float rotation = switch (facing) {
            case field_11035 -> 180F;
            case field_11039 -> 90F;
            case field_11034 -> 270F;
            default -> 0F;
        };

        float bottomY = 0.1925F;
        float topY = 0.6925F;
        float depth = 0.66F;

        // Slots 0 and 1 form the top row and slots 2 and 3 the bottom row, at x 0.3 and 0.7 and
        // depth 0.66 before rotation.
        float[][] positions = {
            {0.3F, topY, depth},
            {0.7F, topY, depth},
            {0.3F, bottomY, depth},
            {0.7F, bottomY, depth}
        };

        for (int i = 0; i < 4; i++) {
            class_1799 stack = blockEntity.getItem(i);
            if (stack.method_7960()) continue;

            int count = stack.method_7909() instanceof class_1747 ? 1 : Math.min(6, stack.method_7947());
            float spacing = 0.045F;
            // Copies are centred on the slot; for example, 3 copies span 0.09 and start at -0.045,
            // giving offsets -0.045, 0 and +0.045.
            float totalWidth = (count - 1) * spacing;
            float startOffset = -totalWidth / 2;

            for (int j = 0; j < count; j++) {
                poseStack.method_22903();
                poseStack.method_22904(0.5D, 0D, 0.5D);
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotation));
                poseStack.method_22904(-0.5D, 0D, -0.5D);
                float offsetZ = positions[i][2] + startOffset + j * spacing;
                float itemY = positions[i][1] + (stack.method_7909() instanceof class_1747 ? -0.02F : 0.05F);
                poseStack.method_46416(positions[i][0], itemY, offsetZ);
                poseStack.method_22905(0.4F, 0.4F, 0.4F);

                // The last argument adds i * 100 + j to the position's method_10063 value, so each
                // slot and copy passes a different number.
                class_310.method_1551().method_1480().method_23178(
                    stack,
                    class_811.field_4319,
                    packedLight,
                    packedOverlay,
                    poseStack,
                    bufferSource,
                    blockEntity.method_10997(),
                    (int) blockEntity.method_11016().method_10063() + i * 100 + j
                );

                poseStack.method_22909();
            }
        }
    }
}
