package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's PlayerEntity: a name, an inventory of 36 slots and the spectator flag. */
public class class_1657 extends class_1309 {
	public String name;
	boolean spectator;
	final List<class_1799> inventory = new ArrayList<>();

	{
		for (int slot = 0; slot < 36; slot++) {
			inventory.add(new class_1799("air", 0));
		}
	}

	/** Overridden here as in the game, where PlayerEntityMixin finds it. */
	@Override
	public void tick() {
		super.tick();
	}

	public boolean method_7325() {
		return spectator;
	}

	/**
	 * Merges the stack into slots of the same item, then fills empty slots, 64 a slot. Returns
	 * whether any of it went in: false when nothing fits. What does not fit stays in the stack.
	 */
	public boolean method_7270(class_1799 stack) {
		int count = stack.method_7947();
		for (var emptySlots : new boolean[] {false, true}) {
			for (var slot : inventory) {
				if (slot.method_7960() == emptySlots && (emptySlots || slot.item.equals(stack.item))) {
					slot.item = stack.item;
					int moved = Math.min(stack.method_7947(), 64 - slot.method_7947());
					slot.method_7939(slot.method_7947() + moved);
					stack.method_7939(stack.method_7947() - moved);
				}
			}
		}
		return stack.method_7947() < count;
	}

	public boolean method_7348(class_1664 part) {
		return true;
	}
}
