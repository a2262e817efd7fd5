// Stand-in for Bukkit's HandlerList: the handler methods registered for an event class.
package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;

public class HandlerList {
  public record Handler(Plugin plugin, Listener listener, Method method) {}

  private static final List<HandlerList> all = new ArrayList<>();
  /**
   * Handlers run in registration order, whereas Bukkit sorts them by priority.
   */
  public final List<Handler> handlers = new ArrayList<>();

  public HandlerList() {
    all.add(this);
  }

  public static void unregisterAll(Plugin plugin) {
    for (HandlerList list : all) {
      list.handlers.removeIf(h -> h.plugin() == plugin);
    }
  }
}
