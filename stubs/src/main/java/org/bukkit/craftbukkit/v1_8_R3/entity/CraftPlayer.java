// Stand-in for an online player: what reaches it goes through its connection, which prints and
// keeps it; its permissions are fixed when it joins.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CraftPlayer extends CraftEntity implements Player {
    private final String name;
    private final Set<String> permissions;
    private final EntityPlayer handle;

    public CraftPlayer(String name, Location location, String... permissions) {
        super(location, EntityType.PLAYER);
        this.name = name;
        this.permissions = new HashSet<>(Arrays.asList(permissions));
        handle = new EntityPlayer(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return true;
    }

    @Override
    public InetSocketAddress getAddress() {
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
    }

    @Override
    public boolean hasPermission(String name) {
        // Only the names given at join count here, while Bukkit also grants ops everything and
        // gives permissions whose default is true.
        return permissions.contains(name);
    }

    @Override
    public void sendMessage(String message) {
        handle.playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(message), (byte) 0));
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        handle.playerConnection.keep("sound " + sound + " volume " + volume + " pitch " + pitch + " at " + location);
    }

    /**
     * A message starting with "/" is a command: listeners see it first, and unless one cancels it
     * the server runs it.
     */
    @Override
    public void chat(String msg) {
        if (!msg.startsWith("/")) {
            // Plain chat fires no chat event here, unlike the server.
            System.out.println("<" + name + "> " + msg);
            return;
        }
        System.out.println(name + " issued server command: " + msg);
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, msg);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            Bukkit.getServer().dispatchCommand(this, msg.substring(1));
        }
    }
}
