package net.minecraft;

/** Stand-in for Minecraft's ClientWorld: a client's copy of every player. */
public class class_638 extends class_1937 {
	class_638() {
		super(true);
	}
}
