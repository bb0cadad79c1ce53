/*
 * Plays an XSound to one player at their own location, at volume 1 and the given pitch.
 */
package me.lorsano.snowcore.sounds;

import com.cryptomorin.xseries.XSound;

import org.bukkit.entity.Player;

public class SoundAPI {
    public static void playSound(Player player, XSound sound, float pitch){
        player.playSound(player.getLocation(), sound.parseSound(), 1.0F, pitch);
    }

}
