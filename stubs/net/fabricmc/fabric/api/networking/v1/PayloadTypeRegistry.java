package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.Game;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload, one registry a direction. */
public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry C2S = new PayloadTypeRegistry();
	private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry();

	private final Map<class_2960, class_9139<? super ByteBuf, ? extends class_8710>> codecs = new HashMap<>();

	public static PayloadTypeRegistry playC2S() {
		return C2S;
	}

	public static PayloadTypeRegistry playS2C() {
		return S2C;
	}

	public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super ByteBuf, T> codec) {
		// A repeated id replaces the codec here; Fabric API throws instead.
		codecs.put(id.id(), codec);
	}

	/** Prints the payload, encodes it with its registered codec and returns what the other side decodes. */
	@SuppressWarnings("unchecked")
	public class_8710 transfer(String route, class_8710 payload) {
		var codec = (class_9139<ByteBuf, class_8710>) codecs.get(payload.method_56479().id());
		if (codec == null) {
			throw new IllegalStateException("no codec registered for " + payload.method_56479().id());
		}
		Game.out.println(route + ": " + payload);
		ByteBuf buf = Unpooled.buffer();
		codec.encode(buf, payload);
		return codec.decode(buf);
	}
}
