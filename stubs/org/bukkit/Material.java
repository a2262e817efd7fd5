// Stand-in for Bukkit's Material: block and item types with the game's numeric ids.
package org.bukkit;

public enum Material {
  AIR(0), STONE(1), GRASS(2), GRAVEL(13), WEB(30), TNT(46), CHEST(54), ENDER_PORTAL(119),
  IRON_SWORD(267), DIAMOND_SWORD(276), FEATHER(288), GOLD_HOE(294),
  LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301),
  DIAMOND_HELMET(310), DIAMOND_CHESTPLATE(311), DIAMOND_LEGGINGS(312), DIAMOND_BOOTS(313),
  GOLD_HELMET(314), GOLD_CHESTPLATE(315), GOLD_LEGGINGS(316), GOLD_BOOTS(317),
  WATER_BUCKET(326), LAVA_BUCKET(327), BONE(352), BLAZE_ROD(369), SKULL_ITEM(397), NETHER_STAR(399);

  private final int id;

  Material(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  /**
   * Ids missing from this short list give null here, though Bukkit's full enum knows them.
   */
  public static Material getMaterial(int id) {
    for (Material m : values()) {
      if (m.id == id) {
        return m;
      }
    }
    return null;
  }
}
