// Stand-in for the Minecraft server that hosts Bukkit plug-ins: one world, players, plug-ins, commands.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
  private final PluginManager pluginManager = new PluginManager();
  private final BukkitScheduler scheduler = new BukkitScheduler();
  private final Map<String, Player> players = new LinkedHashMap<>();
  public final Map<String, PluginCommand> commands = new HashMap<>();
  public final World world = new World();

  public Server() {
    Bukkit.server = this;
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public BukkitScheduler getScheduler() {
    return scheduler;
  }

  public Collection<Player> getOnlinePlayers() {
    return players.values();
  }

  public Player join(String name) {
    return players.computeIfAbsent(name, n -> world.add(new Player(n), new Location(world, 0, 64, 0)));
  }

  public boolean dispatchCommand(CommandSender sender, String line) {
    String[] words = line.trim().replaceFirst("^/", "").split(" +");
    // Only the declared name, lower-cased, is looked up, so aliases from plugin.yml never match,
    // unlike in Bukkit.
    PluginCommand command = commands.get(words[0].toLowerCase());
    if (command == null || !pluginManager.isPluginEnabled(command.plugin)) {
      return false;
    }
    return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
  }
}
