package Fix;

import DordaVia.Dordavia;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

// Cancels damage dealt by a riding player where they are allowed to build
public class RiderPvpFix implements Listener
{
  public Dordavia plugin;
  
  public RiderPvpFix(Dordavia instance)
  {
    this.plugin = instance;
  }
  
  @EventHandler
  public void Damage(EntityDamageByEntityEvent event)
  {
    // Only hits dealt by a player are handled; any other damager leaves the event alone.
    if (!(event.getDamager() instanceof Player)) {
      return;
    }
    Player p = (Player)event.getDamager();
    Location ploc = p.getLocation();
    // Cancels only when WorldGuard lets the damager build at their own location and they ride a
    // vehicle.
    if (plugin.getWorldGuardPlugin().canBuild(p, ploc) && 
      (p.isInsideVehicle()))
    {
      event.setCancelled(true);
      p.sendMessage(ChatColor.GOLD + plugin.Language.getString("NoRidePVP"));
    }
  }
}
