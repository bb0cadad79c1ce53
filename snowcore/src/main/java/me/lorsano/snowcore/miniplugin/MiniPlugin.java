/*
 * Base class for feature modules that run inside a host JavaPlugin. The constructor stores its
 * arguments and calls enable() at once. enable() runs the subclass hooks onEnable and then
 * addCommands, optionally creates the module folder, and only then marks the module enabled. Any
 * exception from the hooks is caught and logged frame by frame, so the module stays disabled and
 * no timing is printed. Commands go to the shared CommandCenter.instance, which has to be
 * initialized before any module registers one.
 */
package me.lorsano.snowcore.miniplugin;

import java.io.File;
import java.util.HashMap;

import me.lorsano.snowcore.miniplugin.command.CommandCenter;
import me.lorsano.snowcore.miniplugin.command.ICommand;
import me.lorsano.snowcore.utils.UtilString;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public abstract class MiniPlugin
{
    private String moduleName = "Default";
    protected JavaPlugin plugin;

    protected HashMap<String, ICommand> commands;
    protected boolean enabled = false;
    private boolean defaultGenerateFolder;

    public MiniPlugin(String moduleName, JavaPlugin plugin, boolean defaultGenerateFolder)
    {
        this.moduleName = moduleName;
        this.plugin = plugin;
        commands = new HashMap<>();
        this.defaultGenerateFolder = defaultGenerateFolder;
        // enable() runs inside this constructor, before a subclass constructor body or field
        // initializers run. Subclass fields set there are therefore still unset when onEnable and
        // addCommands execute.
        enable();
    }

    private boolean isDefaultGenerateFolder()
    {
        return defaultGenerateFolder;
    }

    /**
     * The constructor has already run enable(), so changing this later has no effect on folder
     * creation unless enable() is called again.
     */
    public void setDefaultGenerateFolder(boolean defaultGenerateFolder)
    {
        this.defaultGenerateFolder = defaultGenerateFolder;
    }

    public File getDataFolder()
    {
        // mkdirs also creates the host plugin's data folder when it is missing, and its result is
        // ignored. This check runs on every call.
        File file = new File(plugin.getDataFolder(), File.separator + moduleName.toLowerCase());
        if(!file.exists())
        {
            file.mkdirs();
        }

        return file;
    }

    public PluginManager getPluginManager()
    {
        return plugin.getServer().getPluginManager();
    }

    public BukkitScheduler getScheduler()
    {
        return plugin.getServer().getScheduler();
    }
    public JavaPlugin getPlugin(){return plugin;}

    public void registerEvents(Listener listener)
    {
        plugin.getServer().getPluginManager().registerEvents(listener, plugin);
    }

    public final void enable()
    {
        long epoch = System.currentTimeMillis();
        log("Initializing...");
        try {

            onEnable();
            addCommands();
            if (isDefaultGenerateFolder())
            {
                // Builds the same path as getDataFolder: a lowercased module-name folder under the
                // host plugin's data folder.
                File file = new File(plugin.getDataFolder(), File.separator + moduleName.toLowerCase());
                if (!file.exists())
                {
                    file.mkdirs();
                }
            }

            enabled = true;
        }
        catch (Exception x)
        {
            log("Failed to load plugin");
            // Only the stack frames are logged, not the exception's message or type.
            for (StackTraceElement element : x.getStackTrace())
            {
                log("Error file: "+element.getFileName()+", class: "+element.getClassName()+", method: "+element.getMethodName()+" and line: "+element.getLineNumber());
            }
        }
        finally
        {
            if (enabled)
            {
                // enabled is set only after the whole try block succeeds, so a failed load prints
                // no timing.
                log("Enabled in "+ UtilString.timeFormat((int)(System.currentTimeMillis() - epoch)));
            }
        }
    }

    /**
     * Hook called first by enable(); an exception here skips addCommands and folder creation.
     */
    public void onEnable(){}

    /**
     * Hook called by enable() right after onEnable.
     */
    public void addCommands(){}

    public String getName()
    {
        return moduleName;
    }

    public final void addCommand(ICommand command)
    {
        // CommandCenter.instance is null until CommandCenter.initialize has run, so calling this
        // earlier throws a NullPointerException.
        CommandCenter.instance.addCommand(command);
    }

    public final void removeCommand(ICommand command)
    {
        CommandCenter.instance.removeCommand(command);
    }

    public void log(String message)
    {
        // Writes to standard output, prefixed with the module name.
        System.out.println("["+moduleName+"] "+message);
    }

}
