// Stand-in for the Minecraft server.
package org.bukkit.event;

/** Handlers are called from the first of these to the last. */
public enum EventPriority {
	LOW, NORMAL, HIGH
}
