// Stand-in for Bukkit's YamlConfiguration: hands YAML parsing on to SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
  public YamlConfiguration(Object root) {
    super(root);
  }

  public static YamlConfiguration loadConfiguration(Reader reader) {
    // Malformed YAML throws out of here, whereas Bukkit logs it and returns an empty
    // configuration.
    return new YamlConfiguration(new Yaml().load(reader));
  }

  public static YamlConfiguration loadConfiguration(File file) {
    try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
      return loadConfiguration(reader);
    } catch (IOException e) {
      return new YamlConfiguration(null);
    }
  }
}
