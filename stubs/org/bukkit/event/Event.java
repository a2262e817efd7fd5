// Stand-in for Bukkit's Event: events share one handler list unless their class declares its own.
package org.bukkit.event;

public abstract class Event {
  private static final HandlerList handlers = new HandlerList();

  public HandlerList getHandlers() {
    return handlers;
  }

  public static HandlerList getHandlerList() {
    return handlers;
  }
}
