/*
 * Runs /adminchat for players: one with the write permission has the arguments joined into a
 * message, its & codes turned into formatting when they hold the colour permission, and the result
 * sent with the plugin's admin prefix and their display name to each online player with the read
 * permission. A call with no arguments gets the usage line, and a sender that is not a player gets
 * a console error.
 */
package executors;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminChatCMD implements CommandExecutor {
	private Main plugin;
	public AdminChatCMD(Main plugin) {
		this.plugin = plugin;
	}
	/**
	 * Shared across calls and reset after every broadcast, so each message starts empty.
	 */
	String message = "";
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("adminchat")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("DevChat.write.admin")) {
					if(args.length != 0) {
						for(int i=0;i<args.length;i++) {
							// Every word gets a following space, so "hi all" is sent as "hi all "
							// with a trailing space.
							message += args[i] + " ";
						}
						if(p.hasPermission("DevChat.color.admin")) {
							message = ChatColor.translateAlternateColorCodes('&', message);
						}
						for(Player all : Bukkit.getOnlinePlayers()) {
							if(all.hasPermission("DevChat.read.admin")) {
								all.sendMessage(plugin.preAdmin+p.getDisplayName()+": "+message);
							}
						}
						message = "";
						return true;
						
					} else {
						p.sendMessage(plugin.pre + "§4Correct Usage: §r§l/adminchat <message>");
						return true;
					}
				} else {
					return true;
				}
			} else {
				System.err.println("This command is only available for Players!");
				return true;
			}
		} else {
			return false;
		}
	}

}
