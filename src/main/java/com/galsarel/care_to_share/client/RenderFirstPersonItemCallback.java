/*
 * Client-only event for first-person item rendering, in which each listener reports whether it
 * drew the hand itself.
 */
package com.galsarel.care_to_share.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;

@Environment(EnvType.CLIENT)
public interface RenderFirstPersonItemCallback {
	/**
	 * Listeners are asked in registration order, and the first one to return true ends the loop;
	 * with no listeners, or when all return false, the invoker returns false.
	 */
	Event<RenderFirstPersonItemCallback> EVENT = EventFactory.createArrayBacked(RenderFirstPersonItemCallback.class,
			callbacks -> (renderer, player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices, vertexConsumers, light) -> {
				for (RenderFirstPersonItemCallback callback : callbacks) {
					if (callback.render(renderer, player, tickDelta, pitch, hand, swingProgress, item, equipProgress, matrices, vertexConsumers, light)) return true;
				} return false;
			}
	);

	/**
	 * A listener returns true only when it has drawn the hand, as renderSharing does for a sharing
	 * player's main hand.
	 */
	boolean render(class_759 renderer, class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light);
}
