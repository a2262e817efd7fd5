// Stand-in for Bukkit's PlayerInventory: 36 slots, one of them held.
package org.bukkit.inventory;

public class PlayerInventory {
  public final ItemStack[] contents = new ItemStack[36];
  public int heldSlot;

  public void addItem(ItemStack... items) {
    for (ItemStack item : items) {
      for (int i = 0; i < contents.length; i++) {
        if (contents[i] == null) {
          contents[i] = item;
          break;
        }
      }
    }
  }
}
