package net.minecraft;

/** Stand-in for Minecraft's EntityRenderDispatcher: every entity here is a player. */
public class class_898 {
	private final class_1007 playerRenderer = new class_1007();

	public class_1007 method_3953(class_1297 entity) {
		return playerRenderer;
	}
}
