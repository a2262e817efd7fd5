// Stand-in for Bukkit's EntityType: the creatures a world can spawn, each made as its own type.
package org.bukkit.entity;

import java.util.function.Supplier;

public enum EntityType {
  ZOMBIE(Zombie::new), SKELETON(Skeleton::new), SPIDER(Spider::new), CREEPER(Creeper::new),
  ENDERMAN(Enderman::new), WITCH(Witch::new);

  public final Supplier<LivingEntity> make;

  EntityType(Supplier<LivingEntity> make) {
    this.make = make;
  }
}
