// Stand-in for the Minecraft server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	/** The plugin.yml of the plugin that the console constructs next. */
	public static Map<String, Object> loading;
	private final File configFile = new File(Bukkit.getServer().folder, "plugins/" + loading.get("name") + "/config.yml");
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private FileConfiguration config;

	@SuppressWarnings("unchecked")
	public JavaPlugin() {
		Map<String, Object> declared = (Map<String, Object>) loading.get("commands");
		if (declared != null) {
			for (String name : declared.keySet()) {
				commands.put(name, new PluginCommand(name));
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command of that name declared in plugin.yml, else null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads the data folder's config.yml, with the config.yml inside the plugin jar as defaults. */
	public void reloadConfig() {
		config = new FileConfiguration();
		config.load(configFile, getClass().getClassLoader().getResourceAsStream("config.yml"));
	}

	public void saveConfig() {
		getConfig().save(configFile);
	}
}
