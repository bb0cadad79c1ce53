package me.lorsano.snowcore.sounds;

import org.bukkit.entity.Player;

public class SoundAPI {
    public static void playSound(Player player, CompSound sounds, float pitch){
        // Plays at the player's own location. The volume is fixed; only the pitch varies.
        player.playSound(player.getLocation(), sounds.getSound(), 0.0F, pitch);
    }

}
