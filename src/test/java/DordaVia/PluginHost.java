/*
 * Shared base for the plugin's tests: before each test it empties the plugin's data folder, routes
 * the plugin logger into the log list and starts a server with the plugin and one joined player.
 * Subclasses reach the server, world, WorldGuard object, plugin and player through protected
 * fields, and use the helpers to fire events, read language strings, count entities and read the
 * last chat message. After each test the plugin is disabled and the log handler removed.
 */
package DordaVia;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Loads DordaVia into a fresh stand-in server, as the host does, for each test. */
public abstract class PluginHost {
  protected final File dataFolder = new File("plugins/DordaVia");
  protected final List<LogRecord> log = new ArrayList<>();
  /**
   * Collects every record published to the DordaVia logger; tests read them through the log list.
   */
  private final Handler capture = new Handler() {
    public void publish(LogRecord r) { log.add(r); }
    public void flush() {}
    public void close() {}
  };
  protected Server server;
  protected World world;
  protected WorldGuardPlugin worldGuard;
  protected Dordavia plugin;
  protected Player alex;

  @BeforeEach
  void setUp() throws Exception {
    // listFiles gives null when the folder does not exist yet, as on a first run, so an empty
    // array is used; only files directly in the folder are deleted.
    for (File f : dataFolder.listFiles() == null ? new File[0] : dataFolder.listFiles()) {
      f.delete();
    }
    // With parent handlers off, plugin log lines stay off the console while the capture handler
    // records them.
    Logger.getLogger("DordaVia").setUseParentHandlers(false);
    Logger.getLogger("DordaVia").addHandler(capture);
    start(true);
  }

  /**
   * Each call builds a new server and world and reassigns every field, so a test that calls it
   * again works on the new objects; with false, WorldGuard is created but never added to the
   * plugin manager.
   */
  protected void start(boolean withWorldGuard) throws Exception {
    server = new Server();
    world = server.world;
    worldGuard = new WorldGuardPlugin();
    if (withWorldGuard) {
      server.getPluginManager().addPlugin(worldGuard);
    }
    plugin = (Dordavia) JavaPlugin.load(Dordavia.class.getClassLoader());
    alex = server.join("Alex");
  }

  @AfterEach
  void tearDown() {
    server.getPluginManager().disablePlugin(plugin);
    // The logger is shared across the JVM, so without removal a finished test's handler would keep
    // receiving later records.
    Logger.getLogger("DordaVia").removeHandler(capture);
  }

  protected void fire(Event event) {
    server.getPluginManager().callEvent(event);
  }

  protected Player join(String name, double x, double y, double z) {
    Player p = server.join(name);
    p.teleport(new Location(world, x, y, z));
    return p;
  }

  protected String lang(String key) {
    return plugin.Language.getString(key);
  }

  protected long count(Class<?> kind) {
    return world.entities.stream().filter(kind::isInstance).count();
  }

  protected String lastMessage(Player p) {
    // Gives an empty string instead of throwing when no message arrived, so endsWith checks simply
    // fail.
    return p.messages.isEmpty() ? "" : p.messages.get(p.messages.size() - 1);
  }
}
