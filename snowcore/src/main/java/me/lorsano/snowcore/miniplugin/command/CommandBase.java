/*
 * Partial ICommand implementation that holds the owning module, the alias list and an argument
 * list. It also keeps the alias last used and the center it is registered with, both filled in by
 * the dispatcher. Subclasses supply execute, permission, name, description and arguments.
 */
package me.lorsano.snowcore.miniplugin.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import me.lorsano.snowcore.miniplugin.MiniPlugin;

public abstract class CommandBase<PluginType extends MiniPlugin> implements ICommand
{
    private List<String> aliases;
    private List<String> args;

    protected PluginType plugin;
    /**
     * Set before each execute: to the lowercased name by CommandCenter, or to the first argument
     * as typed by MultiCommandBase.
     */
    protected String aliasUsed;
    /**
     * Set by CommandCenter.addCommand and cleared by removeCommand. A subcommand added only to a
     * MultiCommandBase keeps it null.
     */
    protected CommandCenter commandCenter;

    public CommandBase(PluginType plugin, String... aliases)
    {
        this.plugin = plugin;
        // Arrays.asList gives a fixed-size list, so callers of aliases() cannot add or remove
        // aliases.
        this.aliases = Arrays.asList(aliases);
        args = new ArrayList<>();
    }

    public CommandBase(PluginType plugin, List<String> args, String... aliases)
    {
        this.plugin = plugin;
        this.aliases = Arrays.asList(aliases);
        // The caller's list is stored as is, so later changes to it show through getArgs, and a
        // null stays null.
        this.args = args;
    }

    @Override
    public Collection<String> aliases()
    {
        return aliases;
    }

    @Override
    public void setAliasUsed(String alias)
    {
        aliasUsed = alias;
    }

    @Override
    public void setCommandCenter(CommandCenter commandCenter)
    {
        this.commandCenter = commandCenter;
    }

    public List<String> getArgs()
    {
        return args;
    }

}
