/*
 * Client-to-server payload that carries a single boolean sharing flag, identified as
 * care_to_share:share_attempt.
 */
package com.galsarel.care_to_share.network.c2s.play;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ShareAttemptC2SPacket(boolean sharing) implements class_8710 {
    public static final class_8710.class_9154<ShareAttemptC2SPacket> ID = new class_8710.class_9154<>(class_2960.method_60655("care_to_share", "share_attempt"));
    /**
     * The codec handles only the boolean: it maps field_48547 onto the record, decoding through
     * the constructor and encoding through the sharing accessor.
     */
    public static final class_9139<ByteBuf, ShareAttemptC2SPacket> CODEC = class_9135.field_48547.method_56432(ShareAttemptC2SPacket::new, ShareAttemptC2SPacket::sharing);

    /**
     * Returning the shared ID lets the networking layer pick the codec and handler registered for
     * this payload type.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
