/*
 * Handles /changename for permitted players. Exactly one argument is colour-translated using '&'
 * codes and passed to CustomName, which changes how the player is shown to others. The sender then
 * gets a confirmation.
 */
package executors;

import functions.CustomName;

import main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChangeNameCMD implements CommandExecutor {
	private Main plugin;
	public ChangeNameCMD(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("changename")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("DevChat.changename")) {
					// Only one word is accepted, so a name with spaces gets the usage line
					// instead.
					if(args.length == 0 || args.length > 1) {
						p.sendMessage(plugin.pre + "§4Correct usage: §r§l/changename <new name>");
						return true;
					} else {
						String name = ChatColor.translateAlternateColorCodes('&', args[0]);
						new CustomName().changeName(p, name, plugin);
						p.sendMessage(plugin.pre + "§aYou succesfully changed your username to §r" + name + " §a!");
						return true;
					}
				} else {
					// Without the permission the command returns true with no reply, so Bukkit
					// shows no usage text.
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
