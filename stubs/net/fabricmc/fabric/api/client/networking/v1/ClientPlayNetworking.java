package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

/** Stand-in for Fabric API's ClientPlayNetworking: sends from the client being ticked or drawn. */
public final class ClientPlayNetworking {
	private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(id.id(), handler) == null;
	}

	/**
	 * Delivers at once on this thread, unlike Fabric API, which writes the payload to the
	 * connection for later handling.
	 */
	public static void send(class_8710 payload) {
		var client = class_310.method_1551();
		ServerPlayNetworking.receive(client.connection, PayloadTypeRegistry.playC2S().transfer(client.connection.name + " -> server", payload));
	}

	/** Hands a payload that the server sent to the receiver registered for its id. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void receive(class_310 client, class_8710 payload) {
		PlayPayloadHandler handler = RECEIVERS.get(payload.method_56479().id());
		if (handler != null) {
			handler.receive(payload, new Context(client));
		}
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public record Context(class_310 client) {
	}
}
