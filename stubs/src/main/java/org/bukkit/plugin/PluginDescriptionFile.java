// Stand-in for Bukkit's PluginDescriptionFile: a plugin.yml's name, version, main class and
// commands with their aliases.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
    private final String name;
    private final String version;
    private final String main;
    private final Map<String, List<String>> commandAliases = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public PluginDescriptionFile(InputStream stream) {
        Map<String, Object> map = (Map<String, Object>) new Yaml().load(stream);
        // A missing name or main throws NullPointerException here, while Bukkit throws
        // InvalidDescriptionException.
        name = map.get("name").toString();
        // A missing version gives the text "null" here, while Bukkit rejects that plugin.yml.
        version = String.valueOf(map.get("version"));
        main = map.get("main").toString();
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) map.getOrDefault("commands", Collections.emptyMap());
        commands.forEach((command, keys) -> {
            List<String> names = new ArrayList<>(Collections.singletonList(command));
            Object aliases = keys == null ? null : keys.get("aliases");
            if (aliases instanceof List) {
                ((List<?>) aliases).forEach(alias -> names.add(alias.toString()));
            } else if (aliases != null) {
                names.add(aliases.toString());
            }
            commandAliases.put(command, names);
        });
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    /**
     * Each command with the names it answers to: its own, then its aliases.
     */
    public Map<String, List<String>> getCommandAliases() {
        return commandAliases;
    }
}
