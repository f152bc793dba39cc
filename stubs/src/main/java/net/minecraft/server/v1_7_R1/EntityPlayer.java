// Stand-in for the Minecraft server.
package net.minecraft.server.v1_7_R1;

/**
 * Built from a bare name with its own connection, unlike the server's EntityPlayer, which takes a
 * game profile.
 */
public class EntityPlayer {
	private final GameProfile profile;
	public String displayName;
	public PlayerConnection playerConnection;

	public EntityPlayer(String name) {
		profile = new GameProfile(name);
		displayName = name;
		playerConnection = new PlayerConnection(name);
	}

	public GameProfile getProfile() {
		return profile;
	}
}
