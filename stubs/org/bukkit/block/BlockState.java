// Stand-in for Bukkit's BlockState: a block's type and data as they were when the state was taken.
package org.bukkit.block;

import org.bukkit.Material;

public class BlockState {
  private final Block block;
  private final Material type;
  private final byte data;

  BlockState(Block block, Material type, byte data) {
    this.block = block;
    this.type = type;
    this.data = data;
  }

  public boolean update(boolean force) {
    block.setType(type);
    block.setData(data);
    return true;
  }
}
