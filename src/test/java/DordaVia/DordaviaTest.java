/*
 * Checks the plugin's start-up, its per-group enable flags, its need for WorldGuard and the
 * dordavia command, all through the PluginHost harness, which loads the plugin fresh before each
 * test. A test that needs a different start disables the loaded plugin and calls start again, so
 * edited data files or a missing WorldGuard take effect. Results are read from the captured log,
 * the players' message lists and inventories, and the world's entity list.
 */
package DordaVia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class DordaviaTest extends PluginHost {
  /**
   * Plain message texts of the records captured from the plugin logger, in logging order; the
   * enable checks look for lines of the form "Group: flag".
   */
  private List<String> logLines() {
    return log.stream().map(r -> r.getMessage()).collect(Collectors.toList());
  }

  @Test
  void enableWritesDataFilesAndLogsEachGroup() {
    for (String name : new String[] {"config.yml", "Language.yml", "Pysic.yml"}) {
      assertTrue(new File(dataFolder, name).exists(), name);
    }
    assertTrue(logLines().containsAll(List.of("MoreMagic: true", "Fix: true", "Pysics: true", "SpiderWeb: true", "Weapon: true", "ZombieHard: true")));
  }

  @Test
  void groupWithFlagFalseIsNotRegistered() throws Exception {
    File config = new File(dataFolder, "config.yml");
    // The replace only matches if the generated config.yml nests the flag under a
    // two-space-indented MoreMagic key with Unix line breaks; otherwise the file is written back
    // unchanged and the log check below fails.
    Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("  MoreMagic:\n    Enabled: true", "  MoreMagic:\n    Enabled: false"));
    server.getPluginManager().disablePlugin(plugin);
    // Disabling first and then calling start(true) loads the plugin again, so it reads the edited
    // config.
    start(true);
    assertTrue(logLines().contains("MoreMagic: false"));
    fire(new EntityDeathEvent(world.spawnEntity(alex.getLocation(), EntityType.CREEPER)));
    // Two entities means the world holds only the alex player and the creeper; a witch left by the
    // creeper's death would make three.
    assertEquals(2, world.entities.size(), "no witch beside Alex and the creeper");
  }

  @Test
  void withoutWorldGuardThePluginDisablesItself() throws Exception {
    server.getPluginManager().disablePlugin(plugin);
    start(false);
    // Without WorldGuard registered the plugin must end up disabled, and then neither the death
    // listener nor the command may act: the entity count stays at two and even an op gets no
    // reply.
    assertFalse(server.getPluginManager().isPluginEnabled(plugin));
    fire(new EntityDeathEvent(world.spawnEntity(alex.getLocation(), EntityType.CREEPER)));
    assertEquals(2, world.entities.size());
    alex.op = true;
    server.dispatchCommand(alex, "/dordavia weapon zews");
    assertTrue(alex.messages.isEmpty());
  }

  @Test
  void reloadRereadsConfigAndLanguage() throws Exception {
    // The wildcard permission is enough for reload here, while
    // commandRefusesWithoutArgumentsOrPermission shows the bare player refused.
    alex.permissions.add("dordavia.*");
    Files.writeString(new File(dataFolder, "Language.yml").toPath(), "NoRidePVP: Слезьте с коня");
    // The config is cut down to one key; reading Weapon.Enabled with a default of true afterwards
    // proves the file was read again.
    Files.writeString(new File(dataFolder, "config.yml").toPath(), "Weapon:\n  Enabled: false\n");
    server.dispatchCommand(alex, "/dordavia reload");
    assertTrue(alex.messages.get(0).endsWith("[DordaVia] Сonfing reloaded"));
    assertEquals("Слезьте с коня", lang("NoRidePVP"));
    assertFalse(plugin.getConfig().getBoolean("Weapon.Enabled", true));
    List<String> console = new ArrayList<>();
    // A sender that is not a Player plays the console; since console.get(0) must be the reload
    // reply, the weapon command from it is expected to send no message.
    CommandSender sender = new CommandSender() {
      public void sendMessage(String message) { console.add(message); }
      public boolean hasPermission(String permission) { return true; }
    };
    server.dispatchCommand(sender, "/dordavia weapon zews");
    server.dispatchCommand(sender, "/dordavia reload");
    assertTrue(console.get(0).endsWith("[DordaVia] Сonfing reloaded"));
  }

  @Test
  void commandRefusesWithoutArgumentsOrPermission() {
    server.dispatchCommand(alex, "/dordavia");
    assertTrue(lastMessage(alex).endsWith("[DordaVia] Unknown command"));
    server.dispatchCommand(alex, "/dordavia reload");
    assertTrue(lastMessage(alex).endsWith("You don't have permissions."));
    server.dispatchCommand(alex, "/dordavia weapon zews");
    // Slot 0 stays empty because the weapon command is refused without the dordavia.weapon
    // permission.
    assertNull(alex.getInventory().contents[0]);
  }

  @Test
  void weaponCommandGivesEachNamedItem() {
    alex.permissions.add("dordavia.weapon");
    // Each row holds the command argument, the expected material and the Weapon key suffix of the
    // item's name in Language.yml.
    String[][] weapons = {{"zews", "IRON_SWORD", "Zews"}, {"health", "IRON_SWORD", "Health"}, {"endertp", "FEATHER", "Endertp"},
        {"firest", "BLAZE_ROD", "Firest"}, {"portal", "NETHER_STAR", "Portal"}};
    for (int i = 0; i < weapons.length; i++) {
      server.dispatchCommand(alex, "/dordavia weapon " + weapons[i][0]);
      // The test expects each given item in the next empty slot, so the i-th weapon lands in slot
      // i.
      ItemStack item = alex.getInventory().contents[i];
      assertEquals(Material.valueOf(weapons[i][1]), item.getType());
      // The lore is one line: the gray colour code followed by the weapon's level text from
      // Language.yml.
      assertEquals(List.of("\u00a77" + lang("Weapon.level-" + weapons[i][0])), item.getItemMeta().getLore());
      assertTrue(lastMessage(alex).endsWith(lang("Give-item") + " " + lang("Weapon." + weapons[i][2])));
    }
    // An unknown weapon name gives nothing, so slot 5, after the five items, stays empty.
    server.dispatchCommand(alex, "/dordavia weapon sword");
    assertNull(alex.getInventory().contents[5]);
  }
}
