// Stand-in for the Minecraft server's packet type, which XSeries sends by reflection.
package net.minecraft.server.v1_8_R3;

/**
 * Empty in this stub; the server's Packet declares read, write and handle methods.
 */
public interface Packet {
}
