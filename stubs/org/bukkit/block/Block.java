// Stand-in for Bukkit's Block: one position of a world, its type and data read from the world's maps.
package org.bukkit.block;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Reads and writes the world's type and data maps under an x, y, z list key; a position missing
 * from them reads as air with data 0.
 */
public class Block {
  private final World world;
  private final List<Integer> position;

  public Block(World world, int x, int y, int z) {
    this.world = world;
    this.position = List.of(x, y, z);
  }

  public World getWorld() {
    return world;
  }

  public Location getLocation() {
    return new Location(world, position.get(0), position.get(1), position.get(2));
  }

  public Material getType() {
    return world.blocks.getOrDefault(position, Material.AIR);
  }

  public int getTypeId() {
    return getType().getId();
  }

  public byte getData() {
    return world.data.getOrDefault(position, (byte) 0);
  }

  public void setData(byte data) {
    world.data.put(position, data);
  }

  public BlockState getState() {
    return new BlockState(this, getType(), getData());
  }

  public void setType(Material type) {
    world.data.remove(position);
    if (type == Material.AIR) {
      world.blocks.remove(position);
    } else {
      world.blocks.put(position, type);
    }
  }

  public void setTypeId(int id) {
    setType(Material.getMaterial(id));
  }
}
