package net.minecraft;

/** Stand-in for Minecraft's LivingEntity: its hands, its main arm and whether it uses an item. */
public class class_1309 extends class_1297 {
	/** Indexed by class_1268's ordinal: main hand, off hand. */
	final class_1799[] hands = {new class_1799("air", 0), new class_1799("air", 0)};
	boolean usingItem;
	class_1306 mainArm = class_1306.field_6183;

	public class_1799 method_6047() {
		return hands[0];
	}

	public void method_6122(class_1268 hand, class_1799 stack) {
		hands[hand.ordinal()] = stack;
	}

	public boolean method_6115() {
		return usingItem;
	}

	public class_1306 method_6068() {
		return mainArm;
	}
}
