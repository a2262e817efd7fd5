// Stand-in for Bukkit's FileConfiguration: values of a YAML tree read by dotted path.
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

public class FileConfiguration {
  private final Object root;

  public FileConfiguration(Object root) {
    this.root = root;
  }

  private Object get(String path) {
    Object node = root;
    for (String key : path.split("\\.")) {
      if (!(node instanceof Map)) {
        return null;
      }
      node = ((Map<?, ?>) node).get(key);
    }
    return node;
  }

  public boolean getBoolean(String path, boolean def) {
    return get(path) instanceof Boolean value ? value : def;
  }

  public String getString(String path) {
    Object value = get(path);
    return value == null ? null : value.toString();
  }

  public List<?> getList(String path, List<?> def) {
    return get(path) instanceof List<?> value ? value : def;
  }

  public FileConfiguration options() {
    return this;
  }

  /**
   * The value is ignored here, whereas Bukkit keeps it to decide whether defaults are copied.
   */
  public void copyDefaults(boolean value) {
  }
}
