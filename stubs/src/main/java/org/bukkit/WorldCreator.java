// Stand-in for Bukkit's WorldCreator: a world's name, loaded or created by the server.
package org.bukkit;

public class WorldCreator {
    private final String name;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public World createWorld() {
        return Bukkit.createWorld(this);
    }
}
