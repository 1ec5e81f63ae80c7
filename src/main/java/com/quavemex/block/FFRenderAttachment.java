package com.quavemex.block;

import net.fabricmc.fabric.api.blockview.v2.RenderDataBlockEntity;

import org.jetbrains.annotations.Nullable;

/**
 * A block entity whose data the baked models read while rendering. getRenderData, which the block
 * view hands to the models, defaults to getRenderAttachmentData.
 */
public interface FFRenderAttachment extends RenderDataBlockEntity {
    @Nullable
    Object getRenderAttachmentData();

    @Nullable
    @Override
    default Object getRenderData() {
        return getRenderAttachmentData();
    }
}
