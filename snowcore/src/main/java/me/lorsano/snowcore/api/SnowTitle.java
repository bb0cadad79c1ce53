/*
 * Shows titles to a player through XSeries Titles, passing the fade-in, stay and fade-out timings
 * through unchanged.
 */
package me.lorsano.snowcore.api;

import com.cryptomorin.xseries.messages.Titles;

import org.bukkit.entity.Player;

public class SnowTitle {

    public static void sendTitle(Player player,int fadeIn, int duration, int fadeOut,String title, String subtitle) {
        Titles.sendTitle(player, fadeIn, duration, fadeOut, title, subtitle);
    }

    public static void sendSubTitle(Player player,int fadeIn, int duration, int fadeOut, String subtitle) {
        // An empty title string leaves only the subtitle on screen.
        Titles.sendTitle(player, fadeIn, duration, fadeOut, "", subtitle);
    }
}
