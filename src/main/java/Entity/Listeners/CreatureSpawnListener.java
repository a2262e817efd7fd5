/*
 * Turns some zombies into special variants when they spawn, if the Mobs.ZombieHard.Enabled setting
 * is on (a missing key counts as on). One random roll per spawn picks the variant. Each variant
 * gets fixed gear, a max health, a custom name from the plugin's Language strings and, for some, a
 * long potion effect. The item put in the zombie's hand is the marker ZombieListener reads later
 * to pick its behaviour. Only the chest-holding variant fires a MobSpawnEvent, so that its
 * behaviour runs at spawn time.
 */
package Entity.Listeners;

import DordaVia.Dordavia;

import Entity.API.Events.MobSpawnEvent;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CreatureSpawnListener implements Listener {
  /**
   * Gives access to the config flag and to the Language strings used for the variant names.
   */
  public Dordavia plugin;
  

  public CreatureSpawnListener(Dordavia instance){
    plugin = instance;
  }
  

  @EventHandler
  public void onCreatureSpawn(CreatureSpawnEvent event)
  {
    if (plugin.getConfig().getBoolean("Mobs.ZombieHard.Enabled", true)) {

      // Cancelled spawns are left alone, so no gear is put on a zombie that never enters the
      // world.
      if (event.isCancelled()) {
        return;
      }
      CreatureType creatureType = event.getCreatureType();


      Random r = new Random();
      // nextInt(9) gives 0 to 8, and only 0, 1, 2, 4 and 6 have branches. A zombie therefore
      // becomes a variant with chance 5 in 9, and the values 3, 5, 7 and 8 leave it with default
      // gear. The roll is made for every creature, even non-zombies.
      int choice = r.nextInt(9);



        // Only natural, spawn-egg and spawner spawns are changed; any other spawn reason leaves
        // the creature untouched.
        if (event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.NATURAL || event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER_EGG || event.getSpawnReason() == CreatureSpawnEvent.SpawnReason.SPAWNER){
          if(creatureType == CreatureType.ZOMBIE){
            // The cast is covered by the ZOMBIE type check on the line above.
            Zombie zombie =  (Zombie) event.getEntity();
            EntityEquipment equipment = zombie.getEquipment();
            // Holding TNT is what ZombieListener checks to set off an explosion and stun nearby
            // players when this zombie hits.
            if (choice == 0) {

              equipment.setItemInHand(new ItemStack(Material.TNT, 1));
              equipment.setHelmet(new ItemStack(Material.GOLD_HELMET,1));
              equipment.setChestplate(new ItemStack(Material.GOLD_CHESTPLATE,1));
              equipment.setLeggings(new ItemStack(Material.GOLD_LEGGINGS,1));
              equipment.setBoots(new ItemStack(Material.GOLD_BOOTS,1));
              zombie.setMaxHealth(10);
              zombie.setCustomName(plugin.Language.getString("Zombi-type.creeper-zombie-name"));

              return;
            }
            // The diamond sword selects ZombieListener's poison, nausea, blindness and slowness
            // hit effects. The setHealth call after setMaxHealth fills the zombie up to the new
            // maximum of 50.
            if (choice == 1){
              equipment.setItemInHand(new ItemStack(Material.DIAMOND_SWORD, 1));
              equipment.setHelmet(new ItemStack(Material.DIAMOND_HELMET));
              equipment.setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
              equipment.setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
              equipment.setBoots(new ItemStack(Material.DIAMOND_BOOTS));
              zombie.setMaxHealth(50);
              zombie.setHealth(50);
              zombie.setCustomName(plugin.Language.getString("Zombi-type.diamond-zombie-name"));

              return;
            }
            if(choice == 2){
              // A leather piece's colour lives in its LeatherArmorMeta, so each piece's meta is
              // fetched, recoloured and written back with setItemMeta. Changing the fetched meta
              // without writing it back would leave the stack uncoloured.
              ItemStack helm = new ItemStack(Material.LEATHER_HELMET);
              LeatherArmorMeta meta = (LeatherArmorMeta) helm.getItemMeta();
              meta.setColor(Color.ORANGE);
              helm.setItemMeta(meta);
              zombie.getEquipment().setHelmet(helm);

              ItemStack chest = new ItemStack(Material.LEATHER_CHESTPLATE);
              LeatherArmorMeta chestmeta = (LeatherArmorMeta) chest.getItemMeta();
              chestmeta.setColor(Color.BLUE);
              chest.setItemMeta(chestmeta);
              zombie.getEquipment().setChestplate(chest);

              ItemStack legg = new ItemStack(Material.LEATHER_LEGGINGS);
              LeatherArmorMeta leggmeta = (LeatherArmorMeta) legg.getItemMeta();
              leggmeta.setColor(Color.BLUE);
              legg.setItemMeta(leggmeta);
              zombie.getEquipment().setLeggings(legg);

              ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
              LeatherArmorMeta bootsmeta = (LeatherArmorMeta) boots.getItemMeta();
              bootsmeta.setColor(Color.BLUE);
              boots.setItemMeta(bootsmeta);
              zombie.getEquipment().setBoots(boots);
              // The lava bucket makes ZombieListener set whatever this zombie hits on fire.
              equipment.setItemInHand(new ItemStack(Material.LAVA_BUCKET, 1));
              zombie.setMaxHealth(30);
              zombie.setHealth(30);
              zombie.setCustomName(plugin.Language.getString("Zombi-type.lava-zombie-name"));
              // 1728000 ticks at 20 ticks per second is 86400 seconds, a full day. Amplifier 15
              // means effect level 16.
              zombie.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 1728000, 15));


              return;
            }
            if(choice == 4){
              ItemStack helm = new ItemStack(Material.SKULL_ITEM,1, (short) 3);
              zombie.getEquipment().setHelmet(helm);

              ItemStack chest = new ItemStack(Material.LEATHER_CHESTPLATE);
              LeatherArmorMeta chestmeta = (LeatherArmorMeta) chest.getItemMeta();
              chestmeta.setColor(Color.GRAY);
              chest.setItemMeta(chestmeta);
              zombie.getEquipment().setChestplate(chest);

              ItemStack legg = new ItemStack(Material.LEATHER_LEGGINGS);
              LeatherArmorMeta leggmeta = (LeatherArmorMeta) legg.getItemMeta();
              leggmeta.setColor(Color.GRAY);
              legg.setItemMeta(leggmeta);
              zombie.getEquipment().setLeggings(legg);

              ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
              LeatherArmorMeta bootsmeta = (LeatherArmorMeta) boots.getItemMeta();
              bootsmeta.setColor(Color.BLACK);
              boots.setItemMeta(bootsmeta);
              zombie.getEquipment().setBoots(boots);
              // The gold hoe makes ZombieListener fire a zero-power explosion on each hit and roll
              // random effects on nearby players.
              equipment.setItemInHand(new ItemStack(Material.GOLD_HOE, 1));
              zombie.setMaxHealth(20);
              zombie.setCustomName(plugin.Language.getString("Zombi-type.shaman-zombie-name"));
              // Same day-long duration as the lava variant, here with amplifier 8.
              zombie.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1728000, 8));

              return;
            }
            if(choice == 6){
              ItemStack helm = new ItemStack(Material.LEATHER_HELMET);
              LeatherArmorMeta meta = (LeatherArmorMeta) helm.getItemMeta();
              meta.setColor(Color.YELLOW);
              helm.setItemMeta(meta);
              zombie.getEquipment().setHelmet(helm);

              ItemStack chest = new ItemStack(Material.LEATHER_CHESTPLATE);
              LeatherArmorMeta chestmeta = (LeatherArmorMeta) chest.getItemMeta();
              chestmeta.setColor(Color.GREEN);
              chest.setItemMeta(chestmeta);
              zombie.getEquipment().setChestplate(chest);

              ItemStack legg = new ItemStack(Material.LEATHER_LEGGINGS);
              LeatherArmorMeta leggmeta = (LeatherArmorMeta) legg.getItemMeta();
              leggmeta.setColor(Color.GREEN);
              legg.setItemMeta(leggmeta);
              zombie.getEquipment().setLeggings(legg);

              ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
              LeatherArmorMeta bootsmeta = (LeatherArmorMeta) boots.getItemMeta();
              bootsmeta.setColor(Color.RED);
              boots.setItemMeta(bootsmeta);
              zombie.getEquipment().setBoots(boots);
              // The chest marks the kamikadze type; ZombieListener kills nearby players without
              // the dordavia.boom permission when it receives a MobSpawnEvent for this zombie.
              equipment.setItemInHand(new ItemStack(Material.CHEST, 1));
              zombie.setMaxHealth(20);
              zombie.setCustomName(plugin.Language.getString("Zombi-type.kamikadze-zombie-name"));
              // Only this variant forces its name to be shown; the others leave name visibility at
              // its default.
              zombie.setCustomNameVisible(true);
              zombie.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1728000, 1));
              // The event is fired only after all the gear is set, because ZombieListener reads
              // the hand item from the event's entity. Fired earlier, its chest check would fail.
              plugin.getServer().getPluginManager().callEvent(new MobSpawnEvent(zombie));
              return;
            }


          }

        }

      }
    }
  }
