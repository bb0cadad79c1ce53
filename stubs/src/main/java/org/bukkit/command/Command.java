// Stand-in for Bukkit's Command: the name a plugin command is declared under in plugin.yml.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
