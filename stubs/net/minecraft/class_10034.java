package net.minecraft;

/** Stand-in for Minecraft's BipedEntityRenderState: the main arm and the head's rotation in degrees. */
public class class_10034 {
	public class_1306 field_53468;
	float yawDegrees;
	float pitch;
}
