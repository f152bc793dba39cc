/*
 * Lets a player with the support-write permission send a private reply to one online player. The
 * words after the target name are joined into a shared field, colour-translated if the sender may
 * use colours, and sent with the support-answer prefix and the sender's display name. The field is
 * then cleared.
 */
package executors;

import main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AnswerCMD implements CommandExecutor {
	private Main plugin;
	public AnswerCMD(Main plugin) {
		this.plugin = plugin;
	}
	/**
	 * Built up by the loop below and reset to empty after each reply is sent, so it holds text
	 * only during a call.
	 */
	String message = "";
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("answer")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("DevChat.write.support")) {
					// Needs a target and at least one word; a lone name gets the usage line.
					if(args.length < 2) {
						p.sendMessage(plugin.pre + "§4Correct Usage: §r§l/answer <player> <message>");
						return true;
					} else {
						Player questioner = plugin.getServer().getPlayer(args[0]);
						if(questioner != null && questioner.isOnline()) {
							// The loop starts at index 1 so the target name is skipped; for args
							// {"<name>", "hi", "there"} the message becomes "hi there " with a
							// trailing space.
							for(int i=1;i<args.length;i++) {
								message += args[i] + " ";
							}
							if(p.hasPermission("DevChat.color.answer")) {
								message = ChatColor.translateAlternateColorCodes('&', message);
							}
							questioner.sendMessage(plugin.preSupportAnswer+p.getDisplayName()+": "+message);
							message = "";
							return true;
						} else {
							p.sendMessage(plugin.pre + "§4The Player §r§l" + args[0] + "§r§4 is not online!");
							return true;
						}
					}
				} else {
					return true;
				}
			} else {
				System.err.println("This command is only available for Players!");
				return true;
			}
		} else {
			// Returning false lets Bukkit show the command's usage text.
			return false;
		}
	}

}
