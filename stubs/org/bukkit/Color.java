// Stand-in for Bukkit's Color: the named dye colours.
package org.bukkit;

public enum Color { ORANGE, BLUE, GRAY, BLACK, YELLOW, GREEN, RED }
