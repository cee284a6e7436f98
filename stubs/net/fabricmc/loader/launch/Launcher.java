package net.fabricmc.loader.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Stand-in for Fabric Loader: reads each fabric.mod.json on the class path, adds the mixin configs
 * that it lists to the real Mixin library, creates and calls its entrypoints, then hands standard
 * input to the game's console. Mods and game are loaded through a child-first class loader that
 * gives every class to Mixin before defining it.
 */
public final class Launcher {
	private static final String[][] ENTRYPOINTS = {{"main", "onInitialize"}, {"client", "onInitializeClient"}};
	private static boolean mixinStarted;

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	/**
	 * Starts Mixin once a process; each run loads the mods and the game afresh in a class loader of
	 * its own and runs the console until the input ends.
	 */
	public static synchronized void run(BufferedReader in, PrintStream out) throws Exception {
		var loader = new GameClassLoader(Launcher.class.getClassLoader());
		var mods = new ArrayList<JsonObject>();
		for (var files = loader.getResources("fabric.mod.json"); files.hasMoreElements(); ) {
			try (var reader = new InputStreamReader(files.nextElement().openStream())) {
				mods.add(JsonParser.parseReader(reader).getAsJsonObject());
			}
		}
		if (!mixinStarted) {
			MixinBootstrap.init();
			for (var mod : mods) {
				// A mod without a mixins array fails here; Fabric Loader treats it as optional and
				// also accepts config objects.
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
			// An integrated server and its clients share this process, as in single player.
			MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
			var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
			gotoPhase.setAccessible(true);
			gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
			gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
			mixinStarted = true;
		}
		for (var mod : mods) {
			out.println("mod " + mod.get("id").getAsString() + ", mixin configs " + mod.get("mixins"));
		}
		for (var entrypoint : ENTRYPOINTS) {
			for (var mod : mods) {
				// Only plain class names with a no-argument constructor work here; Fabric Loader
				// also accepts adapter objects and method or field references.
				var classes = mod.getAsJsonObject("entrypoints").getAsJsonArray(entrypoint[0]);
				for (var name : classes == null ? new JsonArray() : classes) {
					var instance = loader.loadClass(name.getAsString()).getConstructor().newInstance();
					instance.getClass().getMethod(entrypoint[1]).invoke(instance);
					out.println("entrypoint " + entrypoint[0] + ": " + name.getAsString() + "." + entrypoint[1]);
				}
			}
		}
		loader.loadClass("net.minecraft.Game").getMethod("run", BufferedReader.class, PrintStream.class).invoke(null, in, out);
	}

	static byte[] classBytes(String name) throws IOException {
		try (InputStream stream = Launcher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			return stream == null ? null : stream.readAllBytes();
		}
	}

	/**
	 * Defines every class of the mods, the stand-ins and their libraries itself, after Mixin has
	 * transformed it; the JDK, Mixin, ASM and this loader's own package come from the parent.
	 */
	static final class GameClassLoader extends ClassLoader {
		private static final String[] PARENT_PACKAGES = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.asm.", "net.fabricmc.loader."};

		static GameClassLoader current;

		GameClassLoader(ClassLoader parent) {
			super(parent);
			current = this;
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				var loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				for (var prefix : PARENT_PACKAGES) {
					if (name.startsWith(prefix)) {
						return super.loadClass(name, resolve);
					}
				}
				try {
					var bytes = classBytes(name);
					if (bytes == null) {
						throw new ClassNotFoundException(name);
					}
					bytes = MixinService.transformer.transformClassBytes(name, name, bytes);
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		}
	}
}
