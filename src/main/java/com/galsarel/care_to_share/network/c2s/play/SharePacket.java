/*
 * Defines a packet carrying one boolean under the care_to_share:share id. CODEC builds the record
 * from that boolean and writes it back through the sharing accessor, and method_56479 hands out
 * the shared ID.
 */
package com.galsarel.care_to_share.network.c2s.play;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SharePacket(boolean sharing) implements class_8710 {
    public static final class_8710.class_9154<SharePacket> ID = new class_8710.class_9154<>(class_2960.method_60655("care_to_share", "share"));
    public static final class_9139<ByteBuf, SharePacket> CODEC = class_9135.field_48547.method_56432(SharePacket::new, SharePacket::sharing);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
