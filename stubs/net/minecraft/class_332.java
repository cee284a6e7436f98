package net.minecraft;

/** Stand-in for Minecraft's DrawContext on a 320x240 scaled window: prints the sprites it draws. */
public class class_332 {
	public int method_51421() {
		return 320;
	}

	public int method_51443() {
		return 240;
	}

	public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
		var file = "assets/" + sprite.namespace() + "/textures/gui/sprites/" + sprite.path() + ".png";
		var missing = getClass().getClassLoader().getResource(file) == null ? " (missing texture)" : "";
		Game.out.println("sprite " + sprite + " at " + x + "," + y + " size " + width + "x" + height + missing);
	}
}
