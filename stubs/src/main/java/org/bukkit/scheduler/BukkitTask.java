// Stand-in for Bukkit's BukkitTask: what scheduling a task gives back.
package org.bukkit.scheduler;

public interface BukkitTask {
}
