/*
 * Sends action bar text to a player through XSeries, and can clear it later by a delayed task
 * scheduled on the Core plugin.
 */
package me.lorsano.snowcore.api;

import me.lorsano.snowcore.Core;
import com.cryptomorin.xseries.messages.ActionBar;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class SnowActionBar {

    public static void sendActionBar(Player player, String message) {
        ActionBar.sendActionBar(player, message);
    }

    public static void sendActionBar(Player player, int duration, String message) {
        ActionBar.sendActionBar(player, message);
        // The delay is duration * 20 ticks, so 3 seconds waits 60 ticks; the clear removes
        // whatever bar is showing by then.
        new BukkitRunnable() {
            @Override
            public void run() {
                ActionBar.clearActionBar(player);
            }
        }.runTaskLater(Core.getInstance(), duration * 20);
    }

}
