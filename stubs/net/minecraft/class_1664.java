package net.minecraft;

/** Stand-in for Minecraft's PlayerModelPart: LEFT_SLEEVE, RIGHT_SLEEVE. */
public enum class_1664 {
	field_7568,
	field_7570
}
