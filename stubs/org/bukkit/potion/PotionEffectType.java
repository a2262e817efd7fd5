// Stand-in for Bukkit's PotionEffectType: the potion effects named by the plug-in.
package org.bukkit.potion;

public enum PotionEffectType { FIRE_RESISTANCE, FAST_DIGGING, CONFUSION, BLINDNESS, POISON, SLOW }
