package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;

/**
 * Stand-in for the game itself: one server and one client a player in this process, and the
 * console whose commands stand for the players' actions (README, "Running the mod").
 */
public final class Game {
	public static PrintStream out;

	private static final class_1937 SERVER_WORLD = new class_1937(false);
	private static final Map<String, class_3222> PLAYERS = new LinkedHashMap<>();
	/** Each player's persistent attachments, kept by name while the player is away. */
	private static final Map<String, Map<AttachmentType<?>, Object>> SAVED = new HashMap<>();
	private static int nextId;

	public static Collection<class_3222> players() {
		return PLAYERS.values();
	}

	public static void run(BufferedReader in, PrintStream out) throws IOException {
		Game.out = out;
		for (String line; (line = in.readLine()) != null; ) {
			var words = line.trim().split("\\s+");
			try {
				command(words);
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				out.println("cannot read: " + line);
			}
		}
	}

	private static void command(String[] words) throws IOException {
		switch (words[0]) {
			case "join" -> join(words[1]);
			case "leave" -> leave(player(words[1]));
			case "tick" -> tick();
			case "status" -> status();
			default -> command(player(words[0]), words);
		}
	}

	private static void command(class_3222 player, String[] words) throws IOException {
		switch (words[1]) {
			case "hold" -> player.method_6122(class_1268.field_5808, new class_1799(words[2], Integer.parseInt(words[3])));
			case "give" -> player.method_7270(new class_1799(words[2], Integer.parseInt(words[3])));
			case "set" -> set(player, words[2], bool(words[3]));
			case "look" -> {
				player.yaw = Float.parseFloat(words[2]);
				player.pitch = Float.parseFloat(words[3]);
			}
			case "press" -> press(player, words[2]);
			case "use" -> use(player, player(words[2]));
			case "view" -> player.client.render();
			case "controls" -> controls();
			default -> throw new IllegalArgumentException(words[1]);
		}
	}

	private static class_3222 player(String name) {
		var player = PLAYERS.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name);
		}
		return player;
	}

	private static boolean bool(String word) {
		return switch (word) {
			case "true" -> true;
			case "false" -> false;
			default -> throw new IllegalArgumentException(word);
		};
	}

	/** A server player and its own client; each client's world gets a copy of every player, same ids. */
	private static void join(String name) {
		if (PLAYERS.containsKey(name)) {
			throw new IllegalArgumentException(name);
		}
		var player = new class_3222();
		player.name = name;
		player.id = nextId++;
		player.world = SERVER_WORLD;
		player.loadPersistent(SAVED.getOrDefault(name, Map.of()));
		player.client = new class_310();
		player.client.connection = player;
		player.client.field_1724 = copy(player, new class_746(), player.client);
		for (var other : PLAYERS.values()) {
			copy(player, new class_742(), other.client);
			copy(other, new class_742(), player.client);
		}
		PLAYERS.put(name, player);
		out.println(name + " joined");
	}

	private static <P extends class_1657> P copy(class_3222 player, P copy, class_310 client) {
		copy.name = player.name;
		copy.id = player.id;
		copy.world = client.field_1687;
		client.field_1687.players.add(copy);
		sync(player, copy);
		return copy;
	}

	/** What the game's own packets tell a client of a player: held items, flags, arm and head. */
	private static void sync(class_3222 player, class_1657 copy) {
		// Only these fields are copied, and attachments never are, so clients learn of sharing
		// only through the mod's own packets.
		for (int hand = 0; hand < 2; hand++) {
			copy.hands[hand] = player.hands[hand].method_7972();
		}
		copy.sprinting = player.sprinting;
		copy.usingItem = player.usingItem;
		copy.spectator = player.spectator;
		copy.mainArm = player.mainArm;
		copy.yaw = player.yaw;
		copy.pitch = player.pitch;
	}

	private static void leave(class_3222 player) {
		SAVED.put(player.name, player.savePersistent());
		PLAYERS.remove(player.name);
		for (var other : PLAYERS.values()) {
			other.client.field_1687.players.removeIf(copy -> copy.id == player.id);
		}
		out.println(player.name + " left");
	}

	/** The server ticks every player and syncs the clients; then every client ticks. */
	private static void tick() {
		// Here the server and the clients tick in turn on one thread, and every client copy is
		// refreshed in one step between them. In Minecraft the integrated server runs on a thread
		// of its own, and clients learn of changes through packets.
		for (var player : PLAYERS.values()) {
			player.tick();
		}
		for (var player : PLAYERS.values()) {
			for (var copy : player.client.field_1687.players) {
				sync(PLAYERS.get(copy.name), copy);
			}
		}
		for (var player : PLAYERS.values()) {
			player.client.tick();
		}
	}

	private static void status() {
		for (var player : PLAYERS.values()) {
			var line = new StringBuilder(player.name + ": hand " + player.method_6047() + ", inventory ");
			line.append(player.inventory.stream().filter(stack -> !stack.method_7960()).toList());
			line.append(", attached on the server ").append(attached(player));
			for (var other : PLAYERS.values()) {
				line.append(", on ").append(other.name).append("'s client ").append(attached(other.client.field_1687.method_8469(player.id)));
			}
			out.println(line);
		}
	}

	private static List<class_2960> attached(class_1297 entity) {
		return entity.attachments.keySet().stream().map(AttachmentType::identifier).toList();
	}

	private static void set(class_3222 player, String flag, boolean value) {
		switch (flag) {
			case "sprinting" -> player.sprinting = value;
			case "using" -> player.usingItem = value;
			case "spectator" -> player.spectator = value;
			case "lefthanded" -> player.mainArm = value ? class_1306.field_6182 : class_1306.field_6183;
			default -> throw new IllegalArgumentException(flag);
		}
	}

	/** Queues a press on each key bound to the letter, then the player's client handles it in its tick. */
	private static void press(class_3222 player, String key) {
		if (key.length() != 1 || !Character.isLetter(key.charAt(0))) {
			throw new IllegalArgumentException(key);
		}
		// GLFW's letter keys are their upper-case ASCII codes.
		for (var binding : class_304.ALL) {
			if (binding.code == Character.toUpperCase(key.charAt(0))) {
				binding.timesPressed++;
			}
		}
		// The client handles the press in a tick that runs at once, with no server tick or sync
		// before it; in Minecraft the press waits for the next client tick.
		player.client.tick();
	}

	/** The right-click reaches UseEntityCallback on the player's client, then on the server. */
	private static void use(class_3222 player, class_3222 target) {
		var client = player.client;
		class_310.current = client;
		// Both sides run here one after the other, and the server's call needs no packet; in
		// Minecraft the server's callback runs when the client's interact packet arrives.
		var onClient = UseEntityCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, class_1268.field_5808, client.field_1687.method_8469(target.id), null);
		var onServer = UseEntityCallback.EVENT.invoker().interact(player, SERVER_WORLD, class_1268.field_5808, target, null);
		out.println(player.name + " uses " + target.name + ": " + result(onClient) + " on the client, " + result(onServer) + " on the server");
	}

	private static String result(class_1269 result) {
		return result == class_1269.field_5812 ? "success" : "pass";
	}

	/** The key bindings, with names from the en_us lang files of Minecraft and of each loaded mod. */
	private static void controls() throws IOException {
		var loader = Game.class.getClassLoader();
		var lang = read(loader.getResource("assets/minecraft/lang/en_us.json"));
		for (var mods = loader.getResources("fabric.mod.json"); mods.hasMoreElements(); ) {
			var file = loader.getResource("assets/" + read(mods.nextElement()).get("id").getAsString() + "/lang/en_us.json");
			if (file != null) {
				read(file).entrySet().forEach(entry -> lang.add(entry.getKey(), entry.getValue()));
			}
		}
		for (var key : class_304.ALL) {
			out.println(name(lang, key.translationKey) + ": " + (char) key.code + " (" + name(lang, key.category) + ")");
		}
	}

	private static JsonObject read(URL file) throws IOException {
		try (var reader = new InputStreamReader(file.openStream())) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}

	private static String name(JsonObject lang, String key) {
		return lang.has(key) ? lang.get(key).getAsString() : key;
	}
}
