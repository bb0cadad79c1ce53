// Stand-in for the Minecraft server's title packet: the action, its text, and fade-in/stay/fade-out.
package net.minecraft.server.v1_8_R3;

/**
 * Unlike the server's packet, it has no network serialization methods.
 */
public class PacketPlayOutTitle implements Packet {
    public enum EnumTitleAction { TITLE, SUBTITLE, TIMES, CLEAR, RESET }

    private final EnumTitleAction a;
    private final IChatBaseComponent b;
    private final int c;
    private final int d;
    private final int e;

    public PacketPlayOutTitle(EnumTitleAction a, IChatBaseComponent b, int c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public String toString() {
        return "title " + a + ": " + b + " (" + c + "/" + d + "/" + e + ")";
    }
}
