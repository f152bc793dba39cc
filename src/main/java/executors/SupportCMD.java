/*
 * Lets any player post a question, with no permission check, to everyone who holds the
 * support-read permission. The arguments are joined, colour-translated if allowed, and sent with
 * the support prefix and the sender's display name. The shared field is cleared afterwards.
 */
package executors;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SupportCMD implements CommandExecutor {
	private Main plugin;
	public SupportCMD(Main plugin) {
		this.plugin = plugin;
	}
	String message = "";
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("support")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(args.length != 0) {
					for(int i=0;i<args.length;i++) {
						message += args[i] + " ";
					}
					if(p.hasPermission("DevChat.color.support")) {
						message = ChatColor.translateAlternateColorCodes('&', message);
					}
					// The sender sees their own question only if they also hold the read
					// permission.
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("DevChat.read.support")) {
							all.sendMessage(plugin.preSupport+p.getDisplayName()+": "+message);
						}
					}
					message = "";
				} else {
					p.sendMessage(plugin.pre + "§4Correct Usage: §r§l/support <question>");
				}
			} else {
				System.err.println("This command is only available for Players!");
				return true;
			}
			return true;
		} else {
			return false;
		}
	}

}
