// Stand-in for Bukkit's Player: only the members SnowCore and XSeries call, and chat.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends Entity, CommandSender, OfflinePlayer {
    String getDisplayName();

    boolean isOnline();

    InetSocketAddress getAddress();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void chat(String msg);
}
