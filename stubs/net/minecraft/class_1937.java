package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's World: the players in it. */
public class class_1937 {
	public final boolean field_9236;
	final List<class_1657> players = new ArrayList<>();

	class_1937(boolean isClient) {
		this.field_9236 = isClient;
	}

	/**
	 * Searches only the players, where the game's World finds any entity by id.
	 */
	public class_1297 method_8469(int id) {
		return players.stream().filter(player -> player.id == id).findFirst().orElse(null);
	}
}
