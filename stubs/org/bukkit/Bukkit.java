// Stand-in for Bukkit's static entry point: hands on to the running stand-in server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;

public final class Bukkit {
  static Server server;

  public static Server getServer() {
    return server;
  }

  public static Collection<Player> getOnlinePlayers() {
    return server.getOnlinePlayers();
  }
}
