// Stand-in for the server console: registers WorldGuard, loads DordaVia and runs typed lines as players.
package host;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {
  public static void main(String[] args) throws Exception {
    System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
    Server server = new Server();
    server.getPluginManager().addPlugin(new WorldGuardPlugin());
    JavaPlugin.load(Console.class.getClassLoader());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    // Only "op <name>" and "<name>: <command>" lines act; a server console runs any typed command.
    for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
      int colon = line.indexOf(": ");
      if (line.startsWith("op ")) {
        server.join(line.substring(3).trim()).op = true;
      } else if (colon > 0) {
        server.dispatchCommand(server.join(line.substring(0, colon).trim()), line.substring(colon + 2));
      }
      for (Player p : server.getOnlinePlayers()) {
        p.messages.forEach(m -> System.out.println("[" + p.getName() + "] " + m.replaceAll("\u00a7.", "")));
        p.messages.clear();
      }
    }
  }
}
