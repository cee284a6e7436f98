package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** Stand-in for Minecraft's MinecraftClient: one a player, with its own world and renderers. */
public class class_310 {
	/** The client being ticked or drawn. */
	static class_310 current;

	public class_746 field_1724;
	public class_638 field_1687 = new class_638();
	/** The server's player that this client plays as. */
	public class_3222 connection;
	private final class_898 entityRenderDispatcher = new class_898();
	private final class_759 heldItemRenderer = new class_759();
	private final class_329 inGameHud = new class_329(this);

	public static class_310 method_1551() {
		return current;
	}

	public class_898 method_1561() {
		return entityRenderDispatcher;
	}

	/** Ticks every player in this client's world, then the END_CLIENT_TICK listeners. */
	void tick() {
		current = this;
		for (var player : field_1687.players) {
			player.tick();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** Draws a frame: both hands in first person, the crosshair, then each other player's arms. */
	void render() {
		current = this;
		heldItemRenderer.renderItem(1.0F, new class_4587(), new class_4597() {}, field_1724, 0xF000F0);
		inGameHud.render(new class_332());
		for (var player : field_1687.players) {
			if (player != field_1724) {
				entityRenderDispatcher.method_3953(player).render((class_742) player);
			}
		}
	}
}
