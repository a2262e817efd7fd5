// Stand-in for Bukkit's EnderPearl.
package org.bukkit.entity;

public class EnderPearl extends Entity {
}
