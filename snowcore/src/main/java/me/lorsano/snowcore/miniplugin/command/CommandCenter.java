/*
 * Shared command dispatcher that catches player commands before the server handles them. Modules
 * register ICommands, and each alias is stored lowercased. For each chat command the handler takes
 * the lowercase name and splits the remaining text into arguments. It then finds a command by
 * alias and checks its permission before setting the alias used and executing it. The constructor
 * registers the listener itself, so initialize keeps to one instance.
 */
package me.lorsano.snowcore.miniplugin.command;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandCenter implements Listener
{
    /**
     * Created once by initialize; later calls with another plugin leave the first instance in
     * place.
     */
    public static CommandCenter instance;

    protected JavaPlugin plugin;
    /**
     * Keyed by lowercased alias, so one command occupies several keys. A later command with the
     * same alias replaces the earlier entry.
     */
    protected HashMap<String, ICommand> commands;

    public CommandCenter(JavaPlugin plugin)
    {
        this.plugin = plugin;
        commands = new HashMap<>();
        this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
    }

    public static void initialize(JavaPlugin plugin){
        if(instance == null){
            instance = new CommandCenter(plugin);
        }
    }

    /**
     * Scans every registered command's aliases case-insensitively instead of looking up the key.
     * When two commands list the same alias, HashMap iteration order decides which is returned.
     */
    public ICommand getCommand(String name)
    {
        for (ICommand command : commands.values())
        {
            for (String alias : command.aliases())
            {
                if (alias.equalsIgnoreCase(name))
                {
                    return command;
                }
            }
        }
        return null;
    }

    /**
     * MONITOR handlers run after all other priorities, so any earlier handler that cancels the
     * event makes this one skip it.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent e)
    {
        if (e.isCancelled())
        {
           return;
        }

        String message = e.getMessage().toLowerCase();

        // Drops the leading slash: "/fly bob" gives "fly bob".
        String commandName = message.substring(1);
        commandName = commandName.toLowerCase();

        String[] args = null;
        // split drops trailing empty strings but keeps inner ones. "/fly  Bob" gives ["", "Bob"],
        // and "/fly " gives [""].
        if (commandName.contains(" "))
        {
            commandName = commandName.split(" ")[0];
            // Arguments come from the original message, so their case is kept. For "/Fly Bob", the
            // name is "fly" and args is ["Bob"]. Without a space, args stays null, so
            // commands must accept null arguments.
            args = e.getMessage().substring(e.getMessage().indexOf(' ') + 1).split(" ");
        }

        ICommand command = getCommand(commandName);
        if (command != null)
        {
            // Only a command this center handles is cancelled; any other is left to the server.
            e.setCancelled(true);
            if (e.getPlayer().hasPermission(command.permission()))
            {
                // The alias passed on is the lowercased name, not the case the player typed.
                command.setAliasUsed(commandName);
                command.execute(e.getPlayer(), args);
            }
            else
            {
                e.getPlayer().sendMessage("\u00a7c\u00a7lYou do not have access to this command.");
            }
        }
    }

    public void addCommand(ICommand command)
    {
        for (String commandRoot : command.aliases())
        {
            commands.put(commandRoot.toLowerCase(), command);
            command.setCommandCenter(this);
        }
    }

    /**
     * Removes by alias key, so it also removes whichever command currently owns a shared alias.
     */
    public void removeCommand(ICommand command)
    {
        for (String commandRoot : command.aliases())
        {
            commands.remove(commandRoot.toLowerCase());
            command.setCommandCenter(null);
        }
    }

    /**
     * Same permission test the event handler applies before executing.
     */
    public boolean hasRequiredRank(Player sender, ICommand command)
    {
        return sender.hasPermission(command.permission());
    }
}
