// Stand-in for Bukkit's CreatureSpawnEvent: a creature spawning, and why.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

/**
 * It uses Event's shared handler list rather than one of its own.
 */
public class CreatureSpawnEvent extends EntityEvent implements Cancellable {
  public enum SpawnReason { NATURAL, SPAWNER_EGG, SPAWNER, CUSTOM }

  private final SpawnReason reason;
  private boolean cancelled;

  public CreatureSpawnEvent(LivingEntity creature, SpawnReason reason) {
    super(creature);
    this.reason = reason;
  }

  @Override
  public LivingEntity getEntity() {
    return (LivingEntity) entity;
  }

  public Location getLocation() {
    return entity.getLocation();
  }

  public CreatureType getCreatureType() {
    return CreatureType.valueOf(entity.type.name());
  }

  public SpawnReason getSpawnReason() {
    return reason;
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
