// Stand-in for Bukkit's JavaPlugin and its loader: plugin.yml, data folder, config, resources, commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
  private static Map<String, Object> loading;
  private final Map<String, Object> description = loading;
  private final File dataFolder = new File("plugins", getName());
  private FileConfiguration config;

  public static JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
    loading = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) loading.get("main")).getDeclaredConstructor().newInstance();
    for (Object name : ((Map<?, ?>) loading.get("commands")).keySet()) {
      plugin.getServer().commands.put((String) name, new PluginCommand(plugin));
    }
    plugin.getServer().getPluginManager().addPlugin(plugin);
    plugin.onEnable();
    return plugin;
  }

  public void onEnable() {
  }

  @Override
  public String getName() {
    return (String) description.get("name");
  }

  public Server getServer() {
    return Bukkit.getServer();
  }

  public File getDataFolder() {
    return dataFolder;
  }

  public Logger getLogger() {
    // This is a plain named logger; Bukkit's plug-in logger adds the plug-in name as a prefix to
    // each message.
    return Logger.getLogger(getName());
  }

  public PluginCommand getCommand(String name) {
    return getServer().commands.get(name);
  }

  public FileConfiguration getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  public void reloadConfig() {
    File file = new File(dataFolder, "config.yml");
    // It reads the data-folder file or else the bundled one, without adding the bundled values as
    // defaults as Bukkit does.
    config = file.exists() ? YamlConfiguration.loadConfiguration(file)
        : YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("config.yml"), StandardCharsets.UTF_8));
  }

  public void saveDefaultConfig() {
    saveResource("config.yml", false);
  }

  public void saveResource(String name, boolean replace) {
    File out = new File(dataFolder, name);
    if (out.exists() && !replace) {
      // It skips silently here, whereas Bukkit also logs a warning.
      return;
    }
    dataFolder.mkdirs();
    try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
      Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
