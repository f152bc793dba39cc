// Stand-in for the Minecraft server.
package net.minecraft.server.v1_7_R1;

/** The line to one player's client; the stand-in prints what the client is told. */
public class PlayerConnection {
	private final String playerName;

	public PlayerConnection(String playerName) {
		this.playerName = playerName;
	}

	public void sendPacket(Packet packet) {
		System.out.println(playerName + ": " + packet);
	}
}
