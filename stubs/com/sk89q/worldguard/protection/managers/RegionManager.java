// Stand-in for WorldGuard's RegionManager: protected cuboid regions of one world, with member names.
package com.sk89q.worldguard.protection.managers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class RegionManager {
  private record Region(Location min, Location max, Set<String> members) {
    boolean holds(Location at) {
      return min.getX() <= at.getX() && at.getX() <= max.getX() && min.getY() <= at.getY() && at.getY() <= max.getY()
          && min.getZ() <= at.getZ() && at.getZ() <= max.getZ();
    }
  }

  private final List<Region> regions = new ArrayList<>();

  public void addRegion(Location min, Location max, String... members) {
    regions.add(new Region(min, max, Set.of(members)));
  }

  /**
   * Membership is checked by player name only; WorldGuard also weighs owners, flags and the global
   * region.
   */
  public boolean canBuild(Player player, Location at) {
    return regions.stream().noneMatch(r -> r.holds(at) && !r.members().contains(player.getName()));
  }
}
