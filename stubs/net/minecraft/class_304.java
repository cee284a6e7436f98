package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's KeyBinding: counts the presses of its key until they are taken. */
public class class_304 {
	/** Every registered key binding, as the controls list shows them. */
	public static final List<class_304> ALL = new ArrayList<>();

	final String translationKey;
	final int code;
	final String category;
	int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		this.translationKey = translationKey;
		this.code = code;
		this.category = category;
	}

	public boolean method_1436() {
		if (timesPressed == 0) {
			return false;
		}
		timesPressed--;
		return true;
	}
}
