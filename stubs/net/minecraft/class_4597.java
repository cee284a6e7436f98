package net.minecraft;

/** Stand-in for Minecraft's VertexConsumerProvider; what the stand-ins draw is printed instead. */
public interface class_4597 {
}
