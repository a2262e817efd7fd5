/*
 * Checks the five weapons given by the dordavia weapon command: a right click fires the weapon, a
 * second click within the cooldown shows the wait message instead, and setting the player's
 * cooldown entry to the epoch lets it fire again. The tests find each weapon's listener through
 * the interact event's handler list and write to its cooldown map directly, so they rely on that
 * map being keyed by player and holding a Date that the epoch clears.
 */
package Weapon;

import static org.junit.jupiter.api.Assertions.*;

import DordaVia.PluginHost;
import java.util.Date;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World.Explosion;
import org.bukkit.block.Block;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.SmallFireball;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;

class WeaponTest extends PluginHost {
  /**
   * Making the player op lets the command pass its permission check before giving the named
   * weapon.
   */
  private void give(String weapon) {
    alex.op = true;
    server.dispatchCommand(alex, "/dordavia weapon " + weapon);
  }

  private void click() {
    // A right click in air with no block is the trigger the weapons are tested with.
    fire(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR, null));
  }

  private <T> T listener(Class<T> type) {
    // Finds the registered listener object of the given class among the interact event's handlers;
    // get throws if none is registered.
    return PlayerInteractEvent.getHandlerList().handlers.stream().map(h -> h.listener()).filter(type::isInstance).map(type::cast).findFirst().get();
  }

  private boolean waitShown() {
    // The wait message is recognised by the Time-wait text followed by a space.
    return lastMessage(alex).contains(lang("Time-wait") + " ");
  }

  @Test
  void zeusSwordStrikesTheTargetedBlockOncePerCooldown() {
    // This stone at z 5 is the block the strike is expected to land on.
    world.getBlockAt(new Location(world, 0, 65, 5)).setType(Material.STONE);
    give("zews");
    // A PHYSICAL action must fire nothing.
    fire(new PlayerInteractEvent(alex, Action.PHYSICAL, null));
    assertTrue(world.explosions.isEmpty(), "a pressure plate fires no weapon");
    click();
    Explosion boom = world.explosions.get(0);
    assertEquals(2f, boom.power());
    assertEquals(5, boom.at().getBlockZ());
    assertEquals(1, count(LightningStrike.class));
    click();
    assertTrue(waitShown());
    assertEquals(1, world.explosions.size());
    // Setting the stored time to the epoch ends the cooldown without waiting.
    listener(Torsword.class).cooldown.put(alex, new Date(0));
    click();
    assertEquals(2, world.explosions.size());
    click();
    assertTrue(waitShown());
  }

  @Test
  void healthSwordHeals() {
    give("health");
    alex.setHealth(5);
    click();
    assertEquals(20, alex.health);
    // One heal is expected to restore health to 20 and play 36 heart effects.
    assertEquals(36, world.effects.stream().filter(e -> e == Effect.HEART).count());
    alex.setHealth(5);
    click();
    assertTrue(waitShown());
    assertEquals(5, alex.health);
    listener(HealthSword.class).cooldown.put(alex, new Date(0));
    click();
    assertEquals(20, alex.health);
  }

  @Test
  void hermesFeatherThrowsAPearl() {
    give("endertp");
    click();
    assertEquals(1, count(EnderPearl.class));
    click();
    assertTrue(waitShown());
    listener(EnderStick.class).cooldown.put(alex, new Date(0));
    click();
    assertEquals(2, count(EnderPearl.class));
  }

  @Test
  void hephaestusWeaponLaunchesAFireball() {
    give("firest");
    click();
    assertEquals(1, count(SmallFireball.class));
    click();
    assertTrue(waitShown());
    listener(FireStick.class).cooldown.put(alex, new Date(0));
    click();
    assertEquals(2, count(SmallFireball.class));
  }

  @Test
  void infernoPortalOpensAShaftForTenSeconds() {
    give("portal");
    // Column x 3, z 3 is filled with gravel from y 55 to 60 so the shaft has blocks to clear and
    // restore.
    for (int y = 55; y <= 60; y++) {
      world.getBlockAt(new Location(world, 3, y, 3)).setType(Material.GRAVEL);
    }
    PlayerInteractEvent onBlock = new PlayerInteractEvent(alex, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(new Location(world, 3, 60, 3)));
    fire(onBlock);
    // The open shaft is expected as gravel left at 55, a portal block at 56 and air from 57 up to
    // 60.
    Material[] open = {Material.GRAVEL, Material.ENDER_PORTAL, Material.AIR, Material.AIR, Material.AIR, Material.AIR};
    for (int y = 55; y <= 60; y++) {
      assertEquals(open[y - 55], world.getBlockAt(new Location(world, 3, y, 3)).getType());
    }
    fire(onBlock);
    assertTrue(waitShown());
    // 200 ticks is ten seconds; after them every block must be gravel again.
    server.getScheduler().tick(200);
    for (int y = 55; y <= 60; y++) {
      assertEquals(Material.GRAVEL, world.getBlockAt(new Location(world, 3, y, 3)).getType(), "what the column held");
    }
    listener(Portal.class).cooldown.put(alex, new Date(0));
    fire(onBlock);
    assertEquals(Material.ENDER_PORTAL, world.getBlockAt(new Location(world, 3, 56, 3)).getType());
  }

  @Test
  void weaponDoesNothingAtOrFromARegionOfOthers() {
    // Bob's region covers x -1 to 1 and z 3 to 10, so the stone target at z 5 lies inside it.
    worldGuard.getRegionManager(world).addRegion(new Location(world, -1, 0, 3), new Location(world, 1, 100, 10), "Bob");
    Block target = world.getBlockAt(new Location(world, 0, 65, 5));
    target.setType(Material.STONE);
    give("zews");
    click();
    give("portal");
    // The portal went into slot 1, so the held slot is moved there to use it.
    alex.getInventory().heldSlot = 1;
    fire(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_BLOCK, target));
    assertEquals(Material.STONE, target.getType());
    // A second region reaching z 2 is expected to cover the player's own position, so the sword
    // must do nothing even with the target cleared to air.
    worldGuard.getRegionManager(world).addRegion(new Location(world, -10, 0, -10), new Location(world, 10, 100, 2), "Bob");
    alex.getInventory().heldSlot = 0;
    target.setType(Material.AIR);
    click();
    assertTrue(world.explosions.isEmpty());
    assertEquals(0, count(LightningStrike.class));
  }
}
