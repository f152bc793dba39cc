// Stand-in for the Minecraft server.
package net.minecraft.server.v1_7_R1;

/** Shows a player to a client under the name in the packet's own copy of the game profile. */
public class PacketPlayOutNamedEntitySpawn extends Packet {
	private GameProfile b;

	public PacketPlayOutNamedEntitySpawn(EntityPlayer player) {
		b = new GameProfile(player.getProfile().getName());
	}

	public String toString() {
		return "[spawns player " + b.getName() + "]";
	}
}
