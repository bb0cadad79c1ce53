// Stand-in for Bukkit's World: only the members SnowCore calls, and getEntities to see what it spawned.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    Entity spawnEntity(Location location, EntityType type);

    Location getSpawnLocation();

    List<Entity> getEntities();
}
