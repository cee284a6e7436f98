/*
 * Injects at the return of class_909's static updateBipedRenderState, so that once the render
 * state has been filled from a living entity it also holds whether CareToShare.isSharing reports
 * that entity as sharing.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.CareToShare;
import com.galsarel.care_to_share.client.render.entity.state.SharingEntityRenderState;

import net.minecraft.class_10034;
import net.minecraft.class_1309;
import net.minecraft.class_909;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Copies the entity's sharing flag into its render state, which positionSharing reads.
 */
@Mixin(class_909.class)
public class BipedEntityRendererMixin {
    /**
     * Running at RETURN sets the flag on each call after the rest of the state is filled; the cast
     * throws ClassCastException unless the state object implements SharingEntityRenderState at run
     * time.
     */
    @Inject(method = "updateBipedRenderState", at = @At("RETURN"))
    private static void care_to_share$updateBipedRenderState(class_1309 entity, class_10034 state, float tickDelta, CallbackInfo ci) {
        ((SharingEntityRenderState) state).care_to_share$setSharing(CareToShare.isSharing(entity));
    }
}
