// Stand-in for Bukkit's EntityDeathEvent: a living entity has died.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityDeathEvent extends EntityEvent {
  public EntityDeathEvent(LivingEntity what) {
    super(what);
  }

  @Override
  public LivingEntity getEntity() {
    return (LivingEntity) entity;
  }
}
