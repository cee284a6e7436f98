package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/** Stand-in for Minecraft's MatrixStack, on joml. */
public class class_4587 {
	/**
	 * Only a position matrix is kept; the game's entries also carry a normal matrix that rotations
	 * update.
	 */
	private final Deque<Matrix4f> stack = new ArrayDeque<>(List.of(new Matrix4f()));

	public void method_22903() {
		stack.push(new Matrix4f(stack.peek()));
	}

	public void method_22909() {
		stack.pop();
	}

	public void method_46416(float x, float y, float z) {
		stack.peek().translate(x, y, z);
	}

	public void method_22904(double x, double y, double z) {
		method_46416((float) x, (float) y, (float) z);
	}

	public void method_22907(Quaternionf rotation) {
		stack.peek().rotate(rotation);
	}

	/** Where the top matrix puts the origin, as the console prints it. */
	public String position() {
		var origin = stack.peek().getTranslation(new Vector3f());
		return String.format("(%.3f, %.3f, %.3f)", origin.x, origin.y, origin.z);
	}
}
