package net.minecraft;

/** Stand-in for Minecraft's BipedEntityModel: poses the head, then each arm. */
public class class_572<T extends class_10034> {
	public final class_630 field_3398 = new class_630();
	public final class_630 field_3401 = new class_630();
	public final class_630 field_27433 = new class_630();

	public void setAngles(T state) {
		// The arms start from their rest pose, as the game resets the model before posing it.
		for (var arm : new class_630[] {field_3401, field_27433}) {
			arm.field_3654 = 0.0F;
			arm.field_3675 = 0.0F;
		}
		field_3398.field_3675 = (float) Math.toRadians(state.yawDegrees);
		field_3398.field_3654 = (float) Math.toRadians(state.pitch);
		positionRightArm(state, class_573.EMPTY);
		positionLeftArm(state, class_573.EMPTY);
	}

	/** An empty pose leaves the arm hanging at rest. */
	private void positionRightArm(T state, class_573 armPose) {
	}

	private void positionLeftArm(T state, class_573 armPose) {
	}

	/** BipedEntityModel.ArmPose. */
	public enum class_573 {
		EMPTY
	}
}
