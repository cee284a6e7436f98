package net.minecraft;

/** Stand-in for Minecraft's AbstractClientPlayerEntity: a player in a client's world. */
public class class_742 extends class_1657 {
	public class_8685 method_52814() {
		return new class_8685(class_2960.method_60655("minecraft", "skins/" + name));
	}
}
