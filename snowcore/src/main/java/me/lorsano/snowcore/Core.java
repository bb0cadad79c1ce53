/*
 * Main plugin class. On enable it stores itself as a static instance and sets fixed database
 * connection values that are read back through getters. It then derives the server's package
 * version suffix into TitleAPI and reports the plugin name and version on the console. It also
 * handles the snowcore command for permitted players: with no arguments it prints help lines, and
 * with "reloadsg" it disables and re-enables another plugin.
 */
package me.lorsano.snowcore;

import me.lorsano.snowcore.title.TitleAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener{
    /**
     * Assigned only in onEnable, so getInstance returns null before the plugin is enabled.
     */
    private static Core instance;
    
    public static Core getInstance() {
        return instance;
    }
    
    /**
     * The connection fields are assigned only in onEnable. Until then the getters return null, and
     * getPort returns 0.
     */
    private String host;
    private String database;
    private String username;
    private String password;
    private int port;

    public String getHost() {
        return host;
    }

    public String getDatabase() {
        return database;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
    
    public int getPort() {
        return port;
    }
    
    @Override
    public void onEnable(){
    
        instance = this;
        System.out.println(Bukkit.getServer().getClass().getPackage().getName().substring(23));
    
    host = "remotemysql.com";
    port = 3306;
    database = "DATABASE_NAME";
    username = "DATABASE_USER";
    password = "DATABASE_PASSWORD";

    
       Server server = getServer();
       ConsoleCommandSender console = server.getConsoleSender();

        // Keeps only the text after the last dot. For a package "org.bukkit.craftbukkit.v1_8_R3"
        // the result is "v1_8_R3".
        TitleAPI.nmsver = Bukkit.getServer().getClass().getPackage().getName();
        TitleAPI.nmsver = TitleAPI.nmsver.substring(TitleAPI.nmsver.lastIndexOf(".") + 1);

        // The flag is only ever set to true here, and only for v1_8_R1 or any v1_7_ version.
        // Otherwise it keeps whatever value it already holds.
        if (TitleAPI.nmsver.equalsIgnoreCase("v1_8_R1") || TitleAPI.nmsver.startsWith("v1_7_")) { TitleAPI.useOldMethods = true; }

        console.sendMessage(ChatColor.AQUA + getDescription().getName() + " V" + getDescription().getVersion() + " has been enabled!");
    }
    
    public void onDisable(){
    
    }
    /**
     * Every path returns true, so Bukkit never prints the usage text. Console senders are ignored
     * without a reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(!(sender instanceof Player)) {
            return true;
        }
        Player player = (Player)sender;
        if(cmd.getName().equalsIgnoreCase("snowcore")) {
            if (!player.hasPermission("frostcore.cmd")) {
                return true;
            }
            if (args.length == 0) {
                player.sendMessage("§a§l[Frost Core] §aShowing contents...");
                    player.sendMessage("§a§l[Frost Core] §a/frostcore checkupdate");
                return true;
            }
            // If the plugin is absent or the first argument is something else, the player gets no
            // reply.
            if (args[0].equalsIgnoreCase("reloadsg") && Bukkit.getPluginManager().getPlugin("SGRemastered") != null) {
                Bukkit.getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("SGRemastered"));
                Bukkit.getPluginManager().enablePlugin(Bukkit.getPluginManager().getPlugin("SGRemastered"));
                player.sendMessage("§7§l[LOADER] §7Reloaded!");
            }
        }
        return true;
    }
    }
