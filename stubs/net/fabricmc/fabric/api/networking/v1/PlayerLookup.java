package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import net.minecraft.Game;
import net.minecraft.class_1297;
import net.minecraft.class_3222;

/** Stand-in for Fabric API's PlayerLookup: every player on the server sees every other. */
public final class PlayerLookup {
	public static Collection<class_3222> tracking(class_1297 entity) {
		return Game.players().stream().filter(player -> player != entity).toList();
	}
}
