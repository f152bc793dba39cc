/*
 * Intercepts chat at HIGH priority. Senders in the dev or admin collection have their message sent
 * only to players with that channel's read permission, and the public message is cancelled. The
 * last step colour-translates the message for holders of the normal colour permission, whichever
 * channel was used.
 */
package listeners;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener {
	private Main plugin;
	
	public ChatEvent(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler(priority = EventPriority.HIGH)
	public void onChat(AsyncPlayerChatEvent ev) {
		Player p = ev.getPlayer();
		if(plugin.dev.contains(p)) {
			if(p.hasPermission("DevChat.color.dev")) {
				ev.setMessage(ChatColor.translateAlternateColorCodes('&', ev.getMessage()));
			}
			for(Player all : Bukkit.getOnlinePlayers()) {
				if(all.hasPermission("DevChat.read.dev")) {
					all.sendMessage(plugin.preDev + p.getDisplayName() + ": " + ev.getMessage());
				}
			}
			ev.setCancelled(true);
		}
		
		// This block runs separately from the dev block, but ChatCMD never leaves a player in both
		// collections, so normally only one block fires.
		if(plugin.admin.contains(p)) {
			if(p.hasPermission("DevChat.color.admin")) {
				ev.setMessage(ChatColor.translateAlternateColorCodes('&', ev.getMessage()));
			}
			for(Player all : Bukkit.getOnlinePlayers()) {
				if(all.hasPermission("DevChat.read.admin")) {
					all.sendMessage(plugin.preAdmin + p.getDisplayName() + ": " + ev.getMessage());
				}
			}
			ev.setCancelled(true);
		}
		if(p.hasPermission("DevChat.color.normal")) {
			ev.setMessage(ChatColor.translateAlternateColorCodes('&', ev.getMessage()));
		}
	}
}
