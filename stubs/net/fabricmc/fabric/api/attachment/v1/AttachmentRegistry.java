package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;

/** Stand-in for Fabric API's AttachmentRegistry. */
public final class AttachmentRegistry {
	public static <A> Builder<A> builder() {
		return new Builder<>();
	}

	public static final class Builder<A> {
		private Codec<A> codec;

		public Builder<A> persistent(Codec<A> codec) {
			this.codec = codec;
			return this;
		}

		/**
		 * Unlike Fabric API, registers nothing under the id.
		 */
		public AttachmentType<A> buildAndRegister(class_2960 id) {
			return new AttachmentType<>(id, codec);
		}
	}
}
