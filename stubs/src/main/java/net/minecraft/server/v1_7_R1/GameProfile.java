// Stand-in for the Minecraft server.
package net.minecraft.server.v1_7_R1;

/** Who a player is: the login name. */
public class GameProfile {
	private String name;

	public GameProfile(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
