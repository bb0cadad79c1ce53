/*
 * Checks that SnowCore's title, tab list, action bar and sound helpers reach the player as the
 * packet lines the connection records. Packet lines are awaited because they may be sent from
 * another thread, while sound lines are checked at once. JUnit builds a new instance for each
 * test, so the field initialiser calls addPlayer again every time.
 */
package me.lorsano.snowcore.api;

import static me.lorsano.snowcore.StandIn.SERVER;
import static me.lorsano.snowcore.StandIn.awaitReceived;
import static me.lorsano.snowcore.StandIn.received;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cryptomorin.xseries.XSound;

import me.lorsano.snowcore.sounds.SoundAPI;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class MessagesTest {
    private final CraftPlayer player = SERVER.addPlayer("Sam");

    @Test
    void sendTitleShowsTitleAndSubtitleWithTimings() throws InterruptedException {
        SnowTitle.sendTitle(player, 10, 40, 20, "Round 1", "Fight!");
        // The three numbers are fade-in, stay and fade-out ticks, repeated on both packets.
        awaitReceived(player, "title TITLE: Round 1 (10/40/20)");
        awaitReceived(player, "title SUBTITLE: Fight! (10/40/20)");
    }

    @Test
    void sendSubTitleShowsOnlyTheSubtitle() throws InterruptedException {
        SnowTitle.sendSubTitle(player, 5, 30, 5, "Get ready");
        // A subtitle alone still sends an empty title, seen as two spaces after TITLE:.
        awaitReceived(player, "title TITLE:  (5/30/5)");
        awaitReceived(player, "title SUBTITLE: Get ready (5/30/5)");
    }

    @Test
    void sendTabListTranslatesColoursAndPlayerName() throws InterruptedException {
        SnowTab.sendTabList(player, "&aWelcome %player%", "&7play.example");
        // &a becomes §a and %player% becomes the player's name, Sam.
        awaitReceived(player, "tab list: §aWelcome Sam | §7play.example");
    }

    @Test
    void sendActionBarShowsAndClearsAfterDuration() throws InterruptedException {
        SnowActionBar.sendActionBar(player, "Hello");
        awaitReceived(player, "action bar: Hello");
        SnowActionBar.sendActionBar(player, 3, "Timed");
        awaitReceived(player, "action bar: Timed");
        // A duration of 3 means 60 ticks: after 59 ticks no blank bar has gone out, and the 60th
        // tick sends it.
        for (int tick = 1; tick < 60; tick++) {
            SERVER.getScheduler().tick();
        }
        // A blank bar is a single space, which gives two spaces after the colon.
        assertFalse(received(player).contains("action bar:  "));
        SERVER.getScheduler().tick();
        awaitReceived(player, "action bar:  ");
    }

    @Test
    void snowSoundPlaysAtFullVolumeAtThePlayer() {
        SnowSound.playSound(player, XSound.ENTITY_PLAYER_LEVELUP, 1.5F);
        // XSound resolves to the 1.8 name LEVEL_UP; the volume is always 1.0, whatever pitch is
        // passed.
        assertTrue(received(player).contains("sound LEVEL_UP volume 1.0 pitch 1.5 at " + player.getLocation()));
    }

    @Test
    void soundApiPlaysAtFullVolumeAtThePlayer() {
        SoundAPI.playSound(player, XSound.UI_BUTTON_CLICK, 0.5F);
        assertTrue(received(player).contains("sound CLICK volume 1.0 pitch 0.5 at " + player.getLocation()));
    }
}
