/*
 * Checks the block physics listener: a placed block with air below becomes a falling block that
 * keeps its type and data, while blocks on solid ground, of listed types, or inside a region of
 * others stay where they are.
 */
package Physics;

import static org.junit.jupiter.api.Assertions.*;

import DordaVia.PluginHost;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.jupiter.api.Test;

class PysicSTest extends PluginHost {
  /**
   * Sets the block at the given x and y, z 0, and fires its place event as the alex player,
   * returning the block for inspection.
   */
  private Block place(Material type, double x, double y) {
    Block block = world.getBlockAt(new Location(world, x, y, 0));
    block.setType(type);
    fire(new BlockPlaceEvent(block, alex));
    return block;
  }

  @Test
  void blockOverAirFallsAsItWas() {
    Block block = world.getBlockAt(new Location(world, 0, 70, 0));
    block.setType(Material.STONE);
    block.setData((byte) 5);
    fire(new BlockPlaceEvent(block, alex));
    assertEquals(Material.AIR, block.getType());
    // Entity 0 is the alex player, so the falling block is entity 1.
    FallingBlock falling = (FallingBlock) world.entities.get(1);
    assertEquals(Material.STONE, falling.material);
    assertEquals(5, falling.data);
    assertEquals(70, falling.getLocation().getY());
  }

  @Test
  void blockStaysOnGroundListedOrInARegionOfOthers() {
    world.getBlockAt(new Location(world, 1, 59, 0)).setType(Material.STONE);
    assertEquals(Material.GRAVEL, place(Material.GRAVEL, 1, 60).getType());
    // A chest 70 up with nothing below is expected to stay, as a listed type.
    assertEquals(Material.CHEST, place(Material.CHEST, 2, 70).getType());
    worldGuard.getRegionManager(world).addRegion(new Location(world, 3, 0, -1), new Location(world, 4, 100, 1), "Bob");
    // Stone over air at x 3 stays because it lies in Bob's region, x 3 to 4.
    assertEquals(Material.STONE, place(Material.STONE, 3, 70).getType());
    assertEquals(0, count(FallingBlock.class));
  }
}
