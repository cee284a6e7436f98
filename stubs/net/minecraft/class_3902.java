package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Map;

/** Stand-in for Minecraft's Unit; its codec saves it as an empty value. */
public enum class_3902 {
	field_17274;

	public static final Codec<class_3902> field_51563 = new Codec<>() {
		@Override
		public Object encode(class_3902 value) {
			return Map.of();
		}

		@Override
		public class_3902 decode(Object data) {
			return field_17274;
		}
	};
}
