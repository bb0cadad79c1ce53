// Stand-in for the Minecraft server's player, reached by XSeries through CraftPlayer.getHandle().
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    public PlayerConnection playerConnection;

    /**
     * Takes only a name and makes its own connection; the server's player gets its connection at
     * login.
     */
    public EntityPlayer(String name) {
        playerConnection = new PlayerConnection(name);
    }
}
