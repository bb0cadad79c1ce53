/*
 * Checks SnowCore's own enable step, its help command and its reloadsg subcommand against the
 * shared StandIn server. Each test drives the server through player chat or dispatchCommand, then
 * compares the exact colour-coded lines that the player's connection recorded. The server and Core
 * are static and shared with the other test classes, so every test adds players under new names,
 * and the counters on SGRemastered are never reset.
 */
package me.lorsano.snowcore;

import static me.lorsano.snowcore.StandIn.SERVER;
import static me.lorsano.snowcore.StandIn.received;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;

import me.lorsano.snowcore.title.TitleAPI;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class CoreTest {
    /**
     * The two help lines as the connection records them, with the chat: prefix and § codes.
     */
    private static final String HELP_1 = "chat: §a§l[Frost Core] §aShowing contents...";
    private static final String HELP_2 = "chat: §a§l[Frost Core] §a/frostcore checkupdate";

    /**
     * Minimal plugin for the reloadsg test; its static counters record how often the server calls
     * each lifecycle hook.
     */
    public static class SGRemastered extends JavaPlugin {
        static int enables;
        static int disables;

        @Override
        public void onEnable() {
            enables++;
        }

        @Override
        public void onDisable() {
            disables++;
        }
    }

    @Test
    void enableAnnouncesItselfAndSetsTitleApi() {
        assertTrue(StandIn.CORE.isEnabled());
        assertTrue(SERVER.consoleLines.contains("§bSnowCore V1.0 has been enabled!"));
        // Expects v1_8_R3, the package the CraftServer used here lives in, which does not need the
        // old title methods.
        assertEquals("v1_8_R3", TitleAPI.nmsver);
        assertFalse(TitleAPI.useOldMethods);
    }

    @Test
    void snowcoreShowsHelpByNameOrAliasOnlyToPlayersWithPermission() {
        // Admin holds frostcore.cmd; Guest below holds nothing and must get no reply at all.
        CraftPlayer admin = SERVER.addPlayer("Admin", "frostcore.cmd");
        admin.chat("/snowcore");
        admin.chat("/FrostCore");
        // The name is matched without regard to case, and the frostcore alias gives the same two
        // lines.
        assertEquals(Arrays.asList(HELP_1, HELP_2, HELP_1, HELP_2), received(admin));

        CraftPlayer guest = SERVER.addPlayer("Guest");
        guest.chat("/snowcore");
        assertEquals(Collections.emptyList(), received(guest));

        // From the console the command counts as handled (true), yet no console line is added.
        int consoleLines = SERVER.consoleLines.size();
        assertTrue(SERVER.dispatchCommand(SERVER.getConsoleSender(), "snowcore"));
        assertEquals(consoleLines, SERVER.consoleLines.size());
    }

    @Test
    void reloadsgDisablesAndEnablesSGRemastered() throws Exception {
        String yml = "name: SGRemastered\nversion: 2\nmain: " + SGRemastered.class.getName();
        // Loaded from an in-memory plugin.yml and enabled here, so enables is already 1 before the
        // command runs.
        SERVER.getPluginManager().enablePlugin(SERVER.getPluginManager().loadPlugin(new ByteArrayInputStream(yml.getBytes()), getClass().getClassLoader()));
        CraftPlayer admin = SERVER.addPlayer("Loader", "frostcore.cmd");

        admin.chat("/snowcore reloadsg");

        // One disable and a second enable show that reloadsg cycles the plugin rather than only
        // enabling it.
        assertEquals(1, SGRemastered.disables);
        assertEquals(2, SGRemastered.enables);
        assertTrue(SERVER.getPluginManager().getPlugin("SGRemastered").isEnabled());
        assertEquals(Collections.singletonList("chat: §7§l[LOADER] §7Reloaded!"), received(admin));
    }
}
