// Stand-in for Bukkit's ChatColor: the game's colour codes.
package org.bukkit;

public enum ChatColor {
  GREEN('a'), RED('c'), GRAY('7'), GOLD('6'), BLUE('9'), YELLOW('e');

  private final char code;

  ChatColor(char code) {
    this.code = code;
  }

  @Override
  public String toString() {
    return "\u00a7" + code;
  }
}
