// Stand-in for Bukkit's ItemMeta: an item's display name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable {
  public String displayName;
  private List<String> lore;

  public void setDisplayName(String name) {
    displayName = name;
  }

  public boolean hasLore() {
    return lore != null;
  }

  public List<String> getLore() {
    // This throws when no lore is set, whereas Bukkit returns null.
    return new ArrayList<>(lore);
  }

  public void setLore(List<String> lore) {
    this.lore = new ArrayList<>(lore);
  }

  @Override
  public ItemMeta clone() {
    try {
      return (ItemMeta) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
