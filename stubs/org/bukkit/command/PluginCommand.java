// Stand-in for Bukkit's PluginCommand: a command declared in plugin.yml, run by its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
  public final Plugin plugin;
  private CommandExecutor executor;

  public PluginCommand(Plugin plugin) {
    this.plugin = plugin;
  }

  public void setExecutor(CommandExecutor executor) {
    this.executor = executor;
  }

  public boolean execute(CommandSender sender, String label, String[] args) {
    return executor.onCommand(sender, this, label, args);
  }
}
