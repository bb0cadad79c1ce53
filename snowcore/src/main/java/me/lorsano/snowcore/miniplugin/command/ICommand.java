/*
 * Contract for commands that CommandCenter and MultiCommandBase dispatch: aliases for lookup, a
 * permission check, then setAliasUsed and execute.
 */
package me.lorsano.snowcore.miniplugin.command;

import java.util.Collection;

import org.bukkit.command.CommandSender;

public interface ICommand
{
    void setCommandCenter(CommandCenter commandCenter);

    void execute(CommandSender sender, String[] arguments);

    Collection<String> aliases();

    Collection<String> arguments();

    void setAliasUsed(String alias);

    String permission();

    String name();

    String description();

    /**
     * The interface does not extend Comparable, so sorted collections need this passed in
     * explicitly as a comparator.
     */
    default int compareTo(ICommand other)
    {
        return name().compareTo(other.name());
    }

}
