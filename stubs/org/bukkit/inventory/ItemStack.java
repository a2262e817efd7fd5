// Stand-in for Bukkit's ItemStack: a material, an amount, a damage value and item meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack {
  private final Material type;
  public final int amount;
  public final short damage;
  private ItemMeta meta;

  public ItemStack(Material type, int amount, short damage) {
    this.type = type;
    this.amount = amount;
    this.damage = damage;
  }

  public ItemStack(Material type, int amount) {
    this(type, amount, (short) 0);
  }

  public ItemStack(Material type) {
    this(type, 1);
  }

  public ItemStack(int id) {
    this(Material.getMaterial(id));
  }

  public Material getType() {
    return type;
  }

  public boolean hasItemMeta() {
    return meta != null;
  }

  public ItemMeta getItemMeta() {
    if (meta != null) {
      return meta.clone();
    }
    if (type == Material.AIR) {
      return null;
    }
    return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
  }

  public boolean setItemMeta(ItemMeta meta) {
    // A null argument throws here, whereas Bukkit takes null as clearing the meta.
    this.meta = meta.clone();
    return true;
  }
}
