/*
 * Sends the connection of each joining player every packet held in the plugin's changedNames map,
 * through the CraftBukkit handle.
 */
package listeners;

import main.Main;

import net.minecraft.server.v1_7_R1.Packet;

import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	private Main plugin;
	
	public JoinEvent(Main plugin) {
		this.plugin = plugin;
	}
	/**
	 * LOW makes this run before join handlers of NORMAL or HIGH priority.
	 */
	@EventHandler(priority = EventPriority.LOW)
	
	public void onJoin(PlayerJoinEvent ev) {
		// Shows every renamed player to the joining player under the new name.
		for(Packet packet : plugin.changedNames.values()) {
			((CraftPlayer) ev.getPlayer()).getHandle().playerConnection.sendPacket(packet);
		}
	}
}
