/*
 * Exercises the mob listeners and the plugin's mob API events: witches left by dead creepers and
 * endermen, weapons dropped into a killer's inventory, the bone-on-gravel summon, webs around a
 * hit spider, and events that other plugins can observe and cancel. Random outcomes are sampled in
 * bounded loops that stop once every expected result has appeared.
 */
package Entity;

import static org.junit.jupiter.api.Assertions.*;

import DordaVia.PluginHost;
import Entity.API.Events.MobDespawnEvent;
import Entity.API.Events.MobMoveEvent;
import Entity.API.Events.MobSpawnEvent;
import java.util.HashSet;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Witch;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class MobTest extends PluginHost {
  @Test
  void creeperAndEndermanLeaveAWitch() {
    fire(new EntityDeathEvent(world.spawnEntity(alex.getLocation(), EntityType.CREEPER)));
    fire(new EntityDeathEvent(world.spawnEntity(alex.getLocation(), EntityType.ENDERMAN)));
    assertEquals(2, count(Witch.class));
  }

  @Test
  void zombieKillsSometimesGiveEachWeapon() {
    Set<String> found = new HashSet<>();
    // Up to 4000 zombie kills are tried until all five weapons have appeared; each found item is
    // recorded by its first lore line and then removed so slot 0 can receive the next one.
    for (int i = 0; i < 4000 && found.size() < 5; i++) {
      LivingEntity zombie = world.spawnEntity(alex.getLocation(), EntityType.ZOMBIE);
      zombie.killer = alex;
      fire(new EntityDeathEvent(zombie));
      ItemStack item = alex.getInventory().contents[0];
      if (item != null) {
        String lore = item.getItemMeta().getLore().get(0);
        found.add(lore);
        // The find message must start with the green colour code and the Found-item text.
        assertTrue(lastMessage(alex).startsWith("\u00a7a" + lang("Found-item") + " "));
        alex.getInventory().contents[0] = null;
      }
    }
    for (String weapon : new String[] {"zews", "health", "endertp", "firest", "portal"}) {
      // Items are matched by lore because each weapon's lore line is its level text from
      // Language.yml.
      assertTrue(found.contains("\u00a77" + lang("Weapon.level-" + weapon)), weapon);
    }
  }

  @Test
  void boneOnGravelSummonsOrFails() {
    alex.getInventory().contents[0] = new ItemStack(Material.BONE);
    Block gravel = world.getBlockAt(new Location(world, 0, 63, 0));
    gravel.setType(Material.GRAVEL);
    Set<String> seen = new HashSet<>();
    // Left clicks repeat until the witch, zombie and failure messages have all appeared, up to 300
    // tries; the message list is never cleared, so adding all of it each round loses nothing.
    for (int i = 0; i < 300 && seen.size() < 3; i++) {
      fire(new PlayerInteractEvent(alex, Action.LEFT_CLICK_BLOCK, gravel));
      seen.addAll(alex.messages);
    }
    assertEquals(Set.of(lang("Magic.spawn-witch"), lang("Magic.spawn-zombi"), lang("Magic.fail")), seen);
    assertTrue(count(Witch.class) > 0 && count(Zombie.class) > 0);
    // Entity 0 is the alex player, so entity 1 is the first summoned mob, expected at x 1.0.
    assertEquals(1.0, world.entities.get(1).getLocation().getX());
  }

  @Test
  void hitSpiderIsCaughtInWebs() {
    LivingEntity spider = world.spawnEntity(new Location(world, 2, 64, 0), EntityType.SPIDER);
    Block web = world.getBlockAt(spider.getLocation());
    // Hits repeat until the spider's own block turns to web, up to 100 tries.
    for (int i = 0; i < 100 && web.getType() != Material.WEB; i++) {
      fire(new EntityDamageByEntityEvent(alex, spider));
    }
    // A web is also expected at the attacker's block.
    assertEquals(Material.WEB, world.getBlockAt(alex.getLocation()).getType());
    spider.teleport(new Location(world, 9, 64, 9));
    // After 7 ticks the spider is expected at x 2 again despite the teleport, with its web still
    // in place.
    server.getScheduler().tick(7);
    assertEquals(2.0, spider.getLocation().getX());
    assertEquals(Material.WEB, web.getType());
    // The two waits add up to 200 ticks, after which both webs must be gone.
    server.getScheduler().tick(193);
    assertEquals(Material.AIR, web.getType());
    assertEquals(Material.AIR, world.getBlockAt(alex.getLocation()).getType());
  }

  /**
   * Registered as if from another plugin: each handler counts its call and cancels the event, and
   * the move handler also sets the target back to the start so the test can see that change
   * survive.
   */
  public static class OtherPluginListener implements Listener {
    int seen;

    @EventHandler
    public void spawn(MobSpawnEvent e) {
      seen++;
      e.setCancelled(true);
    }

    @EventHandler
    public void move(MobMoveEvent e) {
      seen++;
      e.setCancelled(true);
      e.setTo(e.getFrom());
    }

    @EventHandler
    public void despawn(MobDespawnEvent e) {
      seen++;
    }
  }

  @Test
  void apiEventsReachListenersAndCanBeCancelled() {
    OtherPluginListener listener = new OtherPluginListener();
    Plugin other = () -> "Other";
    server.getPluginManager().registerEvents(listener, other);
    LivingEntity witch = world.spawnEntity(alex.getLocation(), EntityType.WITCH);
    MobSpawnEvent spawn = new MobSpawnEvent(witch);
    Location from = new Location(world, 1, 64, 1);
    MobMoveEvent move = new MobMoveEvent(witch, from, new Location(world, 5, 64, 5));
    fire(spawn);
    fire(move);
    fire(new MobDespawnEvent(witch));
    // All three events must reach the listener, and the spawn and move events must still be
    // cancelled after dispatch.
    assertEquals(3, listener.seen);
    assertTrue(spawn.isCancelled() && move.isCancelled());
    // assertSame checks that setTo kept the exact Location object it was given.
    assertSame(from, move.getTo());
    server.getPluginManager().disablePlugin(other);
  }
}
