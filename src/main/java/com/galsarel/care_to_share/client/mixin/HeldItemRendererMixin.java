/*
 * Intercepts the start of the target's renderFirstPersonItem and forwards the renderer itself and
 * every argument to the RenderFirstPersonItemCallback event. If the invoker returns true,
 * ci.cancel() stops the original method, so the listener must draw that hand's item itself.
 * Otherwise the original rendering continues unchanged.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.client.RenderFirstPersonItemCallback;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public abstract class HeldItemRendererMixin {
    /**
     * The parameters must match the target method's signature in order, followed by CallbackInfo,
     * or Mixin cannot apply the injection.
     */
    @Inject(method = "renderFirstPersonItem", at = @At("HEAD"), cancellable = true)
    void treeville$renderFirstPersonItem(
            class_742 player,
            float tickProgress,
            float pitch,
            class_1268 hand,
            float swingProgress,
            class_1799 item,
            float equipProgress,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            CallbackInfo ci
    ) {
        if (RenderFirstPersonItemCallback.EVENT.invoker().render((class_759) (Object) this, player, tickProgress, pitch, hand, swingProgress, item, equipProgress, matrices, vertexConsumers, light)) {
            ci.cancel();
        }
    }
}
