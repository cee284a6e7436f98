/*
 * Keeps a per-entity sharing flag as a persistent attachment and, on entity use, lets a player
 * take or swap the main-hand stack of a target that is sharing. An entity counts as sharing only
 * while the attachment is present and canShare holds, so the flag can stay set while sharing is
 * suspended until tick clears it. Client attempts arrive as ShareAttemptC2SPacket, and changes
 * reach tracking players as ShareUpdateS2CPacket.
 */
package com.galsarel.care_to_share;

import com.galsarel.care_to_share.network.c2s.play.ShareAttemptC2SPacket;
import com.galsarel.care_to_share.network.s2c.play.ShareUpdateS2CPacket;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_3902;

public class CareToShare implements ModInitializer {
	public static final String NAMESPACE = "care_to_share";

	/**
	 * setSharing stores the field_17274 marker, so the flag is the attachment's presence alone and
	 * the stored value carries nothing.
	 */
	private static final AttachmentType<class_3902> ATTACHMENT = AttachmentRegistry.<class_3902>builder().persistent(class_3902.field_51563).buildAndRegister(class_2960.method_60655(NAMESPACE, "sharing"));

	public boolean SWAP_ENABLED = false;
	public boolean PICK_UP_WITH_EMPTY_ONLY = false;

	@Override
	public void onInitialize() {
		PayloadTypeRegistry.playC2S().register(ShareAttemptC2SPacket.ID, ShareAttemptC2SPacket.CODEC);

		PayloadTypeRegistry.playS2C().register(ShareUpdateS2CPacket.ID, ShareUpdateS2CPacket.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(ShareAttemptC2SPacket.ID, CareToShare::onShareAttemptPacket);

		// Stack changes happen only where world.field_9236 is clear; where it is set, each branch
		// that gets past its guards returns field_5812 without touching any stack.
		UseEntityCallback.EVENT.register((player, world, hand, entity, result) -> {
			if (player.method_7325()) {
				return class_1269.field_5811;
			}

			if (entity instanceof class_1657 target) {
				var sharing = isSharing(target);
				if (!sharing) {
					return class_1269.field_5811;
				}

				var playerStack = player.method_6047();
				var targetStack = target.method_6047();
				if (playerStack.method_7960() && !targetStack.method_7960()) {
					if (!world.field_9236) {
						// targetStack is read through method_7972 before its count is set to 0, so
						// these two lines must keep this order.
						player.method_6122(class_1268.field_5808, targetStack.method_7972());
						targetStack.method_7939(0);
					}
					return class_1269.field_5812;

				} else if (PICK_UP_WITH_EMPTY_ONLY || targetStack.method_7960()) {

					// Entered when PICK_UP_WITH_EMPTY_ONLY is set or the target's stack is empty;
					// both flags default to false, so with the defaults the swap never runs and
					// this returns field_5811.
					if (!(SWAP_ENABLED && isSharing(player))) {
						return class_1269.field_5811;
					}

					if (!world.field_9236) {
						// Both method_7972 values are taken before either original stack's count
						// is set to 0.
						player.method_6122(class_1268.field_5808, targetStack.method_7972());
						target.method_6122(class_1268.field_5808, playerStack.method_7972());
						playerStack.method_7939(0);
						targetStack.method_7939(0);
					}
					return class_1269.field_5812;

				} else {

					if (!world.field_9236) {
						// If the inventory cannot take the copy, the target keeps its stack and
						// the interaction passes; what does not fit stays with the target.
						var copy = targetStack.method_7972();
						if (!player.method_7270(copy)) {
							return class_1269.field_5811;
						}
						// The target keeps whatever count the copy has after method_7270; for
						// example, it keeps 6 if the copy went from 16 to 6.
						targetStack.method_7939(copy.method_7947());
					}
					return class_1269.field_5812;
				}

			} else {
				return class_1269.field_5811;
			}
		});
	}

	/**
	 * Drops the attachment once canShare fails, so a suspended share does not resume by itself
	 * later; setSharing also tells trackers.
	 */
	public static void tick(class_1657 player) {
		if (triesSharing(player) && !canShare(player)) {
			setSharing(player, false);
		}
	}

	/**
	 * Compares with isSharing, not triesSharing, so a start request while the attachment is set
	 * but canShare fails still gets a refusal. Stopping is always accepted.
	 */
	private static void onShareAttemptPacket(ShareAttemptC2SPacket packet, ServerPlayNetworking.Context context) {
		var previous = isSharing(context.player());
		if (packet.sharing() == previous) {
			return;
		}

		if (!packet.sharing() || canShare(context.player())) {
			setSharing(context.player(), packet.sharing());
		} else {
			// Tell the client its attempt was refused so it can reset its state
			context.responseSender().sendPacket(new ShareUpdateS2CPacket(context.player().method_5628(), false));
		}
	}

	public static void setSharing(class_1309 entity, boolean sharing) {
		if (sharing) {
			entity.setAttached(ATTACHMENT, class_3902.field_17274);
		} else {
			entity.removeAttached(ATTACHMENT);
		}

		if (entity.method_37908().field_9236) {
			return;
		}

		var packet = new ShareUpdateS2CPacket(entity.method_5628(), sharing);
		for (var player : PlayerLookup.tracking(entity)) {
			// The entity itself is skipped, because a player's client sets its own flag before it
			// sends an attempt.
			if (player == entity) {
				continue;
			}
			ServerPlayNetworking.send(player, packet);
		}
	}

	public static boolean isSharing(class_1309 entity) {
		return triesSharing(entity) && canShare(entity);
	}

	public static boolean triesSharing(class_1309 entity) {
		return entity.getAttached(ATTACHMENT) != null;
	}

	public static boolean canShare(class_1309 entity) {
		// Sharing requires a non-empty main hand, and no item in use and no sprinting.
		return !entity.method_6115() && !entity.method_6047().method_7960() && !entity.method_5624();
	}
}
