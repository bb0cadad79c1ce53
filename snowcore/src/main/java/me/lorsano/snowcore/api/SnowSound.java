/*
 * Plays an XSeries sound to one player at their own location, volume fixed at 1.0.
 */
package me.lorsano.snowcore.api;

import com.cryptomorin.xseries.XSound;

import org.bukkit.entity.Player;

public class SnowSound {

    public static void playSound(Player player, XSound xSound, float pitch) {
        player.playSound(player.getLocation(), xSound.parseSound(), 1.0F, pitch);
    }

}
