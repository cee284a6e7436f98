package net.minecraft;

/** Stand-in for Minecraft's PlayerEntityRenderer: prints the arms it draws and the model's pose. */
public class class_1007 {
	private final class_572<class_10034> model = new class_572<>();

	public void method_4220(class_4587 matrices, class_4597 vertexConsumers, int light, class_2960 skinTexture, boolean sleeveVisible) {
		Game.out.println("right arm at " + matrices.position());
	}

	public void method_4221(class_4587 matrices, class_4597 vertexConsumers, int light, class_2960 skinTexture, boolean sleeveVisible) {
		Game.out.println("left arm at " + matrices.position());
	}

	public void updateRenderState(class_742 player, class_10034 state, float tickDelta) {
		class_909.updateBipedRenderState(player, state, tickDelta);
	}

	/** Poses the model from the player's render state and prints the angles that the posing left. */
	void render(class_742 player) {
		var state = new class_10034();
		updateRenderState(player, state, 1.0F);
		model.setAngles(state);
		Game.out.println(player.name + ": head " + model.field_3398 + ", right arm " + model.field_3401 + ", left arm " + model.field_27433);
	}
}
