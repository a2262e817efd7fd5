// Stand-in for Bukkit's InventoryOpenEvent: a player opening an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * It uses Event's shared handler list rather than one of its own.
 */
public class InventoryOpenEvent extends Event implements Cancellable {
  private final Player player;
  private boolean cancelled;

  public InventoryOpenEvent(Player player) {
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }

  @Override
  public boolean isCancelled() {
    return cancelled;
  }

  @Override
  public void setCancelled(boolean cancel) {
    cancelled = cancel;
  }
}
