// Stand-in for Bukkit's PlayerDeathEvent: a player has died.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityDeathEvent {
  public PlayerDeathEvent(Player what) {
    super(what);
  }

  @Override
  public Player getEntity() {
    return (Player) entity;
  }
}
