package net.minecraft;

/** Stand-in for Minecraft's ItemStack: an item by name and a count. */
public class class_1799 {
	String item;
	private int count;

	public class_1799(String item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return count <= 0 || item.equals("air");
	}

	/**
	 * Copies empty stacks too; the game returns ItemStack.EMPTY for them.
	 */
	public class_1799 method_7972() {
		return new class_1799(item, count);
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public int method_7947() {
		return count;
	}

	@Override
	public String toString() {
		return method_7960() ? "empty" : count + " " + item;
	}
}
