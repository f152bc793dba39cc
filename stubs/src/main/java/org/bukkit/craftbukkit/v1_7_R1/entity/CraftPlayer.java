// Stand-in for the Minecraft server.
package org.bukkit.craftbukkit.v1_7_R1.entity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_7_R1.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	private final EntityPlayer handle;
	/** In lower case: permissions are compared without case. */
	private final Set<String> permissions = new HashSet<String>();

	public CraftPlayer(String name, List<String> permissions) {
		handle = new EntityPlayer(name);
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public String getName() {
		return handle.getProfile().getName();
	}

	public String getDisplayName() {
		return handle.displayName;
	}

	public void setDisplayName(String name) {
		handle.displayName = name;
	}

	/** The stand-in has no tab list to show it in. */
	public void setPlayerListName(String name) {
	}

	public boolean isOnline() {
		return Bukkit.getServer().getPlayer(getName()) == this;
	}

	public void sendMessage(String message) {
		System.out.println(getName() + ": " + message);
	}

	/**
	 * Only permissions given at join count here, while Bukkit also grants permissions by default,
	 * for example to operators.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission.toLowerCase());
	}
}
