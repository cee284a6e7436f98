/*
 * Client side of sharing: a key binding toggles the local player's flag and asks the server to
 * match, server updates are applied to the entity they name, and two callbacks draw a sharing
 * player's arm. renderSharing draws, in first person, a bare arm held out with the held item in
 * front of it; positionSharing raises the main arm of models whose render state reports sharing.
 * The client sets its own flag before the server decides and relies on a false update to undo a
 * refused start.
 */
package com.galsarel.care_to_share.client;

import com.galsarel.care_to_share.CareToShare;
import com.galsarel.care_to_share.client.render.entity.state.SharingEntityRenderState;
import com.galsarel.care_to_share.network.c2s.play.ShareAttemptC2SPacket;
import com.galsarel.care_to_share.network.s2c.play.ShareUpdateS2CPacket;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_10034;
import net.minecraft.class_1007;
import net.minecraft.class_1268;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1664;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import org.lwjgl.glfw.GLFW;

public class CareToShareClient implements ClientModInitializer {
    public static final class_2960 GIFT_TEXTURE = class_2960.method_60655(CareToShare.NAMESPACE, "hud/gift");

    /**
     * Defaults to the G key, listed under the inventory key category; it is registered in
     * onInitializeClient.
     */
    public static final class_304 KEY_SHARE = new class_304("key.care_to_share.share", class_3675.class_307.field_1668, GLFW.GLFW_KEY_G, "key.categories.inventory");
    public static final boolean KEY_SHARE_TOGGLE = true;

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(ShareUpdateS2CPacket.ID, CareToShareClient::onShareUpdatePacket);

        KeyBindingHelper.registerKeyBinding(KEY_SHARE);
        ClientTickEvents.END_CLIENT_TICK.register(CareToShareClient::tick);
        RenderFirstPersonItemCallback.EVENT.register(CareToShareClient::renderSharing);
        PositionArmCallback.EVENT.register(CareToShareClient::positionSharing);
    }

    /**
     * Ignores updates when there is no loaded world or when the id does not resolve to a
     * class_1309; otherwise it applies the flag through the shared setSharing.
     */
    private static void onShareUpdatePacket(ShareUpdateS2CPacket packet, ClientPlayNetworking.Context context) {
        var world = context.client().field_1687;
        if (world == null) {
            return;
        }

        var entity = world.method_8469(packet.entityId());
        if (entity instanceof class_1309 livingEntity) {
            CareToShare.setSharing(livingEntity, packet.sharing());
        }
    }

    /**
     * Loops while method_1436 returns true, so every queued press is handled in this tick, and
     * each press flips the flag. A start is tried only when canShare holds, so a press while not
     * sharing and unable to share changes nothing and sends nothing.
     */
    public static void tick(class_310 client) {
        if (client.field_1724 == null) return;

        while (KEY_SHARE.method_1436()) {
            if (!CareToShare.triesSharing(client.field_1724) && CareToShare.canShare(client.field_1724)) {
                CareToShare.setSharing(client.field_1724, true);
                ClientPlayNetworking.send(new ShareAttemptC2SPacket(true));
            } else if (CareToShare.triesSharing(client.field_1724)) {
                CareToShare.setSharing(client.field_1724, false);
                ClientPlayNetworking.send(new ShareAttemptC2SPacket(false));
            }
        }
    }

    /**
     * Acts only on the main hand and only while the player isSharing; returning true tells the
     * callback chain the hand was drawn, and false leaves it to other listeners.
     */
    protected static boolean renderSharing(class_759 heldItemRenderer, class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        if (hand != class_1268.field_5808) return false;

        if (!CareToShare.isSharing(player)) {
            return false;
        }

        var arm = player.method_6068();
        var isRightArm = arm == class_1306.field_6183;

        // At swingProgress 0.25, swingSqrt is 0.5, xSwing is -0.4, ySwing is 0, zSwing is about
        // -0.14 and tilt is 1; at 0 all of them are 0, so the pose only moves during a swing.
        float swingSqrt = class_3532.method_15355(swingProgress);
        float tilt = class_3532.method_15374(class_3532.method_15355(swingProgress) * (float) Math.PI);
        float xSwing = -0.4F * class_3532.method_15374(swingSqrt * (float) Math.PI);
        float ySwing = 0.2F * class_3532.method_15374(swingSqrt * (float) Math.PI * 2.0F);
        float zSwing = -0.2F * class_3532.method_15374(swingProgress * (float) Math.PI);

        // The cast throws ClassCastException if the dispatcher returns another renderer type; it
        // is needed to reach the per-arm method_4220 and method_4221.
        var playerEntityRenderer = (class_1007) class_310.method_1551().method_1561().method_3953(player);

        // Bare arm, held out towards the other player
        matrices.method_22903();
        // The x offsets are negated for the left arm, which mirrors the whole pose.
        matrices.method_46416(isRightArm ? xSwing : -xSwing, ySwing, zSwing);

        matrices.method_22904(isRightArm ? 0.125 : -0.125, -0.50, -0.50);

        // An equipProgress of 1 lowers the arm by 0.6; an equipProgress of 0 leaves it in place.
        matrices.method_46416(0, equipProgress * -0.6F, 0.0F);

        matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0F));

        matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F));
        matrices.method_22907(class_7833.field_40718.rotationDegrees(tilt * (isRightArm ? -10.0F : 10.0F)));

        var skinTexture = player.method_52814().comp_1626();
        if (isRightArm) {
            playerEntityRenderer.method_4220(matrices, vertexConsumers, light, skinTexture, player.method_7348(class_1664.field_7570));
        } else {
            playerEntityRenderer.method_4221(matrices, vertexConsumers, light, skinTexture, player.method_7348(class_1664.field_7568));
        }
        matrices.method_22909();

        // Offered item in the hand
        matrices.method_22903();
        matrices.method_46416(isRightArm ? xSwing : -xSwing, ySwing, zSwing);

        // Item transforms apply in this order: swing shift, fixed offset, equip offset, then swing
        // rotations. Reordering them changes the frame in which each one applies.
        matrices.method_22904(0.0, 0.15, -0.5);

        applyEquipOffset(matrices, arm, equipProgress);

        applySwingOffset(matrices, arm, swingProgress);

        heldItemRenderer.method_3233(player, item, isRightArm ? class_811.field_4320 : class_811.field_4323, !isRightArm, matrices, vertexConsumers, light);

        matrices.method_22909();

        return true;
    }

    /**
     * sign mirrors the rotations for the left arm. At swingProgress 0 and 1 both sines are 0, so
     * the +45 and -45 turns about field_40716 cancel and the item gets no net rotation; in between
     * they add a tilt.
     */
    private static void applySwingOffset(class_4587 matrices, class_1306 arm, float swingProgress) {
        int sign = arm == class_1306.field_6183 ? 1 : -1;
        float swingSin = class_3532.method_15374(swingProgress * swingProgress * (float) Math.PI);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(sign * (45.0F + swingSin * -20.0F)));
        float swingSqrtSin = class_3532.method_15374(class_3532.method_15355(swingProgress) * (float) Math.PI);
        matrices.method_22907(class_7833.field_40718.rotationDegrees(sign * swingSqrtSin * -20.0F));
        matrices.method_22907(class_7833.field_40714.rotationDegrees(swingSqrtSin * -80.0F));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(sign * -45.0F));
    }

    /**
     * At equipProgress 0 the offset is (±0.56, -0.52, -0.72); at 1 the y part drops to -1.12.
     */
    private static void applyEquipOffset(class_4587 matrices, class_1306 arm, float equipProgress) {
        int sign = arm == class_1306.field_6183 ? 1 : -1;
        matrices.method_46416(sign * 0.56F, -0.52F + equipProgress * -0.6F, -0.72F);
    }

    /**
     * Returns false for render states that do not implement SharingEntityRenderState or are not
     * sharing. For a sharing state it returns true for either arm, which stops later callbacks,
     * but it rotates only the arm equal to field_53468.
     */
    protected static <T extends class_10034> boolean positionSharing(T state, class_572<T> model, class_630 part, class_1306 arm) {
        if (state instanceof SharingEntityRenderState sharingEntityRenderState) {
            if (!sharingEntityRenderState.care_to_share$isSharing()) {
                return false;
            }
            // Raise the main arm forward, following the head's rotation
            if (state.field_53468 == arm) {
                // field_3675 is copied unchanged, and -1.5707964 is -π/2 radians, a quarter turn
                // added to the head's field_3654.
                part.field_3675 = model.field_3398.field_3675;
                part.field_3654 = -1.5707964F + model.field_3398.field_3654;
            }
            return true;
        } else {
            return false;
        }
    }
}
