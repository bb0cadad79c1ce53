/*
 * Builds the single server that every test class shares, loading and enabling Core once, the first
 * time any test touches this class. Tests read what a player was sent through received, and use
 * awaitReceived when the packet may arrive off the calling thread.
 */
package me.lorsano.snowcore;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * The one stand-in server of the test run, in the tests' working folder, with SnowCore loaded from
 * its plugin.yml and enabled as the server does it.
 */
public final class StandIn {
    /**
     * The world container is the working folder, so world copies and the plugins folder are made
     * there.
     */
    public static final CraftServer SERVER = new CraftServer(new File("."));
    public static final Core CORE;

    static {
        try (InputStream pluginYml = StandIn.class.getResourceAsStream("/plugin.yml")) {
            // A missing or unreadable plugin.yml fails class initialisation, and with it every
            // test that uses StandIn.
            CORE = (Core) SERVER.getPluginManager().loadPlugin(pluginYml, StandIn.class.getClassLoader());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        SERVER.getPluginManager().enablePlugin(CORE);
    }

    public static List<String> received(CraftPlayer player) {
        // Returns the connection's own list, not a copy, so later sends appear in it.
        return player.getHandle().playerConnection.received;
    }

    /**
     * Waits up to five seconds for the player to receive the line, since XSeries sends packets
     * from another thread.
     */
    public static void awaitReceived(CraftPlayer player, String line) throws InterruptedException {
        // 100 polls of 50 ms make the five-second bound; the loop ends early once the line is
        // there.
        for (int i = 0; i < 100 && !received(player).contains(line); i++) {
            Thread.sleep(50);
        }
        // On failure the message shows the whole list, so a near-miss line is visible.
        assertTrue(received(player).contains(line), line + " not in " + received(player));
    }
}
