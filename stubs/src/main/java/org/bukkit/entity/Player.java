// Stand-in for the Minecraft server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Declares only a few of Bukkit's Player methods.
 */
public interface Player extends CommandSender {
	String getName();

	String getDisplayName();

	void setDisplayName(String name);

	void setPlayerListName(String name);

	boolean isOnline();
}
