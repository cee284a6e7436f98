package net.minecraft;

/** Stand-in for Minecraft's ModelPart: its pitch and yaw in radians. */
public class class_630 {
	public float field_3654;
	public float field_3675;

	@Override
	public String toString() {
		return String.format("pitch %.1f yaw %.1f", Math.toDegrees(field_3654), Math.toDegrees(field_3675));
	}
}
