// Stand-in for Bukkit's Sound: the sounds a player can hear.
package org.bukkit;

public enum Sound { CHICKEN_IDLE }
