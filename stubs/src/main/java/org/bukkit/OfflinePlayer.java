// Stand-in for Bukkit's OfflinePlayer: only the member SnowCore calls.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
