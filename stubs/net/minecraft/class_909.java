package net.minecraft;

/** Stand-in for Minecraft's BipedEntityRenderer. */
public class class_909 {
	/** Copies what the model poses from (main arm, head rotation) into the render state. */
	public static void updateBipedRenderState(class_1309 entity, class_10034 state, float tickDelta) {
		state.field_53468 = entity.method_6068();
		state.yawDegrees = entity.yaw;
		state.pitch = entity.pitch;
	}
}
