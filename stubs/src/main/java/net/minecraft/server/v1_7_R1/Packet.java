// Stand-in for the Minecraft server.
package net.minecraft.server.v1_7_R1;

public abstract class Packet {
}
