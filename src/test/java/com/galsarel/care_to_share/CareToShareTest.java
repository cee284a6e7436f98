/*
 * Drives the whole mod end to end: each test joins console commands into one input, runs it
 * through Launcher.run with a captured stream, and looks for expected lines in the printed
 * transcript. The commands join players, set held stacks and flags, press keys, right-click and
 * draw views. Together the tests cover the G toggle, the server's check of the hand, dropping the
 * flag on a tick, handing items over on right-click, keeping the flag across a rejoin, arm and
 * item poses, the crosshair sprite and the controls list. Each check is a substring match, so the
 * order and any extra output go unchecked.
 */
package com.galsarel.care_to_share;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import net.fabricmc.loader.launch.Launcher;
import org.junit.jupiter.api.Test;

/** Each test starts the mod through the launcher, as the README's start command does, and reads the console. */
class CareToShareTest {
	/** Alice holds a stone and shares it; bob watches. */
	private static final String[] SHARING = {"join alice", "join bob", "alice hold stone 1", "tick", "alice press g"};

	/**
	 * Puts the setup lines first and the test's own lines after them, separated by newlines. Each
	 * call starts a new Launcher.run that reads until the input ends, so no state carries from one
	 * call to the next. An empty before array would add a blank first line, which the console
	 * prints as "cannot read: " because the empty word is looked up as a player name.
	 */
	private static String run(String[] before, String... lines) throws Exception {
		var out = new ByteArrayOutputStream();
		var input = String.join("\n", before) + "\n" + String.join("\n", lines);
		Launcher.run(new BufferedReader(new StringReader(input)), new PrintStream(out, true));
		return out.toString();
	}

	/**
	 * A line only has to occur somewhere in the output, possibly inside a longer printed line; the
	 * failure message includes the whole output so the mismatch can be seen.
	 */
	private static void assertPrints(String output, String... lines) {
		for (var line : lines) {
			assertTrue(output.contains(line), () -> "expected \"" + line + "\" in:\n" + output);
		}
	}

	@Test
	void startsTheModAndShowsAJoinedPlayer() throws Exception {
		// The unknown action fly is caught by the console, which prints a cannot-read line and
		// keeps going instead of ending the run.
		var output = run(new String[] {"join alice", "status", "alice fly"});
		assertPrints(output,
				"mod care_to_share, mixin configs [\"care_to_share.mixins.json\",\"care_to_share.client.mixins.json\"]",
				"entrypoint main: com.galsarel.care_to_share.CareToShare.onInitialize",
				"entrypoint client: com.galsarel.care_to_share.client.CareToShareClient.onInitializeClient",
				"alice joined",
				"alice: hand empty, inventory [], attached on the server [], on alice's client []",
				"cannot read: alice fly");
	}

	@Test
	void gTogglesSharingAndTheOtherClientLearnsBoth() throws Exception {
		// Bob presses G while holding nothing, and assertFalse shows that no packet reaches the
		// server. Alice's two presses then turn the flag on and off, and the server relays each
		// change to bob. Her entity id is 0 because she joined first.
		var output = run(new String[] {"join alice", "join bob", "bob press g"}, "alice hold stone 1", "tick", "alice press g", "status", "alice press g", "status");
		assertFalse(output.contains("bob -> server"), output);
		assertPrints(output,
				"alice -> server: ShareAttemptC2SPacket[sharing=true]",
				"server -> bob: ShareUpdateS2CPacket[entityId=0, sharing=true]",
				"alice: hand 1 stone, inventory [], attached on the server [care_to_share:sharing], on alice's client [care_to_share:sharing], on bob's client [care_to_share:sharing]",
				"alice -> server: ShareAttemptC2SPacket[sharing=false]",
				"server -> bob: ShareUpdateS2CPacket[entityId=0, sharing=false]",
				"alice: hand 1 stone, inventory [], attached on the server [], on alice's client [], on bob's client []");
	}

	@Test
	void theServerRefusesWhenItsViewOfTheHandIsEmpty() throws Exception {
		// Setting the stack to 0 changes only the server's copy of the hand; alice's client still
		// has the 1 stone from the last tick, so it sends the attempt. The server sees an empty
		// hand, refuses and answers alice with sharing=false.
		var output = run(new String[] {"join alice", "alice hold stone 1", "tick", "alice hold stone 0", "alice press g", "status"});
		assertPrints(output,
				"alice -> server: ShareAttemptC2SPacket[sharing=true]",
				"server -> alice: ShareUpdateS2CPacket[entityId=0, sharing=false]",
				"alice: hand empty, inventory [], attached on the server [], on alice's client []");
	}

	@Test
	void sharingStopsAtTheNextTickOnceThePlayerCannotShare() throws Exception {
		// Each change breaks one condition for sharing on the server only, and each runs in a
		// fresh game; the following tick has to clear the flag everywhere and tell bob.
		for (var change : new String[] {"alice hold stone 0", "alice set sprinting true", "alice set using true"}) {
			var output = run(SHARING, change, "tick", "status");
			assertPrints(output,
					"server -> bob: ShareUpdateS2CPacket[entityId=0, sharing=false]",
					"attached on the server [], on alice's client [], on bob's client []");
		}
	}

	@Test
	void anEmptyHandedPlayerTakesTheWholeStack() throws Exception {
		// Bob's hand is empty, so he takes all 5 stones at once and alice is left with nothing.
		var output = run(SHARING, "alice hold stone 5", "tick", "bob use alice", "status");
		assertPrints(output,
				"bob uses alice: success on the client, success on the server",
				"alice: hand empty",
				"bob: hand 5 stone, inventory []");
	}

	@Test
	void aPlayerHoldingSomethingReceivesIntoTheInventoryWhenItFits() throws Exception {
		// Bob holds dirt, so alice's single stone goes into his inventory instead of his hand.
		var output = run(SHARING, "bob hold dirt 1", "bob use alice", "status");
		assertPrints(output, "alice: hand empty", "bob: hand 1 dirt, inventory [1 stone]");

		// With 2304 more dirt the stone no longer fits: the client still reports success, but the
		// server passes and alice keeps the stone.
		output = run(SHARING, "bob hold dirt 1", "bob give dirt 2304", "bob use alice", "status");
		assertPrints(output, "bob uses alice: success on the client, pass on the server", "alice: hand 1 stone");

		// Bob already has 2300 stone, and the server succeeds while alice is left holding 1 of her
		// 5, so only the part that fits is moved.
		output = run(SHARING, "alice hold stone 5", "bob hold dirt 1", "bob give stone 2300", "bob use alice", "status");
		assertPrints(output, "bob uses alice: success on the client, success on the server", "alice: hand 1 stone");
	}

	@Test
	void rightClickingPasses() throws Exception {
		// Alice never pressed G here, so the right-click passes on both sides and moves nothing.
		var output = run(new String[] {"join alice", "join bob", "alice hold stone 1", "bob use alice", "status"});
		assertPrints(output, "bob uses alice: pass on the client, pass on the server", "alice: hand 1 stone");

		// Alice is sharing, but a spectator bob still gets a pass on both sides.
		output = run(SHARING, "bob set spectator true", "tick", "bob use alice", "status");
		assertPrints(output, "bob uses alice: pass on the client, pass on the server", "alice: hand 1 stone");
	}

	@Test
	void theSharingFlagIsSavedWithThePlayer() throws Exception {
		// The sharing attachment survives leaving and rejoining on the server, while the rejoined
		// alice starts with an empty hand.
		var output = run(SHARING, "leave alice", "join alice", "status");
		assertPrints(output, "alice left", "alice: hand empty, inventory [], attached on the server [care_to_share:sharing]");
	}

	@Test
	void theSharingMainHandIsTheArmHeldOutWithTheItem() throws Exception {
		// A right-handed sharer sees her right arm and the stone at the positions below, and the
		// off hand is drawn as usual. In the second run, for a left-handed player, the x values
		// change sign; after the second press turns sharing off, the main hand is drawn as usual
		// again.
		var output = run(SHARING, "alice view");
		assertPrints(output,
				"right arm at (0.125, -0.500, -0.500)",
				"item 1 stone in the third-person right hand at (0.560, -0.370, -1.220)",
				"off hand: the usual hand with empty");

		output = run(new String[] {"join alice", "alice set lefthanded true"}, "alice hold stone 1", "tick", "alice press g", "alice view", "alice press g", "alice view");
		assertPrints(output,
				"left arm at (-0.125, -0.500, -0.500)",
				"item 1 stone in the third-person left hand, left-handed, at (-0.560, -0.370, -1.220)",
				"main hand: the usual hand with 1 stone");
	}

	@Test
	void othersSeeTheMainArmRaisedFollowingTheHead() throws Exception {
		// Bob's view of alice after she looks at yaw 20, pitch 30: the main arm follows the head
		// at 30 - 90 = -60 pitch and swaps sides once she is left-handed. After her press, both
		// arms are back at 0 with no tick in between, because the stop reaches bob's client at
		// once.
		var output = run(SHARING, "alice look 20 30", "tick", "bob view", "alice set lefthanded true", "tick", "bob view", "alice press g", "bob view");
		assertPrints(output,
				"alice: head pitch 30.0 yaw 20.0, right arm pitch -60.0 yaw 20.0, left arm pitch 0.0 yaw 0.0",
				"alice: head pitch 30.0 yaw 20.0, right arm pitch 0.0 yaw 0.0, left arm pitch -60.0 yaw 20.0",
				"alice: head pitch 30.0 yaw 20.0, right arm pitch 0.0 yaw 0.0, left arm pitch 0.0 yaw 0.0");
	}

	@Test
	void theCrosshairIsTheGiftWhileSharing() throws Exception {
		// Alice, who is sharing, sees the gift sprite; bob sees the normal crosshair at the same
		// position and size.
		var output = run(SHARING, "alice view", "bob view");
		assertPrints(output,
				"sprite care_to_share:hud/gift at 152,112 size 15x15",
				"sprite minecraft:hud/crosshair at 152,112 size 15x15");
	}

	@Test
	void theShareKeyIsListedInTheControls() throws Exception {
		// The binding's name and category come from the lang files; a key that is missing from
		// them would print as its raw translation key.
		assertPrints(run(new String[] {"join alice", "alice controls"}), "Share: G (Inventory)");
	}
}
