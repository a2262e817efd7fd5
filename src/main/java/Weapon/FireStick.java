/*
 * Shoots a small fireball when a player right-clicks holding an item whose lore marks it as the
 * fire weapon, then holds off further shots from that player for 5 seconds. The player's last shot
 * time lives in the cooldown map; a click within the window gets a message with the seconds left,
 * and a click after it drops the entry and reruns the handler, which then fires.
 */
package Weapon;

import DordaVia.Dordavia;

import java.util.Date;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.SmallFireball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class FireStick
  implements Listener
{
  public Dordavia plugin;
  HashMap<Player, Date> cooldown = new HashMap<Player, Date>();
  
  int cooldowntime = 5;
  
  public FireStick(Dordavia instance)
  {
    plugin = instance;
  }
  
  public void neweffect(Location location, Effect effect, boolean v)
  {
    // v true steps i by 1 from 0 to 8, so sparks play 9 times two blocks above the player; v false
    // skips i = 4 and plays 8.
    for (int i = 0; i <= 8; i += ((v) || (i != 3) ? 1 : 2)) {
      location.getWorld().playEffect(location, Effect.FIREWORKS_SPARK, 
        152);
    }
  }
  
  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent e)
  {
    Player p = e.getPlayer();
    
    Location ploc = p.getLocation();
    ploc.setY(ploc.getY() + 2.0D);
    
    ItemMeta weap = e.getPlayer().getItemInHand().getItemMeta();
    FileConfiguration Lang = this.plugin.Language;
    
    // The lore must equal gray plus the language string exactly; only right-clicks trigger the
    // weapon.
    if ((e.getPlayer().getItemInHand().hasItemMeta()) && 
      (this.plugin.getWorldGuardPlugin().canBuild(p, ploc)) && 
      (weap.hasLore()) && 
      ((e.getAction() == Action.RIGHT_CLICK_BLOCK) || (e.getAction() == Action.RIGHT_CLICK_AIR)) && 
      (weap.getLore().contains(ChatColor.GRAY + Lang.getString("Weapon.level-firest"))))
    {
      if (!this.cooldown.containsKey(p))
      {
        Date now = new Date();
        this.cooldown.put(p, now);
        e.getPlayer().launchProjectile(SmallFireball.class);
        
        neweffect(ploc, Effect.FIREWORKS_SPARK, true);
      }
      else
      {
        Date now = new Date();
        long diff = now.getTime() - this.cooldown.get(p).getTime();
        if (diff <= this.cooldowntime * 1000) {
          // Example: a diff of 3,200 ms truncates to 3 seconds, so 2 remain; the test is in
          // milliseconds, so a click at exactly 5,000 ms still waits and shows 0.
          long sec = this.cooldowntime - diff / 1000L;
          p.sendMessage(ChatColor.BLUE + Lang.getString("Time-wait") + " " + sec + " " + Lang.getString("Time-left"));
        }
        else {
          // The cooldown has run out: clear it and handle this click as a first one.
          this.cooldown.remove(p);
          onPlayerInteract(e);
        }
      }
    }
  }
}
