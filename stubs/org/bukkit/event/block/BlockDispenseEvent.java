// Stand-in for Bukkit's BlockDispenseEvent: a dispenser about to dispense an item.
package org.bukkit.event.block;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * It has no dispensing block or velocity, unlike Bukkit's.
 */
public class BlockDispenseEvent extends Event implements Cancellable {
  private final ItemStack item;
  private boolean cancelled;

  public BlockDispenseEvent(ItemStack item) {
    this.item = item;
  }

  public ItemStack getItem() {
    return item;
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
