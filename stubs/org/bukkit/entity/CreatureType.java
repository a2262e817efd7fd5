// Stand-in for Bukkit's CreatureType: the old name of a creature's EntityType.
package org.bukkit.entity;

public enum CreatureType { ZOMBIE, SKELETON, SPIDER, CREEPER, ENDERMAN, WITCH }
