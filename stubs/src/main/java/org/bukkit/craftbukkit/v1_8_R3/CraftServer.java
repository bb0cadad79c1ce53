// Stand-in for the Minecraft 1.8.8 server (CraftBukkit): not the real server. It loads plugin jars,
// keeps worlds under its folder, ticks its scheduler 20 times a second and has one online player
// whose chat is typed on standard input; what reaches the player or the console is printed.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer implements Server {
    private final File folder;
    private final SimplePluginManager pluginManager = new SimplePluginManager(this);
    private final CraftScheduler scheduler = new CraftScheduler();
    private final List<World> worlds = new CopyOnWriteArrayList<>();
    private final List<CraftPlayer> players = new CopyOnWriteArrayList<>();
    public final List<String> consoleLines = new CopyOnWriteArrayList<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println(message);
            consoleLines.add(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public CraftServer(File folder) {
        this.folder = folder;
        Bukkit.setServer(this);
        createWorld(new WorldCreator("world"));
    }

    public CraftPlayer addPlayer(String name, String... permissions) {
        CraftPlayer player = new CraftPlayer(name, getWorld("world").getSpawnLocation(), permissions);
        players.add(player);
        return player;
    }

    @Override
    public String getVersion() {
        return "git-StandIn (MC: 1.8.8)";
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /**
     * Runs the plugin command whose name or alias is the first word, as the server does for a
     * player's command that no listener cancelled.
     */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (Plugin plugin : pluginManager.getPlugins()) {
            for (Map.Entry<String, List<String>> command : plugin.getDescription().getCommandAliases().entrySet()) {
                // In this stub a disabled plugin's command gets the unknown-command reply, and no
                // plugin.yml permission is checked, while Bukkit fails a disabled plugin's command
                // with an error and tests the permission first.
                if (plugin.isEnabled() && command.getValue().stream().anyMatch(words[0]::equalsIgnoreCase)) {
                    try {
                        ((JavaPlugin) plugin).onCommand(sender, new Command(command.getKey()) { }, words[0], Arrays.copyOfRange(words, 1, words.length));
                    } catch (Throwable t) {
                        t.printStackTrace();
                        sender.sendMessage("An internal error occurred while attempting to perform this command");
                    }
                    return true;
                }
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    @Override
    public File getWorldContainer() {
        return folder;
    }

    @Override
    public List<World> getWorlds() {
        return Collections.unmodifiableList(worlds);
    }

    @Override
    public World getWorld(String name) {
        return worlds.stream().filter(world -> world.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /**
     * Loads the world of that folder's name, creating the folder when it is missing.
     */
    @Override
    public World createWorld(WorldCreator creator) {
        World world = getWorld(creator.name());
        if (world == null) {
            new File(folder, creator.name()).mkdirs();
            world = new CraftWorld(creator.name());
            worlds.add(world);
            System.out.println("Loaded world " + creator.name());
        }
        return world;
    }

    @Override
    public boolean unloadWorld(World world, boolean save) {
        // This stub ignores save and removes any world, the first one too, while the server
        // refuses to unload its main world or one with players in it.
        return worlds.remove(world);
    }

    @Override
    public boolean unloadWorld(String name, boolean save) {
        World world = getWorld(name);
        return world != null && unloadWorld(world, save);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (CraftPlayer player : players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        // An id no player has gives an OfflinePlayer whose one method returns null, while the
        // server returns an offline player that carries that id.
        return () -> null;
    }

    /**
     * Arguments: plugin jars (ending in .jar) and the permissions of the one player, Steve.
     */
    public static void main(String[] args) throws Exception {
        List<URL> jars = new ArrayList<>();
        List<String> permissions = new ArrayList<>();
        for (String arg : args) {
            if (arg.endsWith(".jar")) {
                jars.add(new File(arg).toURI().toURL());
            } else {
                permissions.add(arg);
            }
        }
        CraftServer server = new CraftServer(new File("."));
        ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), CraftServer.class.getClassLoader());
        for (URL pluginYml : Collections.list(loader.getResources("plugin.yml"))) {
            try (InputStream in = pluginYml.openStream()) {
                server.pluginManager.loadPlugin(in, loader);
            }
        }
        for (Plugin plugin : server.pluginManager.getPlugins()) {
            server.pluginManager.enablePlugin(plugin);
        }
        CraftPlayer player = server.addPlayer("Steve", permissions.toArray(new String[0]));
        System.out.println("Steve joined with permissions " + permissions + "; type what Steve says, end of input stops the server");

        BlockingQueue<String> typed = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(typed::add));
        reader.setDaemon(true);
        reader.start();
        while (reader.isAlive() || !typed.isEmpty()) {
            for (String line; (line = typed.poll()) != null; ) {
                player.chat(line);
            }
            server.scheduler.tick();
            Thread.sleep(50);
        }
        System.out.println("Stopping server");
        for (Plugin plugin : server.pluginManager.getPlugins()) {
            server.pluginManager.disablePlugin(plugin);
        }
    }
}
