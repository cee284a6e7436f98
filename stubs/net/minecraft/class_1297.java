/*
 * Empty here, unlike the game's Entity.tick, which advances the entity each tick.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/** Stand-in for Minecraft's Entity, with Fabric API's attachments on it. */
public class class_1297 {
	int id;
	class_1937 world;
	boolean sprinting;
	/** The head's rotation, in degrees. */
	float yaw;
	float pitch;
	final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public int method_5628() {
		return id;
	}

	public class_1937 method_37908() {
		return world;
	}

	public boolean method_5624() {
		return sprinting;
	}

	public void tick() {
	}

	@SuppressWarnings("unchecked")
	public <A> A getAttached(AttachmentType<A> type) {
		return (A) attachments.get(type);
	}

	/**
	 * A null value is stored here, where Fabric's setAttached removes the attachment instead.
	 */
	@SuppressWarnings("unchecked")
	public <A> A setAttached(AttachmentType<A> type, A value) {
		return (A) attachments.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public <A> A removeAttached(AttachmentType<A> type) {
		return (A) attachments.remove(type);
	}

	/** The persistent attachments, each encoded with its codec, as the server saves them. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	Map<AttachmentType<?>, Object> savePersistent() {
		var saved = new HashMap<AttachmentType<?>, Object>();
		attachments.forEach((type, value) -> {
			if (type.persistenceCodec() != null) {
				saved.put(type, ((AttachmentType) type).persistenceCodec().encode(value));
			}
		});
		return saved;
	}

	void loadPersistent(Map<AttachmentType<?>, Object> saved) {
		saved.forEach((type, data) -> attachments.put(type, type.persistenceCodec().decode(data)));
	}
}
