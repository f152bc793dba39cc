// Stand-in for the Minecraft server.
package console;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads the plugin jars in plugins/ and lets a user act as players, a line at a time. */
public class Console {
	private final Server server;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final CommandSender sender = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println("console: " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	/** Starts a server in that folder. */
	public Console(File folder) {
		server = new Server(folder);
		Bukkit.setServer(server);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Console console = new Console(new File("."));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			console.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				console.handle(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		console.stop();
	}

	/** Loads a plugin jar, or a folder laid out as one, from its plugin.yml and enables it. */
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			JavaPlugin.loading = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) JavaPlugin.loading.get("main"), true, loader).newInstance();
		plugin.onEnable();
		plugins.add(plugin);
		System.out.println("Enabled " + JavaPlugin.loading.get("name"));
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** Acts on one console line, as the README lists them. */
	public void handle(String line) throws Exception {
		line = line.trim();
		String[] words = line.split(" +");
		String rest = line.substring(words[0].length()).trim();
		if (words[0].equals("join")) {
			Player player = new CraftPlayer(words[1], Arrays.asList(words).subList(2, words.length));
			server.players.put(words[1].toLowerCase(), player);
			server.getPluginManager().callEvent(new PlayerJoinEvent(player));
			return;
		}
		if (line.startsWith("/")) {
			command(sender, line);
			return;
		}
		Player player = server.getPlayer(words[0].equals("quit") ? rest : words[0]);
		if (player == null) {
			System.err.println("No such player online: " + line);
		} else if (words[0].equals("quit")) {
			server.getPluginManager().callEvent(new PlayerQuitEvent(player));
			server.players.remove(rest.toLowerCase());
		} else if (rest.startsWith("/")) {
			command(player, rest);
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, rest);
			server.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				for (Player all : server.getOnlinePlayers()) {
					// Every online player gets the line here in a fixed "<name> message" form,
					// whereas Bukkit sends it only to the event's recipients, in the event's
					// format.
					all.sendMessage("<" + player.getDisplayName() + "> " + event.getMessage());
				}
			}
		}
	}

	/** Hands "/COMMAND ARGS" to the executor of that command. */
	private void command(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0].toLowerCase());
			if (command != null) {
				// The executor's boolean result is ignored here, whereas Bukkit sends the
				// command's usage message when it is false.
				command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
	}
}
