package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Stand-in for Fabric API's ServerPlayNetworking: packets are delivered at once. */
public final class ServerPlayNetworking {
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id.id(), handler) == null;
	}

	/**
	 * The client's receiver runs before this returns, unlike Fabric API, which writes the payload
	 * to the player's connection.
	 */
	public static void send(class_3222 player, class_8710 payload) {
		ClientPlayNetworking.receive(player.client, PayloadTypeRegistry.playS2C().transfer("server -> " + player.name, payload));
	}

	/** Hands a payload that the player's client sent to the receiver registered for its id. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void receive(class_3222 player, class_8710 payload) {
		PlayPayloadHandler handler = RECEIVERS.get(payload.method_56479().id());
		if (handler != null) {
			handler.receive(payload, new Context(player));
		}
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_3222 player) {
		public PacketSender responseSender() {
			return payload -> send(player, payload);
		}
	}
}
