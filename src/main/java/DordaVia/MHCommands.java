/*
 * Implements the dordavia command: reload rereads config.yml and Language.yml, and weapon <kind>
 * gives the sender a named item with a one-line lore. Construction binds this instance as the
 * executor. Item texts come from the plugin's Language field, read on each call so a reload is
 * picked up. The reload and weapon branches sit behind separate permissions, dordavia.* and
 * dordavia.weapon, and both checks run on every call.
 */
package DordaVia;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles the dordavia command. It registers itself as the executor when it is constructed.
 */
public class MHCommands implements CommandExecutor
{
  private Dordavia plugin;
  
  public MHCommands(Dordavia plugin)
  {
    this.plugin = plugin;
    // The dordavia command must be declared in the plugin descriptor for getCommand to find it.
    plugin.getCommand("dordavia").setExecutor(this);
  }
  
  /**
   * Changes the given stack's meta in place and returns that same stack, so the result can go
   * straight to addItem.
   */
  private ItemStack setName(ItemStack is, String name, List<String> lore)
  {
    ItemMeta im = is.getItemMeta();
    im.setDisplayName(name);
    im.setLore(lore);
    is.setItemMeta(im);
    return is;
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // The weapon subcommands add items to this sender's inventory, so they need a player.
    Player player = sender instanceof Player ? (Player)sender : null;
    // With no arguments only this message is sent, which also keeps the args[0] reads below in
    // range.
    if (args.length == 0)
    {
      sender.sendMessage(ChatColor.GREEN + "[DordaVia] Unknown command");
      return true;
    }
    if (sender.hasPermission("dordavia.*"))
    {
      if (args[0].equalsIgnoreCase("reload"))
      {
        plugin.reloadConfig();
        // Only the Language field is replaced; Pysic.yml is not reread.
        plugin.Language = YamlConfiguration.loadConfiguration(plugin.Languagef);
        sender.sendMessage(ChatColor.GREEN + "[DordaVia] Сonfing reloaded");
      }
    }
    else {
      sender.sendMessage(ChatColor.RED + "You don't have permissions.");
    }
    // Taken after a possible reload, so the weapon texts below come from the freshly loaded file.
    FileConfiguration Lang = plugin.Language;
    if (sender.hasPermission("dordavia.weapon"))
    {
      // Console senders get no item because player is null for them, and args.length > 1 keeps
      // args[1] in range. Matching ignores case, e.g. weapon ZEWS gives the same sword as weapon
      // zews.
      if (args[0].equalsIgnoreCase("weapon") && args.length > 1 && player != null)
      {
        // Each kind has its own if, and since the names differ at most one branch matches a given
        // args[1].
        if (args[1].equalsIgnoreCase("zews"))
        {
          List<String> es = new ArrayList<String>();
          es.add(ChatColor.GRAY + Lang.getString("Weapon.level-zews"));
          ItemStack zw = setName(new ItemStack(Material.IRON_SWORD), ChatColor.GOLD + Lang.getString("Weapon.Zews"), es);
          player.getInventory().addItem(zw);
          sender.sendMessage(ChatColor.GREEN + Lang.getString("Give-item")+" " + Lang.getString("Weapon.Zews"));
        }
        if (args[1].equalsIgnoreCase("health"))
        {
          List<String> mh = new ArrayList<String>();
          mh.add(ChatColor.GRAY + Lang.getString("Weapon.level-health"));
          ItemStack ht = setName(new ItemStack(Material.IRON_SWORD), ChatColor.BLUE + Lang.getString("Weapon.Health"), mh);
          player.getInventory().addItem(ht);
          sender.sendMessage(ChatColor.GREEN + Lang.getString("Give-item")+" " + Lang.getString("Weapon.Health"));
        }
        if (args[1].equalsIgnoreCase("endertp"))
        {
          List<String> et = new ArrayList<String>();
          et.add(ChatColor.GRAY + Lang.getString("Weapon.level-endertp"));
          // These three items use numeric type ids and display names fixed in code, while the
          // confirmation message still takes the item name from Language.
          ItemStack ep = setName(new ItemStack(288), ChatColor.YELLOW + "Перо Гермеса", et);
          player.getInventory().addItem(ep);
          sender.sendMessage(ChatColor.GREEN + Lang.getString("Give-item")+" " + Lang.getString("Weapon.Endertp"));
        }
        if (args[1].equalsIgnoreCase("firest"))
        {
          List<String> et = new ArrayList<String>();
          et.add(ChatColor.GRAY + Lang.getString("Weapon.level-firest"));
          ItemStack ep = setName(new ItemStack(369), ChatColor.GREEN + "Оружие Гефеста", et);
          player.getInventory().addItem(ep);
          sender.sendMessage(ChatColor.GREEN + Lang.getString("Give-item")+" " + Lang.getString("Weapon.Firest"));
        }
        if (args[1].equalsIgnoreCase("portal"))
        {
          List<String> et = new ArrayList<String>();
          et.add(ChatColor.GRAY + Lang.getString("Weapon.level-portal"));
          ItemStack ep = setName(new ItemStack(399), ChatColor.RED + "Портал Inferno", et);
          player.getInventory().addItem(ep);
          sender.sendMessage(ChatColor.GREEN + Lang.getString("Give-item")+" " + Lang.getString("Weapon.Portal"));
        }
      }
    }
    else {
      sender.sendMessage(ChatColor.RED + "You don't have permissions.");
    }
    // Returning true in every path stops Bukkit from printing the command's usage text.
    return true;
  }
}
