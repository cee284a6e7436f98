/*
 * Hooks the start of the target's positionLeftArm and positionRightArm methods and hands each call
 * to the PositionArmCallback event. Each call passes the render state, the model itself, the
 * matching shadowed arm part and a side constant. When the event invoker returns true, the
 * original arm posing is skipped.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.client.PositionArmCallback;

import net.minecraft.class_10034;
import net.minecraft.class_1306;
import net.minecraft.class_572;
import net.minecraft.class_630;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_572.class)
public class BipedEntityModelMixin<T extends class_10034> {
    /**
     * Shadowed so the injected code can read the target's own model parts: field_27433 is passed
     * for positionLeftArm and field_3401 for positionRightArm.
     */
    @Shadow
    @Final
    public class_630 field_27433;

    @Shadow
    @Final
    public class_630 field_3401;

    @Inject(method = "positionLeftArm", at = @At(value = "HEAD"), cancellable = true)
    void treeville$positionLeftArm(T state, class_572.class_573 armPose, CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not a subtype of the target
        // at compile time; at runtime this is the target instance. A true result cancels, so the
        // original body never runs for this call.
        if (PositionArmCallback.EVENT.invoker().position(state, (class_572<T>) (Object) this, this.field_27433, class_1306.field_6182)) {
            ci.cancel();
        }
    }

    @Inject(method = "positionRightArm", at = @At(value = "HEAD"), cancellable = true)
    void treeville$positionRightArm(T state, class_572.class_573 armPose, CallbackInfo ci) {
        if (PositionArmCallback.EVENT.invoker().position(state, (class_572<T>) (Object) this, this.field_3401, class_1306.field_6183)) {
            ci.cancel();
        }
    }
}
