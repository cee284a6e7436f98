/*
 * Adds a sharing flag to each instance of the mixed-in render state class, readable and writable
 * through the SharingEntityRenderState interface.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.client.render.entity.state.SharingEntityRenderState;

import net.minecraft.class_10034;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10034.class)
public class BipedEntityRenderStateMixin implements SharingEntityRenderState {
    @Unique
    boolean care_to_share$sharing;

    @Override
    public boolean care_to_share$isSharing() {
        return this.care_to_share$sharing;
    }

    @Override
    public void care_to_share$setSharing(boolean sharing) {
        this.care_to_share$sharing = sharing;
    }
}
