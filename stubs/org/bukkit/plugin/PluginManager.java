// Stand-in for Bukkit's PluginManager: loaded plug-ins, their listeners, and event dispatch.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager {
  private final Map<String, Plugin> plugins = new HashMap<>();
  private final Set<Plugin> disabled = new HashSet<>();

  public void addPlugin(Plugin plugin) {
    plugins.put(plugin.getName(), plugin);
  }

  public Plugin getPlugin(String name) {
    return plugins.get(name);
  }

  public boolean isPluginEnabled(Plugin plugin) {
    // Any plug-in that was never disabled counts as enabled, even one never added, unlike in
    // Bukkit.
    return !disabled.contains(plugin);
  }

  public void disablePlugin(Plugin plugin) {
    // No onDisable call or task cancelling happens here, unlike in Bukkit; only the listeners are
    // dropped.
    disabled.add(plugin);
    HandlerList.unregisterAll(plugin);
  }

  public void registerEvents(Listener listener, Plugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(EventHandler.class)) {
        try {
          HandlerList list = (HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null);
          list.handlers.add(new HandlerList.Handler(plugin, listener, method));
        } catch (ReflectiveOperationException e) {
          throw new IllegalArgumentException(e);
        }
      }
    }
  }

  public void callEvent(Event event) {
    for (HandlerList.Handler h : new ArrayList<>(event.getHandlers().handlers)) {
      if (h.method().getParameterTypes()[0].isInstance(event)) {
        try {
          h.method().invoke(h.listener(), event);
        } catch (ReflectiveOperationException e) {
          Logger.getLogger(h.plugin().getName()).log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), e.getCause());
        }
      }
    }
  }
}
