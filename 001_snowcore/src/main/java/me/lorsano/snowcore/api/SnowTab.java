package me.lorsano.snowcore.api;

import me.lorsano.snowcore.utils.xseries.Titles;

import org.bukkit.entity.Player;

public class SnowTab {

    /**
     * Header and footer go to this one player through Titles.sendTabList.
     */
    public static void sendTabList(Player player, String header, String footer) {
        Titles.sendTabList(player, header, footer);
    }

}
