package com.mojang.serialization;

/** Stand-in for DataFixerUpper's Codec: turns a value into saved data and back. */
public interface Codec<A> {
	Object encode(A value);

	A decode(Object data);
}
