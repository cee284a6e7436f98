/*
 * Client event through which arm positioning is offered, with listeners run in registration order
 * until one claims the arm.
 */
package com.galsarel.care_to_share.client;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_10034;
import net.minecraft.class_1306;
import net.minecraft.class_572;
import net.minecraft.class_630;

@FunctionalInterface
public interface PositionArmCallback {
    /**
     * The array-backed invoker stops at the first listener that returns true, and it returns false
     * when none does, including when no listener is registered.
     */
    Event<PositionArmCallback> EVENT = EventFactory.createArrayBacked(PositionArmCallback.class, callbacks -> new PositionArmCallback() {
        @Override
        public <T extends class_10034> boolean position(T state, class_572<T> model, class_630 part, class_1306 arm) {
            for (var callback : callbacks) {
                if (callback.position(state, model, part, arm)) {
                    return true;
                }
            }
            return false;
        }
    });

    <T extends class_10034> boolean position(T state, class_572<T> model, class_630 part, class_1306 arm);
}
