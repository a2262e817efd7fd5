/*
 * Opens a short-lived end portal under a block the player right-clicks while holding an item whose
 * lore marks it as the portal weapon. The clicked block and the three beneath it become air and
 * the fourth beneath it becomes an end portal; their prior states are captured first and a delayed
 * task puts all five back. Build rights are needed at the player's position and at the clicked
 * block, and each player waits 30 seconds between uses, tracked in the cooldown map.
 */
package Weapon;

import DordaVia.Dordavia;

import java.util.Date;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class Portal
  implements Listener
{
  public Dordavia plugin;
  int cooldowntime = 30;
  HashMap<Player, Date> cooldown = new HashMap<Player, Date>();
  
  public Portal(Dordavia instance)
  {
    plugin = instance;
  }
  
  @EventHandler
  public void onPlayerInteract(PlayerInteractEvent e)
  {
    FileConfiguration Lang = this.plugin.Language;
    Player p = e.getPlayer();
    Location ploc = p.getLocation();
    // Region rights are checked at the player's position and at the clicked block.
    if (this.plugin.getWorldGuardPlugin().canBuild(p, ploc))
    {
      ItemMeta weap = e.getPlayer().getItemInHand().getItemMeta();
      // Only RIGHT_CLICK_BLOCK passes, and because the action test comes before getClickedBlock in
      // the && chain, the clicked block is present whenever it is read.
      if ((e.getPlayer().getItemInHand().hasItemMeta()) && 
        (this.plugin.getWorldGuardPlugin().canBuild(p, ploc)) && 
        (weap.hasLore()) && 
        (e.getAction() == Action.RIGHT_CLICK_BLOCK) && 
        (this.plugin.getWorldGuardPlugin().canBuild(p, e.getClickedBlock().getLocation())) && 
        (weap.getLore().contains(ChatColor.GRAY + Lang.getString("Weapon.level-portal"))))
      {
        if (!this.cooldown.containsKey(p))
        {
          Date now = new Date();
          this.cooldown.put(p, now);
          
          Location bloc = e.getClickedBlock().getLocation();
          Location bloc2 = e.getClickedBlock().getLocation();
          Location bloc3 = e.getClickedBlock().getLocation();
          Location bloc4 = e.getClickedBlock().getLocation();
          Location bloc5 = e.getClickedBlock().getLocation();
          
          Location portal = e.getClickedBlock().getLocation();
          
          // Example: a click at y = 64 clears 64, 63, 62 and 61 and puts the end portal at 60.
          bloc2.setY(bloc.getY() - 2.0D);
          bloc3.setY(bloc.getY() - 3.0D);
          bloc4.setY(bloc.getY() - 4.0D);
          portal.setY(portal.getY() - 5.0D);
          bloc5.setY(bloc.getY() - 1.0D);
          
          // What the column holds now, put back when the portal closes.
          BlockState state = bloc.getWorld().getBlockAt(bloc).getState();
          BlockState state5 = bloc5.getWorld().getBlockAt(bloc5).getState();
          BlockState state2 = bloc2.getWorld().getBlockAt(bloc2).getState();
          BlockState state3 = bloc3.getWorld().getBlockAt(bloc3).getState();
          BlockState state4 = bloc4.getWorld().getBlockAt(bloc4).getState();
          
          // The snapshots above must be taken before these changes, or the restore would put back
          // air.
          bloc.getWorld().getBlockAt(bloc).setType(Material.AIR);
          bloc5.getWorld().getBlockAt(bloc5).setType(Material.AIR);
          bloc2.getWorld().getBlockAt(bloc2).setType(Material.AIR);
          bloc3.getWorld().getBlockAt(bloc3).setType(Material.AIR);
          
          bloc4.getWorld().getBlockAt(bloc4).setType(Material.ENDER_PORTAL);
          
          // 200 ticks is 10 seconds at 20 ticks per second; then the column gets back what it held.
          this.plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable()
          {
            @Override
            public void run()
            {
              // update(true) forces each block back to its captured type even though the block now
              // holds something else.
              state.update(true);
              state5.update(true);
              state2.update(true);
              state3.update(true);
              state4.update(true);
            }
          }, 200L);
        }
        else
        {
          Date now = new Date();
          long diff = now.getTime() - this.cooldown.get(p).getTime();
          // Example: 25,000 ms after opening, 30 - 25 = 5 seconds are reported.
          if (diff <= this.cooldowntime * 1000) {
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
}
