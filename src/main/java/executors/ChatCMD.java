/*
 * Sets which channel a player's ordinary chat goes to by moving them between the plugin's dev and
 * admin collections, which ChatEvent checks on every message. Joining one channel removes the
 * player from the other, so this command never leaves a player in both. "normal" or "all" removes
 * them from both.
 */
package executors;

import main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatCMD implements CommandExecutor{
	private Main plugin;
	public ChatCMD(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("chat")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(args.length == 0 || args.length > 1) {
					p.sendMessage(plugin.pre + "§4Correct usage: §r§l/chat <dev/developer | admin | all/normal>");
					return true;
				} else {
					// Switching to dev or admin needs that channel's write permission; without it
					// nothing changes and nothing is sent, while normal needs no permission.
					if(args[0].equalsIgnoreCase("dev") || args[0].equalsIgnoreCase("developer")) {
						if(p.hasPermission("DevChat.write.dev")) {
							plugin.admin.remove(p);
							plugin.dev.add(p);
							p.sendMessage(plugin.pre + "You`re now speaking in the §6Developer §rChat!");
						}
					} 
					if(args[0].equalsIgnoreCase("admin")) {
						if(p.hasPermission("DevChat.write.admin")) {
							plugin.dev.remove(p);
							plugin.admin.add(p);
							p.sendMessage(plugin.pre + "You`re now speaking in the §4Admin §rChat!");
						}
					}
					if(args[0].equalsIgnoreCase("normal") || args[0].equalsIgnoreCase("all")) {
						plugin.dev.remove(p);
						plugin.admin.remove(p);
						p.sendMessage(plugin.pre + "You`re now speaking in the §aNormal §rChat!");
					}
					
				}
			} else {
				System.err.println("This command is only available for Players!");
				return true;
			}
			// Every player path returns true, including an unrecognised channel word, which
			// changes nothing.
			return true;
		} else {
			return false;
		}
	}

}
