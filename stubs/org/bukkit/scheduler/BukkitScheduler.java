// Stand-in for Bukkit's scheduler: delayed tasks run by the host's tick, in order of falling due.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
  private record Task(long due, Runnable task) {}

  private final List<Task> tasks = new ArrayList<>();
  private long now;

  public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
    tasks.add(new Task(now + delay, task));
    return tasks.size();
  }

  public void tick(int ticks) {
    for (int i = 0; i < ticks; i++) {
      now++;
      List<Task> due = tasks.stream().filter(t -> t.due() <= now).toList();
      tasks.removeAll(due);
      due.forEach(t -> t.task().run());
    }
  }
}
