// Stand-in for Bukkit's SimplePluginManager: loads plugins from their plugin.yml, enables and
// disables them, and runs @EventHandler methods by priority.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplePluginManager implements PluginManager {
    private final Server server;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<SimpleEntry<Listener, Method>> handlers = new ArrayList<>();

    public SimplePluginManager(Server server) {
        this.server = server;
    }

    /**
     * Plugins share the class loader they are given, so one plugin can use another's classes.
     */
    public Plugin loadPlugin(InputStream pluginYml, ClassLoader loader) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(pluginYml);
        JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
        plugin.init(server, description, new File(server.getWorldContainer(), "plugins/" + description.getName()));
        plugins.put(description.getName(), plugin);
        return plugin;
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        setEnabled(plugin, true);
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        // Disabling keeps the plugin's listeners and scheduled tasks here, while Bukkit removes
        // both.
        setEnabled(plugin, false);
    }

    private void setEnabled(Plugin plugin, boolean enabled) {
        if (plugin.isEnabled() != enabled) {
            System.out.println("[" + plugin.getName() + "] " + (enabled ? "Enabling " : "Disabling ") + plugin.getName() + " v" + plugin.getDescription().getVersion());
            try {
                ((JavaPlugin) plugin).setEnabled(enabled);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found, so a private @EventHandler never runs here, while Bukkit
        // also takes declared methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new SimpleEntry<>(listener, method));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
    }

    @Override
    public void callEvent(Event event) {
        for (SimpleEntry<Listener, Method> handler : handlers) {
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
