// Stand-in for the Minecraft server's tab list packet; XSeries sets its fields a and b.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
    private IChatBaseComponent a;
    private IChatBaseComponent b;

    @Override
    public String toString() {
        return "tab list: " + a + " | " + b;
    }
}
