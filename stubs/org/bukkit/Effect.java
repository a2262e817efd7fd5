// Stand-in for Bukkit's Effect: the visual effects a world can play.
package org.bukkit;

public enum Effect { ENDER_SIGNAL, FIREWORKS_SPARK, HEART }
