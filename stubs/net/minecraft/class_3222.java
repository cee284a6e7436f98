package net.minecraft;

/** Stand-in for Minecraft's ServerPlayerEntity: the server's player, connected to its client. */
public class class_3222 extends class_1657 {
	public class_310 client;
}
