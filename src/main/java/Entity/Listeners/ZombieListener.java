/*
 * Carries out the kamikadze, on-hit and on-death behaviours of the special zombies, each gated by
 * Mobs.ZombieHard.Enabled (a missing key counts as on). Behaviour is chosen only from the material
 * in the zombie's hand. Any zombie holding a chest, TNT, a lava bucket, a diamond sword or a gold
 * hoe acts the same, whatever spawned it. Effects on nearby players use a 5-block radius, and
 * players in other worlds are skipped before any distance is measured.
 */
package Entity.Listeners;

import Entity.API.Events.MobSpawnEvent;

import DordaVia.Dordavia;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ZombieListener implements Listener {
  public Dordavia  plugin;

  public ZombieListener(Dordavia instance){
    plugin = instance;
  }

  @EventHandler
  public void onMobSpawnEvent(MobSpawnEvent event){
    if (plugin.getConfig().getBoolean("Mobs.ZombieHard.Enabled", true)) {
      LivingEntity zombie = (LivingEntity) event.getEntity();

      if(zombie instanceof Zombie) {
        if (zombie.getEquipment().getItemInHand().getType() == Material.CHEST) {
          int radius = 5;
          Random r = new Random();
          // nextInt(1) can only return 0, so the branch below runs for every player in range.
          int choice = r.nextInt(1);
          for (Player p : Bukkit.getOnlinePlayers()) {
            Location locplayer = p.getLocation();
              // Location.distance throws for locations in different worlds, so this world test
              // must come before the distance test.
              if (p.getWorld() != zombie.getWorld()) {
                continue;
              }
              if (p.getLocation().distance(zombie.getLocation()) > radius) {
                continue;
              }

                if (choice == 0) {

                  // Players with dordavia.boom, and ops, only hear a chicken sound instead of being
                  // killed.
                  if (p.hasPermission("dordavia.boom") || p.isOp()) {
                    p.playSound(locplayer, Sound.CHICKEN_IDLE, 10, 1);
                  } else {
                    // The zero-power explosion only plays while the player is alive, but health is
                    // set to 0 either way.
                    if (!p.isDead()) {
                      p.getWorld().createExplosion(locplayer, 0);
                    }
                    p.setHealth(0);
                  }


                }


            }
          }

        }
      }

    }

  @EventHandler
  public void onEntityDeathEvent(EntityDeathEvent event){
    if (plugin.getConfig().getBoolean("Mobs.ZombieHard.Enabled", true)) {
      LivingEntity zombie = event.getEntity();

      if(zombie instanceof Zombie) {
        Random r = new Random();
        // nextInt(3) gives 0 to 2, so one zombie death in three spawns a skeleton in its place.
        // This includes the player-named zombies from PlayerListener.
        int choice = r.nextInt(3);
        if (choice == 1) {
          LivingEntity e = (LivingEntity) zombie.getWorld().spawnEntity(zombie.getLocation(), EntityType.SKELETON);
          e.setCustomName(zombie.getCustomName());
          // The name is copied but hidden, even if the zombie's name was visible.
          e.setCustomNameVisible(false);

          EntityEquipment equipment = e.getEquipment();
          // Only each item's material is copied, into a new stack of one. Leather colours, the
          // skull's data value and any other meta are therefore lost.
          equipment.setItemInHand(new ItemStack(zombie.getEquipment().getItemInHand().getType(), 1));
          equipment.setHelmet(new ItemStack(zombie.getEquipment().getHelmet().getType(), 1));
          equipment.setChestplate(new ItemStack(zombie.getEquipment().getChestplate().getType(), 1));
          equipment.setLeggings(new ItemStack(zombie.getEquipment().getLeggings().getType(), 1));
          equipment.setBoots(new ItemStack(zombie.getEquipment().getBoots().getType(), 1));




        }
      }

    }
  }

  @EventHandler
  public void onEntityDamageByEntity(EntityDamageByEntityEvent event){
    if (plugin.getConfig().getBoolean("Mobs.ZombieHard.Enabled", true)) {
      if (event.getDamager() instanceof Zombie) {
        Zombie zombie = (Zombie) event.getDamager();
        EntityEquipment eq = zombie.getEquipment();
        LivingEntity victim = (LivingEntity) event.getEntity();
        // The hand checks are separate ifs, but a zombie holds only one item, so at most one
        // branch applies per hit.
        if (eq.getItemInHand().getType() == Material.TNT) {
          Location loc = zombie.getLocation();
          World world = victim.getWorld();
          world.createExplosion(loc, 1);
          // After the power-1 explosion at the zombie's position, the victim's health is set to 2,
          // one heart, whatever it was before.
          victim.setHealth(2);

          for (Player p : Bukkit.getOnlinePlayers()) {
            int radius = 5;
            if (p.getWorld() != zombie.getWorld()) {
              continue;
            }
            if (p.getLocation().distance(zombie.getLocation()) > radius) {
              continue;
            }
            // 200 ticks is 10 seconds. Every player within range of the zombie, which can include
            // the victim, gets nausea and blindness.
            p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 10));
            p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 10));


          }
        }

        if (eq.getItemInHand().getType() == Material.LAVA_BUCKET) {
          // 200 ticks means 10 seconds of burning.
          victim.setFireTicks(200);


        }

        if (eq.getItemInHand().getType() == Material.DIAMOND_SWORD) {
          // 20 * 60 ticks is 1200 ticks, one minute. Slowness uses amplifier 1, while the other
          // three use 15.
          victim.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 20 * 60, 15));
          victim.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 20 * 60, 15));
          victim.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20 * 60, 15));
          victim.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 20 * 60, 1));

        }
        if (eq.getItemInHand().getType() == Material.GOLD_HOE) {
          Location loc = zombie.getLocation();
          World world = victim.getWorld();
          world.createExplosion(loc, 0);

          for (Player p : Bukkit.getOnlinePlayers()) {
            int radius = 5;
            Random r = new Random();
            // A fresh roll from 0 to 6 is made for each online player, before the range checks. A
            // roll of 1 gives nausea, 2 gives blindness and the rest give nothing. Each nearby
            // player thus has a 1 in 7 chance of each effect and 5 in 7 of neither.
            int choice = r.nextInt(7);

            if (p.getWorld() != zombie.getWorld()) {
              continue;
            }
            if (p.getLocation().distance(zombie.getLocation()) > radius) {
              continue;
            }
            if (choice == 1) {
              p.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 10));
            }
            if (choice == 2) {
              p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 10));
            }

          }
        }
      }
    }
  }
}
