/*
 * Exercises the ZombieHard listeners: loadouts handed to zombies on spawn, the effects each
 * loadout applies on a hit, the kamikadze blast near players, skeletons rising from dead zombies
 * and zombies rising from killed players. Outcomes that depend on chance are reached by repeating
 * the triggering event up to a bound and stopping as soon as the wanted state appears, so a test
 * fails only if the outcome never comes within that many tries.
 */
package Entity.Listeners;

import static org.junit.jupiter.api.Assertions.*;

import DordaVia.PluginHost;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ZombieHardTest extends PluginHost {
  /**
   * Spawns a zombie one block east of the alex player holding the given item, which lets a test
   * pick a loadout instead of waiting for a random one.
   */
  private LivingEntity zombieHolding(Material held) {
    LivingEntity zombie = world.spawnEntity(alex.getLocation().add(1, 0, 0), EntityType.ZOMBIE);
    zombie.getEquipment().setItemInHand(new ItemStack(held));
    return zombie;
  }

  /**
   * True when any active potion effect on the entity has the given type.
   */
  private boolean has(LivingEntity who, PotionEffectType type) {
    return who.effects.stream().anyMatch(e -> e.type() == type);
  }

  @Test
  void spawnedZombiesGetLoadouts() {
    Map<Material, LivingEntity> loadouts = new HashMap<>();
    // Spawns cycle through the three reasons and stop once six distinct held materials, an empty
    // hand among them, have been seen, or after 600 tries.
    SpawnReason[] reasons = {SpawnReason.NATURAL, SpawnReason.SPAWNER_EGG, SpawnReason.SPAWNER};
    Location at = new Location(world, 100, 64, 100);
    for (int i = 0; i < 600 && loadouts.size() < 6; i++) {
      LivingEntity zombie = world.spawn(at, EntityType.ZOMBIE, reasons[i % 3]);
      loadouts.put(zombie.getEquipment().getItemInHand().getType(), zombie);
    }
    // The diamond-sword zombie is expected at full health with its maximum raised to 50; the lava
    // zombie is expected at 30.
    assertEquals(50, loadouts.get(Material.DIAMOND_SWORD).maxHealth);
    assertEquals(50, loadouts.get(Material.DIAMOND_SWORD).health);
    assertEquals(30, loadouts.get(Material.LAVA_BUCKET).health);
    assertEquals(Material.DIAMOND_HELMET, loadouts.get(Material.DIAMOND_SWORD).getEquipment().getHelmet().getType());
    assertEquals(lang("Zombi-type.creeper-zombie-name"), loadouts.get(Material.TNT).getCustomName());
    assertEquals(lang("Zombi-type.lava-zombie-name"), loadouts.get(Material.LAVA_BUCKET).getCustomName());
    assertEquals(lang("Zombi-type.shaman-zombie-name"), loadouts.get(Material.GOLD_HOE).getCustomName());
    // The chest holder's name tag must be visible, and a zombie with an empty hand carries no
    // custom name.
    assertTrue(loadouts.get(Material.CHEST).customNameVisible);
    assertNull(loadouts.get(Material.AIR).getCustomName());
    // spawnEntity passes no spawn reason, and 50 such zombies in a row must all stay empty-handed,
    // so the test expects loadouts only for spawns that carry one of the listed reasons.
    for (int i = 0; i < 50; i++) {
      assertEquals(Material.AIR, world.spawnEntity(at, EntityType.ZOMBIE).getEquipment().getItemInHand().getType());
    }
  }

  @Test
  void loadoutZombiesHitWithTheirPowers() {
    // Bob stands 40 blocks away on x, far enough that the area effects of the TNT and shaman hits
    // must not reach him.
    Player bob = join("Bob", 40, 64, 0);
    fire(new EntityDamageByEntityEvent(zombieHolding(Material.TNT), alex));
    // The TNT hit is expected to leave the alex player at 2 health, cause one explosion and apply
    // confusion and blindness.
    assertEquals(2, alex.health);
    assertEquals(1, world.explosions.size());
    assertTrue(has(alex, PotionEffectType.CONFUSION) && has(alex, PotionEffectType.BLINDNESS));
    assertTrue(bob.effects.isEmpty());
    fire(new EntityDamageByEntityEvent(zombieHolding(Material.LAVA_BUCKET), bob));
    // 200 ticks is ten seconds of burning at the game's 20 ticks per second.
    assertEquals(200, bob.fireTicks);
    alex.effects.clear();
    fire(new EntityDamageByEntityEvent(zombieHolding(Material.DIAMOND_SWORD), alex));
    // The diamond-sword hit is expected to apply four effects, poison and slowness among them.
    assertEquals(4, alex.effects.size());
    assertTrue(has(alex, PotionEffectType.POISON) && has(alex, PotionEffectType.SLOW));
    alex.effects.clear();
    LivingEntity shaman = zombieHolding(Material.GOLD_HOE);
    // The shaman's effect is random, so the hit repeats up to 200 times until both confusion and
    // blindness are on.
    for (int i = 0; i < 200 && !(has(alex, PotionEffectType.CONFUSION) && has(alex, PotionEffectType.BLINDNESS)); i++) {
      fire(new EntityDamageByEntityEvent(shaman, alex));
    }
    assertTrue(has(alex, PotionEffectType.CONFUSION) && has(alex, PotionEffectType.BLINDNESS));
    // The shaman's explosion is the second in the list and must have power 0.
    assertEquals(0f, world.explosions.get(1).power());
    assertTrue(bob.effects.isEmpty());
  }

  @Test
  void kamikadzeKillsPlayersNearby() {
    // Near stands 3 blocks from the spawn point, Op 4 blocks away but an operator, Away 8 blocks
    // away; only Near is expected to die.
    Player near = join("Near", 103, 64, 100);
    Player op = join("Op", 100, 64, 104);
    op.op = true;
    Player away = join("Away", 108, 64, 100);
    Location at = new Location(world, 100, 64, 100);
    // Natural spawns at the point repeat until a kamikadze zombie appears and kills Near, up to
    // 300 tries.
    for (int i = 0; i < 300 && !near.isDead(); i++) {
      world.spawn(at, EntityType.ZOMBIE, SpawnReason.NATURAL);
    }
    assertEquals(0, near.health);
    // The blast is expected at the victim's position, x 103, not at the spawn point.
    assertEquals(103, world.explosions.get(0).at().getX());
    // The operator hears the chicken sound but survives, while the player 8 blocks away hears
    // nothing, so the test expects the sound's reach to end short of 8 blocks.
    assertTrue(op.sounds.contains(Sound.CHICKEN_IDLE) && !op.isDead());
    assertTrue(away.sounds.isEmpty() && !away.isDead());
  }

  @Test
  void deadZombieSometimesRisesAsSkeleton() {
    // The name, held item and helmet given to the zombie let the test check that the rising
    // skeleton copies all three.
    LivingEntity zombie = zombieHolding(Material.TNT);
    zombie.setCustomName("Гнилой");
    zombie.getEquipment().setHelmet(new ItemStack(Material.GOLD_HELMET));
    // The same death event is fired up to 200 times until a skeleton is in the world, since rising
    // is random.
    for (int i = 0; i < 200 && world.entities.stream().noneMatch(e -> e instanceof Skeleton); i++) {
      fire(new EntityDeathEvent(zombie));
    }
    LivingEntity skeleton = (LivingEntity) world.entities.stream().filter(e -> e instanceof Skeleton).findFirst().get();
    assertEquals("Гнилой", skeleton.getCustomName());
    assertEquals(Material.TNT, skeleton.getEquipment().getItemInHand().getType());
    assertEquals(Material.GOLD_HELMET, skeleton.getEquipment().getHelmet().getType());
  }

  @Test
  void playerKilledByPlayerOrZombieRisesAsZombie() {
    // Three deaths are checked: Bob killed by a player, Alex killed by a zombie, and Fell hurt by
    // plain damage with no attacker.
    Player bob = join("Bob", 5, 64, 5);
    bob.displayName = "Боб";
    bob.lastDamageCause = new EntityDamageByEntityEvent(alex, bob);
    fire(new PlayerDeathEvent(bob));
    alex.lastDamageCause = new EntityDamageByEntityEvent(zombieHolding(Material.AIR), alex);
    fire(new PlayerDeathEvent(alex));
    Player fell = join("Fell", 9, 64, 9);
    fell.lastDamageCause = new EntityDamageEvent(fell);
    fire(new PlayerDeathEvent(fell));
    // The test expects exactly one risen mob named with Bob's display name, one named Alex, and
    // none for Fell, whose death had no attacking entity.
    assertEquals(1, world.entities.stream().filter(e -> e instanceof LivingEntity l && "Боб".equals(l.getCustomName())).count());
    assertEquals(1, world.entities.stream().filter(e -> e instanceof LivingEntity l && "Alex".equals(l.getCustomName())).count());
    assertEquals(0, world.entities.stream().filter(e -> e instanceof LivingEntity l && "Fell".equals(l.getCustomName())).count());
  }
}
