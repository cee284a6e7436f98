/*
 * Replaces only the first call to method_52706 inside renderCrosshair. While the client player is
 * sharing, GIFT_TEXTURE is drawn instead at 15 by 15, centred on the context. Otherwise the
 * redirected call is made with its original texture and bounds, so the crosshair looks unchanged.
 */
package com.galsarel.care_to_share.client.mixin;

import com.galsarel.care_to_share.CareToShare;
import com.galsarel.care_to_share.client.CareToShareClient;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_329.class)
public class MixinInGameHud {
    @Shadow @Final private class_310 field_2035;

    @Redirect(
        method = "renderCrosshair",
        at = @At(
            value = "INVOKE",
            ordinal = 0,
            target = "Lnet/minecraft/class_332;method_52706(Lnet/minecraft/class_2960;IIII)V"
        )
    )
    void treeville$renderSharingCrosshair(class_332 context, class_2960 texture, int x, int y, int width, int height) {
        var player = field_2035.field_1724;
        // The null check makes a missing player fall back to the original draw, so the crosshair
        // still renders before field_1724 is set.
        if (player != null && CareToShare.isSharing(player)) {
            // Centring example: if method_51421 returns 427, then x = (427 - 15) / 2 = 206, and
            // integer division drops the half pixel. The same formula applies to y with
            // method_51443.
            context.method_52706(CareToShareClient.GIFT_TEXTURE, (context.method_51421() - 15) / 2, (context.method_51443() - 15) / 2, 15, 15);
        } else {
            context.method_52706(texture, x, y, width, height);
        }
    }
}
