/*
 * Runs CareToShare.tick for the player after the target's tick method.
 */
package com.galsarel.care_to_share.mixin;

import com.galsarel.care_to_share.CareToShare;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    /**
     * Injecting at RETURN means the hook sees state after the original tick has finished. It does
     * not cancel, and it fires at every return point of tick.
     */
    @Inject(method = "tick", at = @At("RETURN"))
    void care_to_share$tick(CallbackInfo ci) {
        CareToShare.tick((class_1657) (Object) this);
    }
}
