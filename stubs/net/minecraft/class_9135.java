package net.minecraft;

import io.netty.buffer.ByteBuf;

/** Stand-in for Minecraft's PacketCodecs. */
public interface class_9135 {
	/** BOOL: one byte. */
	class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);

	/** VAR_INT: seven bits a byte, the high bit set while more bytes follow. */
	class_9139<ByteBuf, Integer> field_48550 = class_9139.of((buf, value) -> {
		int rest = value;
		while ((rest & ~0x7F) != 0) {
			buf.writeByte(rest & 0x7F | 0x80);
			rest >>>= 7;
		}
		buf.writeByte(rest);
	}, buf -> {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte next = buf.readByte();
			value |= (next & 0x7F) << shift;
			if ((next & 0x80) == 0) {
				return value;
			}
		}
	});
}
