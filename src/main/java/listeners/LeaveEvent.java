/*
 * Removes a quitting player's stored name packet from changedNames so the map keeps no entries for
 * players who have left.
 */
package listeners;

import main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveEvent implements Listener {
	private Main plugin;
	
	public LeaveEvent(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler(priority = EventPriority.LOW)
	
	public void onLeave(PlayerQuitEvent ev) {
		if(plugin.changedNames.containsKey(ev.getPlayer())) {
			plugin.changedNames.remove(ev.getPlayer());
		}
	}
}
