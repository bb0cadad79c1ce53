/*
 * Command that routes its first argument to a registered subcommand and passes it the remaining
 * arguments. When there are no arguments, no matching subcommand, or the sender lacks that
 * subcommand's permission, it calls the subclass's help method instead. Subcommands are stored
 * locally and never registered with CommandCenter.
 */
package me.lorsano.snowcore.miniplugin.command;

import java.util.HashMap;

import me.lorsano.snowcore.miniplugin.MiniPlugin;

import org.bukkit.command.CommandSender;

public abstract class MultiCommandBase<PluginType extends MiniPlugin> extends CommandBase<PluginType>
{
    /**
     * Keyed by alias with its case kept, though lookup compares aliases case-insensitively over
     * the values.
     */
    protected HashMap<String, ICommand> commands = new HashMap<>();

    public MultiCommandBase(PluginType plugin, String... aliases)
    {
        super(plugin, aliases);
    }

    /**
     * Does not set a command center on the subcommand, so its commandCenter stays null.
     */
    public void addCommand(ICommand command)
    {
        for (String commandRoot : command.aliases())
        {
            commands.put(commandRoot, command);
        }
    }

    @Override
    public void execute(CommandSender sender, String[] args)
    {
        // CommandCenter passes null when the player typed no text after the command name.
        if (args == null)
        {
            help(sender, null);
            return;
        }

        String commandName = null;

        String[] subArgs = null;
        if (args.length > 0)
        {
            // For args ["give","a","b"], the subcommand is "give" and subArgs is ["a","b"].
            // With one argument, subArgs stays null.
            commandName = args[0];
            if (args.length > 1)
            {
                subArgs = new String[args.length - 1];
                System.arraycopy(args, 1, subArgs, 0, subArgs.length);
            }
        }

        // A null name from an empty array matches nothing, because equalsIgnoreCase(null) is
        // false, so help runs.
        ICommand command = getCommand(commandName);

        // A missing permission falls through to help silently, the same as an unknown subcommand.
        if (command != null && sender.hasPermission(command.permission()))
        {
            command.setAliasUsed(commandName);
            command.execute(sender, subArgs);
        }
        else
        {
            // help receives the arguments after the first, or null, not the full array.
            help(sender, subArgs);
        }
    }

    private ICommand getCommand(String name)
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

    protected abstract void help(CommandSender sender, String[] args);
}
