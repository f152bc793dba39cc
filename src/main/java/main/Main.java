/*
 * Bukkit plugin entry point: on enable it registers three event listeners, binds six commands to
 * executor objects, then loads the config and writes the default prefixes. Each listener and
 * executor is built with this plugin instance, so the public prefix strings and player collections
 * below are state shared among them.
 */
package main;

import executors.AdminChatCMD;
import executors.AnswerCMD;
import executors.ChangeNameCMD;
import executors.ChatCMD;
import executors.DevChatCMD;
import executors.SupportCMD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import listeners.ChatEvent;
import listeners.JoinEvent;
import listeners.LeaveEvent;

import net.minecraft.server.v1_7_R1.Packet;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public void onEnable() {
		this.registerEvents();
		this.registerCommandExecutors();
		this.initConfig();
	}

	public void onDisable() {
	}

	private void registerCommandExecutors() {
		this.getCommand("chat").setExecutor(new ChatCMD(this));
		this.getCommand("devchat").setExecutor(new DevChatCMD(this));
		this.getCommand("adminchat").setExecutor(new AdminChatCMD(this));
		this.getCommand("support").setExecutor(new SupportCMD(this));
		this.getCommand("answer").setExecutor(new AnswerCMD(this));
		this.getCommand("changename").setExecutor(new ChangeNameCMD(this));
	}

	private void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new ChatEvent(this), this);
		Bukkit.getPluginManager().registerEvents(new JoinEvent(this), this);
		Bukkit.getPluginManager().registerEvents(new LeaveEvent(this), this);
	}

	/**
	 * Rereads the file from disk, then copyDefaults with saveConfig writes any missing prefix keys
	 * back out while keeping values already set.
	 */
	private void initConfig() {
		reloadConfig();
		getConfig().options().header("Configuration of the AdminChat Plugin");
		getConfig().addDefault("AdminChat.prefixes.developerchat",
				"§l[§6§lDeveloperChat§r§l]");
		getConfig().addDefault("AdminChat.prefixes.adminchat",
				"§l[§4§lAdminChat§r§l]");
		getConfig().addDefault("AdminChat.prefixes.supportrequest",
				"§l[§9§lSupportRequest§r§l]");
		getConfig().addDefault("AdminChat.prefixes.supportanswer",
				"§l[§b§lSupportAnswer§r§l]");
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public String pre = "§l[§6§lDevChat§r§l]§r ";
	/**
	 * Field initializers run when the plugin object is constructed, before onEnable calls
	 * initConfig, so each prefix is read only once then, with a reset code appended, and later
	 * config reloads do not change it.
	 */
	public String preDev = getConfig().get(
			"AdminChat.prefixes.developerchat")
			+ "§r ";
	public String preAdmin = getConfig().get(
			"AdminChat.prefixes.adminchat")
			+ "§r ";
	public String preSupport = getConfig().get(
			"AdminChat.prefixes.supportrequest")
			+ "§r ";
	public String preSupportAnswer = getConfig().get(
			"AdminChat.prefixes.supportanswer")
			+ "§r ";
	/**
	 * The wrapper synchronizes single calls only; iterating these lists still needs a lock on the
	 * list itself.
	 */
	public List<Player> dev = Collections.synchronizedList(new ArrayList<Player>());
	public List<Player> admin = Collections.synchronizedList(new ArrayList<Player>());
	public HashMap<Player, Packet> changedNames = new HashMap<Player, Packet>();
}
