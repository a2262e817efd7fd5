// Stand-in for the WorldGuard plug-in: one region manager per world, and who may build where.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class WorldGuardPlugin implements Plugin {
  private final Map<World, RegionManager> managers = new HashMap<>();

  @Override
  public String getName() {
    return "WorldGuard";
  }

  public RegionManager getRegionManager(World world) {
    return managers.computeIfAbsent(world, w -> new RegionManager());
  }

  public boolean canBuild(Player player, Location at) {
    return getRegionManager(at.getWorld()).canBuild(player, at);
  }
}
