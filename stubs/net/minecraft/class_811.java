package net.minecraft;

/** Stand-in for Minecraft's ModelTransformationMode: THIRD_PERSON_RIGHT_HAND, THIRD_PERSON_LEFT_HAND. */
public enum class_811 {
	field_4320,
	field_4323
}
