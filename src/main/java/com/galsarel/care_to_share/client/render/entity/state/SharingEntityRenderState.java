/*
 * Contract that BipedEntityRenderStateMixin implements, for reading and setting a sharing flag on
 * a render state.
 */
package com.galsarel.care_to_share.client.render.entity.state;

public interface SharingEntityRenderState {
    boolean care_to_share$isSharing();

    void care_to_share$setSharing(boolean sharing);
}
