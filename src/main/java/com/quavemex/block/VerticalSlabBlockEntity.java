/*
 * Holds the one or two block states a vertical slab is drawn with, saves them to NBT under
 * "primary" and "secondary", and hands them to the renderer as a SlabRenderData record. The init
 * setters only assign a field, for use while the entity is being created, while the set setters
 * also mark the entity changed and, on the server, push a flag-3 update so clients pick up the new
 * data. The client sync tag is the full saved NBT, and reading NBT on the client issues a flag-2
 * update so the slab is redrawn.
 */
package com.quavemex.block;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2512;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

/**
 * Stores which block states to render for a vertical slab.
 * For SINGLE type, secondaryState is null.
 * For DOUBLE type, both primary and secondary states are set.
 */
public class VerticalSlabBlockEntity extends class_2586 implements FFRenderAttachment {
    
    /**
     * Default used until a state is assigned; the slab block's entity factory replaces it at once
     * with its texture source's default state.
     */
    private class_2680 primaryState = class_2246.field_10161.method_9564();
    /**
     * Null means only one half is filled; the getter and the render data pass null through, and
     * saving skips the key.
     */
    private class_2680 secondaryState = null;
    
    public VerticalSlabBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.VERTICAL_SLAB_BE, pos, state);
    }
    
    public class_2680 getPrimaryState() {
        return primaryState;
    }
    
    /**
     * No change marking or update call here, so it suits an entity that is still being built and
     * may have no world yet.
     */
    public void initPrimaryState(class_2680 state) {
        this.primaryState = state;
    }
    
    /**
     * The null check covers an entity that is not yet in a world; the update re-sends the
     * unchanged block state so clients receive the new entity data.
     */
    public void setPrimaryState(class_2680 state) {
        this.primaryState = state;
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }
    
    @Nullable
    public class_2680 getSecondaryState() {
        return secondaryState;
    }

    public void initSecondaryState(class_2680 state) {
        this.secondaryState = state;
    }
    
    public void setSecondaryState(class_2680 state) {
        this.secondaryState = state;
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }
    
    /**
     * Returns render data for the renderer.
     */
    @Override
    public SlabRenderData getRenderData() {
        return new SlabRenderData(primaryState, secondaryState);
    }
    
    @Nullable
    @Override
    public Object getRenderAttachmentData() {
        return getRenderData();
    }
    
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // Each state is written only when non-null, so a SINGLE slab's tag has no "secondary" key.
        super.method_11007(nbt, registryLookup);
        if (primaryState != null) {
            nbt.method_10566("primary", class_2512.method_10686(primaryState));
        }
        if (secondaryState != null) {
            nbt.method_10566("secondary", class_2512.method_10686(secondaryState));
        }
    }
    
    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // An absent key leaves the current field value as it is rather than resetting it.
        if (nbt.method_10545("primary")) {
            primaryState = class_2512.method_10681(
                class_7923.field_41175.method_46771(),
                nbt.method_10562("primary")
            );
        }
        if (nbt.method_10545("secondary")) {
            secondaryState = class_2512.method_10681(
                class_7923.field_41175.method_46771(), 
                nbt.method_10562("secondary")
            );
        }
        
        // Force block state update on client to trigger render rebuild
        if (field_11863 != null && field_11863.method_8608()) {
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 2);
        }
    }
    
    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // Built with the same writer as saving, so clients receive both states in one tag.
        class_2487 tag = new class_2487();
        this.method_11007(tag, registryLookup);
        return tag;
    }
    
    @Override
    @Nullable
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
    
    /**
     * Data class for rendering slabs.
     */
    public record SlabRenderData(
        @Nullable class_2680 primary,
        @Nullable class_2680 secondary
    ) {}
}
