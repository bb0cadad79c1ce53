// Stand-in for a player's network connection: what is sent to the player is printed and kept in
// a thread-safe list, since XSeries sends packets from another thread.
package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerConnection {
    private final String name;
    public final List<String> received = new CopyOnWriteArrayList<>();

    public PlayerConnection(String name) {
        this.name = name;
    }

    /**
     * Records the packet's text instead of sending it to a client.
     */
    public void sendPacket(Packet packet) {
        keep(packet.toString());
    }

    public void keep(String line) {
        System.out.println("[to " + name + "] " + line);
        received.add(line);
    }
}
