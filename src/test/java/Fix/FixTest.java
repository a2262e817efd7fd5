/*
 * Checks the Fix listeners: dispensers may not fire water or lava buckets, a riding player may not
 * open inventories, and a riding player may not hit where WorldGuard lets him build. Each case
 * fires one event and reads its cancelled flag and the last message the player received.
 */
package Fix;

import static org.junit.jupiter.api.Assertions.*;

import DordaVia.PluginHost;
import java.util.logging.Level;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class FixTest extends PluginHost {
  /**
   * Fires a dispense of one item and reports whether a listener cancelled it.
   */
  private boolean cancelledDispense(Material item) {
    BlockDispenseEvent event = new BlockDispenseEvent(new ItemStack(item));
    fire(event);
    return event.isCancelled();
  }

  @Test
  void dispensersKeepWaterAndLava() {
    assertTrue(cancelledDispense(Material.WATER_BUCKET));
    assertTrue(cancelledDispense(Material.LAVA_BUCKET));
    assertFalse(cancelledDispense(Material.BONE));
  }

  @Test
  void riderCannotOpenInventories() {
    InventoryOpenEvent onFoot = new InventoryOpenEvent(alex);
    fire(onFoot);
    assertFalse(onFoot.isCancelled());
    // Any vehicle counts as riding; a spider serves as the mount.
    alex.vehicle = world.spawnEntity(alex.getLocation(), EntityType.SPIDER);
    InventoryOpenEvent riding = new InventoryOpenEvent(alex);
    fire(riding);
    assertTrue(riding.isCancelled());
    assertTrue(lastMessage(alex).contains("Меню нельзя открыть сидя"));
  }

  @Test
  void riderCannotHitWhereHeMayBuild() {
    LivingEntity zombie = world.spawnEntity(new Location(world, 20, 64, 20), EntityType.ZOMBIE);
    EntityDamageByEntityEvent onFoot = new EntityDamageByEntityEvent(alex, zombie);
    fire(onFoot);
    assertFalse(onFoot.isCancelled());
    alex.vehicle = zombie;
    EntityDamageByEntityEvent riding = new EntityDamageByEntityEvent(alex, zombie);
    fire(riding);
    assertTrue(riding.isCancelled());
    assertTrue(lastMessage(alex).endsWith(lang("NoRidePVP")));
    // Once a region with only Bob as member covers x and z from -5 to 5, the riding hit is
    // expected to pass, since the alex player may no longer build there.
    worldGuard.getRegionManager(world).addRegion(new Location(world, -5, 0, -5), new Location(world, 5, 100, 5), "Bob");
    EntityDamageByEntityEvent inRegion = new EntityDamageByEntityEvent(alex, zombie);
    fire(inRegion);
    assertFalse(inRegion.isCancelled());
    // A hit from the zombie on the player must pass without any SEVERE log record, so the listener
    // has to cope with an attacker that is not a player.
    fire(new EntityDamageByEntityEvent(zombie, alex));
    assertTrue(log.stream().noneMatch(r -> r.getLevel() == Level.SEVERE));
  }
}
