// Stand-in for Bukkit's EntityEquipment: what a living entity holds and wears; empty reads as air.
package org.bukkit.inventory;

import org.bukkit.Material;

public class EntityEquipment {
  private ItemStack hand, helmet, chestplate, leggings, boots;

  private static ItemStack orAir(ItemStack item) {
    return item == null ? new ItemStack(Material.AIR) : item;
  }

  public ItemStack getItemInHand() {
    return orAir(hand);
  }

  public void setItemInHand(ItemStack item) {
    // It keeps the caller's stack itself, whereas Bukkit stores a copy.
    hand = item;
  }

  public ItemStack getHelmet() {
    return orAir(helmet);
  }

  public void setHelmet(ItemStack item) {
    helmet = item;
  }

  public ItemStack getChestplate() {
    return orAir(chestplate);
  }

  public void setChestplate(ItemStack item) {
    chestplate = item;
  }

  public ItemStack getLeggings() {
    return orAir(leggings);
  }

  public void setLeggings(ItemStack item) {
    leggings = item;
  }

  public ItemStack getBoots() {
    return orAir(boots);
  }

  public void setBoots(ItemStack item) {
    boots = item;
  }
}
