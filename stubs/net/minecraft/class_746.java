package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerEntity: the client's own player. */
public class class_746 extends class_742 {
}
