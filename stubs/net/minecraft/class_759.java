package net.minecraft;

/** Stand-in for Minecraft's HeldItemRenderer: prints the hands and items it draws. */
public class class_759 {
	/** Draws both hands of the client's player in first person. */
	void renderItem(float tickDelta, class_4587 matrices, class_4597 vertexConsumers, class_746 player, int light) {
		// Always draws both hands with swing and equip progress at zero; the game chooses and
		// animates them.
		for (var hand : class_1268.values()) {
			renderFirstPersonItem(player, tickDelta, player.pitch, hand, 0.0F, player.hands[hand.ordinal()], 0.0F, matrices, vertexConsumers, light);
		}
	}

	private void renderFirstPersonItem(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item, float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
		Game.out.println((hand == class_1268.field_5808 ? "main" : "off") + " hand: the usual hand with " + item);
	}

	public void method_3233(class_1309 entity, class_1799 stack, class_811 mode, boolean leftHanded, class_4587 matrices, class_4597 vertexConsumers, int light) {
		Game.out.println("item " + stack + " in the third-person " + (mode == class_811.field_4323 ? "left" : "right") + " hand" + (leftHanded ? ", left-handed," : "") + " at " + matrices.position());
	}
}
