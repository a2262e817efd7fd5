/*
 * Cancels a dispense when the item is a water or lava bucket. Fix.FixEnabled is checked again on
 * each event, so after registration the setting follows config reloads.
 */
package Fix;

import DordaVia.Dordavia;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;

// Stops dispensers from emptying water and lava buckets
public final class Dispansefix
  implements Listener
{
  public Dordavia plugin;
  
  public Dispansefix(Dordavia instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler
  public void OnBlockDispenseEvent(BlockDispenseEvent e)
  {
    if (this.plugin.getConfig().getBoolean("Fix.FixEnabled", true))
      if ((e.getItem().getType() == Material.WATER_BUCKET) || (e.getItem().getType() == Material.LAVA_BUCKET)) {
        e.setCancelled(true);
      }
  }
}
