/*
 * Makes a newly placed block drop as a falling block when the space under it is air, unless
 * building is denied, its type is listed under NotFallingBlocks or Pysics.Enabled is false; a
 * missing setting counts as enabled.
 */
package Physics;

import DordaVia.Dordavia;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PysicS implements Listener
{
  public Dordavia plugin;
  
  public static List<String> blacklist = new ArrayList<String>();
  
  public PysicS(Dordavia instance)
  {
    plugin = instance;
  }
  
  @EventHandler
  public void BlockPlace(BlockPlaceEvent e)
  {
    Player player = e.getPlayer();
    List<String> blacklist = new ArrayList<String>();
    
    Location loc = e.getBlockPlaced().getLocation();
    // Location.add moves loc itself, so from here loc names the block below the placed one, and
    // the build check uses that position.
    Block underblock = e.getBlock().getWorld()
      .getBlockAt(loc.add(0.0D, -1.0D, 0.0D));
    if ((this.plugin.getWorldGuardPlugin().canBuild(player, loc)) && 
      (underblock.getType() == Material.AIR) && 
      (!this.plugin.Pysic.getList("NotFallingBlocks", blacklist).contains(e.getBlockPlaced().getTypeId())) && 
      (this.plugin.getConfig().getBoolean("Pysics.Enabled", true)))
    {
      // Adding one back restores loc to the placed block, which is cleared to air once its falling
      // copy has spawned.
      e.getBlock().getWorld().spawnFallingBlock(loc.add(0.0D, 1.0D, 0.0D), 
        e.getBlockPlaced().getType().getId(), e.getBlockPlaced().getData());
      loc.getWorld().getBlockAt(loc).setType(Material.AIR);
    }
  }
}
