// Stand-in for the server's scheduler: a task runs on the tick its delay names.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
        // The plugin is not checked here, while Bukkit throws when it is disabled.
        Task task = new Task(runnable, currentTick + delay);
        tasks.add(task);
        return task;
    }

    public void tick() {
        currentTick++;
        List<Task> due = new ArrayList<>();
        for (Task task : tasks) {
            if (task.tick <= currentTick) {
                due.add(task);
            }
        }
        tasks.removeAll(due);
        due.forEach(task -> task.runnable.run());
    }

    private static class Task implements BukkitTask {
        private final Runnable runnable;
        private final long tick;

        Task(Runnable runnable, long tick) {
            this.runnable = runnable;
            this.tick = tick;
        }
    }
}
