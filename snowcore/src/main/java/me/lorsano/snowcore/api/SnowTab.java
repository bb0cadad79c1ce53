/*
 * Sets a player's tab-list header and footer by handing both straight to XSeries Titles.
 */
package me.lorsano.snowcore.api;

import com.cryptomorin.xseries.messages.Titles;

import org.bukkit.entity.Player;

public class SnowTab {

    public static void sendTabList(Player player, String header, String footer) {
        Titles.sendTabList(player, header, footer);
    }

}
