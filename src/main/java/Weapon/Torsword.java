/*
 * Strikes lightning and sets off a power-2 explosion at the block a player is looking at when they
 * right-click holding an item whose lore marks it as the lightning weapon. The player needs build
 * rights both where they stand and at the target, and Weapon.Enabled must not be false; uses are
 * spaced 20 seconds apart per player through the cooldown map.
 */
package Weapon;

import DordaVia.Dordavia;

import java.util.Date;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class Torsword
  implements Listener
{
  public Dordavia plugin;
  HashMap<Player, Date> cooldown = new HashMap<Player, Date>();
  
  int cooldowntime = 20;
  
  public Torsword(Dordavia instance)
  {
    plugin = instance;
  }
 
 @EventHandler
  public void onPlayerInteract(PlayerInteractEvent e)
  {
    Player p = e.getPlayer();
    
    // The target can be up to 256 blocks away; region rights are checked at the player's position
    // and at the target.
    Block targ = p.getTargetBlock(null, 256);
    // With a null set only air counts as see-through, so the target is the first non-air block
    // along the view line; this lookup runs on every interact event, before the item checks.
    Location loc = targ.getLocation();
    World world = p.getWorld();
    
    ItemMeta weap = e.getPlayer().getItemInHand().getItemMeta();
    Location ploc = p.getLocation();
    FileConfiguration Lang = this.plugin.Language;
    if ((e.getPlayer().getItemInHand().hasItemMeta()) && 
      (this.plugin.getWorldGuardPlugin().canBuild(p, ploc)) && 
      (this.plugin.getWorldGuardPlugin().canBuild(p, loc)) && 
      (weap.hasLore()) && 
      ((e.getAction() == Action.RIGHT_CLICK_BLOCK) || (e.getAction() == Action.RIGHT_CLICK_AIR)) && 
      (weap.getLore().contains(ChatColor.GRAY + Lang.getString("Weapon.level-zews"))))
    {
      if (!this.cooldown.containsKey(p))
      {
        // With the setting off nothing happens and no time is recorded, so no cooldown starts.
        if (this.plugin.getConfig().getBoolean("Weapon.Enabled", true))
        {
          Date now = new Date();
          this.cooldown.put(p, now);
          world.strikeLightning(loc);
          world.createExplosion(loc, 2.0F);
        }
      }
      else
      {
        Date now = new Date();
        long diff = now.getTime() - this.cooldown.get(p).getTime();
        if (diff <= this.cooldowntime * 1000) {
          // Example: 4,300 ms after a strike, 20 - 4 = 16 seconds are shown.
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
