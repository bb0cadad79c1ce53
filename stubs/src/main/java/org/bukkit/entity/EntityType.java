// Stand-in for Bukkit's EntityType: the types the stand-in and SnowCore's callers spawn.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, FIREWORK, CAVE_SPIDER
}
