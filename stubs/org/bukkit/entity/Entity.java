// Stand-in for Bukkit's Entity: location, world and dead flag.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
  public EntityType type;
  public boolean dead;
  private Location location;

  /**
   * This throws until teleport has given the entity a location.
   */
  public Location getLocation() {
    return location.clone();
  }

  public World getWorld() {
    return location.getWorld();
  }

  public boolean isDead() {
    return dead;
  }

  public boolean teleport(Location to) {
    location = to.clone();
    return true;
  }
}
