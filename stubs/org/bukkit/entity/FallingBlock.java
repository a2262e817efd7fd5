// Stand-in for Bukkit's FallingBlock: a block of a material on its way down.
package org.bukkit.entity;

import org.bukkit.Material;

public class FallingBlock extends Entity {
  public Material material;
  public byte data;
}
