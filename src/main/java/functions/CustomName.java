/*
 * Changes how a player appears to other players. It builds a named-entity spawn packet from the
 * player's server entity, rewrites the name inside it through reflection, and sends it to every
 * other online player. The packet is stored in changedNames under the player, replacing any
 * earlier one. The player's display and tab-list names are set as well.
 */
package functions;

import java.lang.reflect.Field;

import main.Main;

import net.minecraft.server.v1_7_R1.EntityPlayer;
import net.minecraft.server.v1_7_R1.PacketPlayOutNamedEntitySpawn;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CustomName {
	public void changeName(Player p, String newPlayerName, Main plugin){
		String oldName = p.getDisplayName();
        EntityPlayer ep = ((CraftPlayer) p).getHandle();
        // The entity's displayName holds the new name only while the packet is built, and is
        // restored to oldName once the packet is stored.
        ep.displayName = newPlayerName;
        PacketPlayOutNamedEntitySpawn packet = new PacketPlayOutNamedEntitySpawn(ep);
        Field field;
        try {
            // overwrite the name inside the packet's game profile
            field = packet.getClass().getDeclaredField("b");
            field.setAccessible(true);
            try {
                // If the field lookup or access fails, the stack trace is printed and the packet
                // is still sent.
                Object gameProfile = field.get(packet);
                Field name = gameProfile.getClass().getDeclaredField("name");
                name.setAccessible(true);
                name.set(gameProfile, newPlayerName);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException | SecurityException e) {
            e.printStackTrace();
        }
        for (Player all : Bukkit.getOnlinePlayers()) {
            // The changing player gets no packet; only the other players receive it.
            if (all != p)
                ((CraftPlayer) all).getHandle().playerConnection.sendPacket(packet);
        }
        if(plugin.changedNames.containsKey(p)) {
        	plugin.changedNames.remove(p);
        }
        plugin.changedNames.put(p, packet);
        ep.displayName = oldName;
        p.setDisplayName(newPlayerName);
        p.setPlayerListName(newPlayerName);
        p.sendMessage("§aYou succesfully changed your username to §r" + newPlayerName + " §a!");
	}
}
