/*
 * Builds two MiniPlugin modules once, then checks their enable log and the commands that
 * CommandCenter dispatches for them. enableModules initialises CommandCenter with Core and then
 * constructs Games and Broken while System.out is captured; the enable messages are printed during
 * construction, so the log is complete before any test runs. Recorder appends each run to the
 * static RAN list, which no test clears, so assertions read only its newest entries. Every test
 * adds a player under a new name, holding just the permissions that test needs.
 */
package me.lorsano.snowcore.miniplugin;

import static me.lorsano.snowcore.StandIn.CORE;
import static me.lorsano.snowcore.StandIn.SERVER;
import static me.lorsano.snowcore.StandIn.received;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import me.lorsano.snowcore.miniplugin.command.CommandBase;
import me.lorsano.snowcore.miniplugin.command.CommandCenter;
import me.lorsano.snowcore.miniplugin.command.MultiCommandBase;

import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CommandFrameworkTest {
    /**
     * Each Recorder run adds "alias [args]" here; the list is shared by all tests and is never
     * cleared.
     */
    private static final List<String> RAN = new ArrayList<>();
    /**
     * Console output captured while the two modules were constructed.
     */
    private static String log;
    private static Games games;
    private static Broken broken;

    /**
     * Module holding a fly command (alias f) and the kit multi-command; the test expects a folder
     * named games in Core's data folder.
     */
    static class Games extends MiniPlugin {
        Games() {
            super("Games", CORE, true);
        }

        @Override
        public void addCommands() {
            addCommand(new Recorder(this, "test.fly", "fly", "f"));
            addCommand(new Kit(this));
        }
    }

    /**
     * Module whose onEnable throws, so its failure must be logged and enabled must stay false.
     */
    static class Broken extends MiniPlugin {
        Broken() {
            super("Broken", CORE, false);
        }

        @Override
        public void onEnable() {
            throw new IllegalStateException("no arena");
        }
    }

    /**
     * Command that only records the alias and the arguments it got; its first alias serves as both
     * name and description.
     */
    static class Recorder extends CommandBase<Games> {
        private final String permission;

        Recorder(Games plugin, String permission, String... aliases) {
            super(plugin, aliases);
            this.permission = permission;
        }

        @Override
        public void execute(CommandSender sender, String[] args) {
            // A top-level alias arrives lower-cased (/FLY gives fly), while a sub-command keeps
            // the typed case (GIVE); args is null when nothing follows the command.
            RAN.add(aliasUsed + " " + Arrays.toString(args));
        }

        @Override
        public Collection<String> arguments() {
            return getArgs();
        }

        @Override
        public String permission() {
            return permission;
        }

        @Override
        public String name() {
            return aliases().iterator().next();
        }

        @Override
        public String description() {
            return name();
        }
    }

    /**
     * Multi-command kit with give and take sub-commands, each guarded by its own permission.
     */
    static class Kit extends MultiCommandBase<Games> {
        Kit(Games plugin) {
            super(plugin, "kit");
            addCommand(new Recorder(plugin, "test.give", "give"));
            addCommand(new Recorder(plugin, "test.take", "take"));
        }

        @Override
        protected void help(CommandSender sender, String[] args) {
            // args holds what followed the first word: /kit unknown x gives [x], and /kit alone
            // gives null.
            sender.sendMessage("kit help " + Arrays.toString(args));
        }

        @Override
        public Collection<String> arguments() {
            return getArgs();
        }

        @Override
        public String permission() {
            return "test.kit";
        }

        @Override
        public String name() {
            return "kit";
        }

        @Override
        public String description() {
            return "kits";
        }
    }

    @BeforeAll
    static void enableModules() {
        CommandCenter.initialize(CORE);
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Module enable messages go to System.out; the finally block restores the stream even if a
        // constructor throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            games = new Games();
            broken = new Broken();
        } finally {
            System.setOut(out);
        }
        log = buffer.toString();
    }

    @Test
    void moduleEnablesWithTimingAndFolderOrFailsAndStaysDisabled() {
        assertTrue(log.contains("[Games] Initializing..."));
        // Timing uses the UtilString format: whole milliseconds, or seconds with one decimal.
        assertTrue(log.matches("(?s).*\\[Games] Enabled in \\d+(ms|\\.\\ds).*"), log);
        assertTrue(games.enabled);
        // The folder is named after the module, lower-cased.
        assertTrue(new File(CORE.getDataFolder(), "games").isDirectory());
        assertTrue(log.contains("[Broken] Failed to load plugin"));
        assertFalse(log.contains("[Broken] Enabled in"));
        assertFalse(broken.enabled);
    }

    @Test
    void centerRunsCommandByAnyAliasOrDeniesWithoutPermission() {
        CraftPlayer pilot = SERVER.addPlayer("Pilot", "test.fly");
        // Lookup ignores case and accepts any alias, so /FLY and /f both reach the same Recorder.
        pilot.chat("/FLY up High");
        pilot.chat("/f");
        // Only the last two entries are read, because other tests also add to RAN.
        assertEquals(Arrays.asList("fly [up, High]", "f null"), RAN.subList(RAN.size() - 2, RAN.size()));

        CraftPlayer walker = SERVER.addPlayer("Walker");
        walker.chat("/fly");
        // Without test.fly the command does not run, and the sender gets only this red line.
        assertEquals(Arrays.asList("chat: §c§lYou do not have access to this command."), received(walker));
    }

    @Test
    void multiCommandRunsSubCommandOrShowsHelp() {
        // Holds test.kit and test.give but not test.take; the last call below depends on that.
        CraftPlayer player = SERVER.addPlayer("Kitter", "test.kit", "test.give");
        player.chat("/kit GIVE sword 2");
        assertEquals("GIVE [sword, 2]", RAN.get(RAN.size() - 1));

        player.chat("/kit");
        player.chat("/kit unknown x");
        player.chat("/kit take sword");
        // Help runs for no argument, for an unknown sub-command, and for a sub-command the player
        // may not use.
        assertEquals(Arrays.asList("chat: kit help null", "chat: kit help [x]", "chat: kit help [sword]"), received(player));
    }

    @Test
    void commandsTheCenterDoesNotHoldStillReachTheServer() {
        // Commands the center does not hold still pass on: Core's snowcore answers, and an unknown
        // one gets the server's usual reply.
        CraftPlayer player = SERVER.addPlayer("Other", "frostcore.cmd");
        player.chat("/snowcore");
        player.chat("/nothing");
        assertEquals(Arrays.asList("chat: §a§l[Frost Core] §aShowing contents...", "chat: §a§l[Frost Core] §a/frostcore checkupdate",
                "chat: Unknown command. Type \"/help\" for help."), received(player));
    }
}
