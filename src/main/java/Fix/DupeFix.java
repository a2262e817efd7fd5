/*
 * Cancels an inventory opening when the opener is riding a vehicle and sends them a fixed gold
 * notice. Fix.FixEnabled is checked again on each event, so a reloaded config turns this off
 * without re-registering.
 */
package Fix;

import DordaVia.Dordavia;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;

// Blocks opening inventories while riding a vehicle
public class DupeFix implements Listener
{
  public Dordavia plugin;
  
  public DupeFix(Dordavia instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler
  public void onInventoryOpen(InventoryOpenEvent e)
  {
    if (plugin.getConfig().getBoolean("Fix.FixEnabled", true)) {
      Player p = (Player)e.getPlayer();
      if (p.isInsideVehicle())
      {
        e.setCancelled(true);
        p.sendMessage(ChatColor.GOLD+"Меню нельзя открыть сидя.Левый Shift , если вы сидите на питомце что бы встать.");
      }
    }
  }
}
