/*
 * Draws the plant stored in a filled small pot as block models scaled to fit inside it. The
 * plant's state is adjusted first: two-part class_2320 plants are drawn as a lower and an upper
 * half, class_3830 plants have their age capped at 3, and four specific blocks take a colour from
 * class_1163.method_4962. The blocks class_2246.field_28678 and field_28679 go to renderAzaleaBush
 * instead. Every other plant model is wrapped in HalfBlockBakedModel.
 */
package com.quavemex.renderer;

import com.quavemex.block.SmallPlantPotBlock;
import com.quavemex.block.SmallPlantPotBlockEntity;
import com.quavemex.model.AzaleaPotBakedModel;
import com.quavemex.model.HalfBlockBakedModel;
import com.quavemex.platform.Services;

import net.minecraft.class_1087;
import net.minecraft.class_1163;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2320;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2756;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3830;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_827;

public class SmallPlantPotBlockEntityRenderer implements class_827<SmallPlantPotBlockEntity> {
    
    public SmallPlantPotBlockEntityRenderer(class_5614.class_5615 context) {
    }
    
    @Override
    public void method_3569(SmallPlantPotBlockEntity blockEntity, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        // Without a level nothing is drawn, since the state lookup and the colour both need it.
        if (blockEntity.method_10997() == null) return;
        
        class_2680 potState = blockEntity.method_10997().method_8320(blockEntity.method_11016());
        // Skips pots whose state has no FILLED property or has it set to false.
        if (!potState.method_28498(SmallPlantPotBlock.FILLED) || !potState.method_11654(SmallPlantPotBlock.FILLED)) return;
        
        class_1799 plant = blockEntity.getPlant();
        // Only class_1747 items provide a block to draw; empty stacks and other items draw
        // nothing.
        if (plant.method_7960() || !(plant.method_7909() instanceof class_1747 blockItem)) return;
        
        class_2248 plantBlock = blockItem.method_7711();

        if (plantBlock == class_2246.field_28678 || plantBlock == class_2246.field_28679) {
            renderAzaleaBush(blockEntity, poseStack, bufferSource, packedLight, packedOverlay, plantBlock);
            return;
        }

        class_2680 blockState = plantBlock.method_9564();

        if (blockState.method_26204() instanceof class_2320 && blockState.method_28498(class_2741.field_12533)) {
            blockState = blockState.method_11657(class_2741.field_12533, class_2756.field_12609);
        }

        if (blockState.method_26204() instanceof class_3830) {
            // The stored age is capped at 3 before being set on field_12497.
            int age = Math.min(blockEntity.getPlantAge(), 3);
            blockState = blockState.method_11657(class_2741.field_12497, age);
        }

        float r = 1.0f, g = 1.0f, b = 1.0f;
        
        // For these four blocks, the colour at the pot's position is unpacked from 0xRRGGBB; for
        // example, 0x4C8A2F gives r 76/255, g 138/255 and b 47/255.
        if (plantBlock == class_2246.field_10479 || plantBlock == class_2246.field_10214 || plantBlock == class_2246.field_10112 || plantBlock == class_2246.field_10313) {
            int color = class_1163.method_4962(blockEntity.method_10997(), blockEntity.method_11016());
            r = ((color >> 16) & 0xFF) / 255.0f;
            g = ((color >> 8) & 0xFF) / 255.0f;
            b = (color & 0xFF) / 255.0f;
        }
        
        poseStack.method_22903();
        // Scales x and z to 0.8 about the block centre and leaves height unchanged.
        poseStack.method_22904(0.5, 0.0, 0.5);
        poseStack.method_22905(0.8f, 1.0f, 0.8f);
        poseStack.method_22904(-0.5, 0.0, -0.5);
        
        // The lower half is drawn at the pot's origin and the upper half one block above it, with
        // HalfBlockBakedModel given true for the lower half and false for the upper.
        if (blockState.method_26204() instanceof class_2320 && blockState.method_28498(class_2741.field_12533)) {
            class_2680 lowerState = blockState.method_11657(class_2741.field_12533, class_2756.field_12607);
            class_2680 upperState = blockState.method_11657(class_2741.field_12533, class_2756.field_12609);
            
            class_1087 lowerModel = class_310.method_1551().method_1541().method_3349(lowerState);
            class_1087 upperModel = class_310.method_1551().method_1541().method_3349(upperState);
            
            poseStack.method_46416(0.0f, 0.0f, 0.0f);
            class_310.method_1551().method_1541().method_3350()
                .method_3367(poseStack.method_23760(), bufferSource.getBuffer(class_1921.method_23581()), lowerState, 
                            new HalfBlockBakedModel(lowerModel, true), r, g, b, packedLight, packedOverlay);
            
            // Translations add up on the pose stack, so the upper half lands exactly one block
            // above the lower.
            poseStack.method_46416(0.0f, 1.0f, 0.0f);
            class_310.method_1551().method_1541().method_3350()
                .method_3367(poseStack.method_23760(), bufferSource.getBuffer(class_1921.method_23581()), upperState, 
                            new HalfBlockBakedModel(upperModel, false), r, g, b, packedLight, packedOverlay);
        } else {
            class_1087 model = class_310.method_1551().method_1541().method_3349(blockState);
            
            // Single-part plants are raised by 0.3 of a block before drawing.
            poseStack.method_22904(0, 0.3, 0);
            class_310.method_1551().method_1541().method_3350()
                .method_3367(poseStack.method_23760(), bufferSource.getBuffer(class_1921.method_23581()), blockState, 
                            new HalfBlockBakedModel(model, false), r, g, b, packedLight, packedOverlay);
        }
        
        // Pops the single push above, leaving the caller's pose stack unchanged.
        poseStack.method_22909();
    }
    
    /**
     * An age of 1 or more draws the default model wrapped in AzaleaPotBakedModel, raised by 0.3;
     * age 0 tries a standalone model and otherwise falls back to the wrapped model at half scale.
     */
    private void renderAzaleaBush(SmallPlantPotBlockEntity blockEntity, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay, class_2248 plantBlock) {
        int age = blockEntity.getPlantAge();
        boolean isGrown = age >= 1;
        
        poseStack.method_22903();
        
        if (isGrown) {
            class_2680 renderState = plantBlock.method_9564();
            class_1087 model = class_310.method_1551().method_1541().method_3349(renderState);
            class_1087 wrappedModel = new AzaleaPotBakedModel(model);
            
            poseStack.method_22904(0, 0.3, 0);
            
            class_310.method_1551().method_1541().method_3350().method_3374(
                blockEntity.method_10997(),
                wrappedModel,
                renderState,
                blockEntity.method_11016(),
                poseStack,
                bufferSource.getBuffer(class_1921.method_23581()),
                false,
                blockEntity.method_10997().field_9229,
                renderState.method_26190(blockEntity.method_11016()),
                packedOverlay
            );
        } else {
            // The path depends on which block it is; for example, field_28679 gives
            // block/potted_flowering_azalea_bush in the fabulous-furnished namespace.
            String modelName = plantBlock == class_2246.field_28679 ? "potted_flowering_azalea_bush" : "potted_azalea_bush";
            class_2960 modelLocation = class_2960.method_60655("fabulous-furnished", "block/" + modelName);
            class_1087 customModel = Services.CLIENT.getStandaloneModel(modelLocation);
            
            // A null result, or the same model that method_4744 returns, counts as not loaded and
            // leads to the fallback.
            if (customModel != null && customModel != class_310.method_1551().method_1554().method_4744()) {
                // The standalone model is drawn at the pot's own origin with no translation.
                class_2680 renderState = plantBlock.method_9564();
                
                class_310.method_1551().method_1541().method_3350().method_3374(
                    blockEntity.method_10997(),
                    customModel,
                    renderState,
                    blockEntity.method_11016(),
                    poseStack,
                    bufferSource.getBuffer(class_1921.method_23581()),
                    false,
                    blockEntity.method_10997().field_9229,
                    renderState.method_26190(blockEntity.method_11016()),
                    packedOverlay
                );
            } else {
                System.err.println("Custom azalea pot model '" + modelName + "' not loaded, using fallback");
                
                class_2680 renderState = plantBlock.method_9564();
                class_1087 model = class_310.method_1551().method_1541().method_3349(renderState);
                class_1087 wrappedModel = new AzaleaPotBakedModel(model);
                
                // The 0.5 scale is applied about the block centre, and the later translation
                // happens in scaled space; for example, a point maps to 0.5p + (0.25, 0.2, 0.25),
                // so the model is lifted 0.2 blocks.
                poseStack.method_22904(0.5, 0.0, 0.5);
                poseStack.method_22905(0.5f, 0.5f, 0.5f);
                poseStack.method_22904(-0.5, 0.4, -0.5);
                
                class_310.method_1551().method_1541().method_3350().method_3374(
                    blockEntity.method_10997(),
                    wrappedModel,
                    renderState,
                    blockEntity.method_11016(),
                    poseStack,
                    bufferSource.getBuffer(class_1921.method_23581()),
                    false,
                    blockEntity.method_10997().field_9229,
                    renderState.method_26190(blockEntity.method_11016()),
                    packedOverlay
                );
            }
        }
        
        // One pop matches the single push at the start and covers all three branches.
        poseStack.method_22909();
    }
}
