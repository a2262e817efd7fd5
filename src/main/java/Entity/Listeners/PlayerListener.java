/*
 * Spawns a zombie at a player's death spot, named with the player's display name, when the
 * Mobs.ZombiePlayer setting is on (a missing key counts as on). It only happens when the last
 * damage cause was a direct hit by a player or a zombie. A projectile's damager is the projectile
 * itself, so arrow kills spawn nothing, and neither do environmental deaths.
 */
package Entity.Listeners;

import DordaVia.Dordavia;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

@SuppressWarnings("deprecation")
public class PlayerListener implements Listener {

  public Dordavia plugin;
  public PlayerListener(Dordavia instance){
    plugin = instance;
  }

  @EventHandler
  public void onDeath(PlayerDeathEvent event){
    if (plugin.getConfig().getBoolean("Mobs.ZombiePlayer", true)) {
      Player player = event.getEntity();
      EntityDamageEvent entdmg = player.getLastDamageCause();
      if (entdmg instanceof EntityDamageByEntityEvent) {
        EntityDamageByEntityEvent edmge = (EntityDamageByEntityEvent) entdmg;
        Entity murderer = edmge.getDamager();
        // The player branch and the zombie branch are identical apart from the killer type they
        // test.
        if (murderer instanceof Player) {


          LivingEntity e = (LivingEntity) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
          e.setCustomName(player.getDisplayName());
          e.setCustomNameVisible(true);


        }
        if (murderer instanceof Zombie) {
          LivingEntity e = (LivingEntity) player.getWorld().spawnEntity(player.getLocation(), EntityType.ZOMBIE);
          e.setCustomName(player.getDisplayName());
          e.setCustomNameVisible(true);
        }
      }
    }
  }

}
