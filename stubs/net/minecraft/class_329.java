package net.minecraft;

/** Stand-in for Minecraft's InGameHud: draws the crosshair. */
public class class_329 {
	private static final class_2960 CROSSHAIR = class_2960.method_60655("minecraft", "hud/crosshair");

	private final class_310 field_2035;

	public class_329(class_310 client) {
		this.field_2035 = client;
	}

	void render(class_332 context) {
		renderCrosshair(context);
	}

	/**
	 * Draws every time, whereas the game skips the crosshair in third person and similar cases.
	 */
	private void renderCrosshair(class_332 context) {
		context.method_52706(CROSSHAIR, (context.method_51421() - 15) / 2, (context.method_51443() - 15) / 2, 15, 15);
	}
}
