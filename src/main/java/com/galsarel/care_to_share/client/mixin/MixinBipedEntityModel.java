/*
 * Runs PositionArmCallback listeners at the head of the model's positionLeftArm and
 * positionRightArm and cancels the original method when the invoker returns true, so listeners can
 * take over arm posing. Each hook passes the render state, this model, one shadowed arm part and a
 * side constant. The left hook pairs field_27433 with class_1306.field_6182, and the right hook
 * pairs field_3401 with class_1306.field_6183.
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
public class MixinBipedEntityModel<T extends class_10034> {
    @Shadow @Final public class_630 field_3401;
    @Shadow @Final public class_630 field_27433;

    @Inject(method = "positionLeftArm", at = @At("HEAD"), cancellable = true)
    void treeville$positionLeftArm(T state, class_572.class_573 armPose, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not declared as a subtype of
        // class_572. At run time this is the model instance, so listeners get the real target.
        var shouldCancel = PositionArmCallback.EVENT.invoker().position(state, (class_572<T>)(Object)this, field_27433, class_1306.field_6182);
        if (shouldCancel) {
            ci.cancel();
        }
    }

    @Inject(method = "positionRightArm", at = @At("HEAD"), cancellable = true)
    void treeville$positionRightArm(T state, class_572.class_573 armPose, CallbackInfo ci) {
        var shouldCancel = PositionArmCallback.EVENT.invoker().position(state, (class_572<T>)(Object)this, field_3401, class_1306.field_6183);
        if (shouldCancel) {
            ci.cancel();
        }
    }
}
