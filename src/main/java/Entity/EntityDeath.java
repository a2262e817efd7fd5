/*
 * Listens for entity deaths and adds config-gated extras. A creeper or enderman that dies spawns a
 * witch at its location. A zombie killed by a player can drop one of five named items straight
 * into the killer's inventory. The item and message text come from the plugin's Language
 * configuration, except three display names, which are fixed literals.
 */
package Entity;

import DordaVia.Dordavia;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EntityDeath implements Listener {

	public Dordavia plugin;
	double minVelocity;
	int minDamage;

	public EntityDeath(final Dordavia instance){
		this.plugin = instance;
	}
	/**
	 * Changes the stack passed in and returns that same stack. The display name and lore replace
	 * any existing ones.
	 */
	private ItemStack setName(final ItemStack is, final String name, final List<String> lore){
	    final ItemMeta im = is.getItemMeta();
	    im.setDisplayName(name);
	    im.setLore(lore);
	    is.setItemMeta(im);
	    return is;
	}
	@EventHandler
	public void MobDeath(final EntityDeathEvent event){
		final Entity mob = event.getEntity();
		// getKiller is null unless a player made the kill, so the zombie branch below checks
		// instanceof Player, which is false for null.
		final Player player = event.getEntity().getKiller();
		final FileConfiguration Lang = plugin.Language;
		// The default of true means a missing key turns the feature on. Each mob type is read
		// under its own key, exactly as spelled here.
		if (plugin.getConfig().getBoolean("Mobs.MoreMagic.Creeper-Witch", true))
			if (mob instanceof Creeper){
				mob.getWorld().spawnEntity(mob.getLocation(), EntityType.WITCH);
			}
		if (plugin.getConfig().getBoolean("Mobs.MoreMagic.Enderman-Witc", true))
			if (mob instanceof Enderman){
				mob.getWorld().spawnEntity(mob.getLocation(), EntityType.WITCH);}
		if (plugin.getConfig().getBoolean("Weapon.RandomFaund", true))
			if (mob instanceof Zombie && player instanceof Player){
				// A fresh Random is created on each qualifying kill.
				Random r = new Random();
				// nextInt(40) yields 0 to 39, so each of the values 1, 9, 18, 27 and 36 below has a
				// 1 in 40 chance, about 2.5% per kill.
				int choice = r.nextInt(40);
				// These checks are independent ifs on one value, so at most one matches. A roll
				// outside the five listed values gives nothing.
				if (choice == 1){
					final List<String> es = new ArrayList<String>();
					es.add(ChatColor.GRAY + Lang.getString("Weapon.level-zews"));
					final ItemStack zw = setName(new ItemStack(Material.IRON_SWORD), ChatColor.GOLD + (Lang.getString("Weapon.Zews")), es);
					// The item goes into the inventory rather than being dropped at the corpse.
					player.getInventory().addItem(zw);
					player.sendMessage(ChatColor.GREEN + Lang.getString("Found-item") + " " + Lang.getString("Weapon.Zews"));
				}
				if (choice == 9){
					final List<String> mh = new ArrayList<String>();
					mh.add(ChatColor.GRAY + Lang.getString("Weapon.level-health"));
					final ItemStack ht = setName(new ItemStack(Material.IRON_SWORD), ChatColor.BLUE + (Lang.getString("Weapon.Health")), mh);
					player.getInventory().addItem(ht);
					player.sendMessage(ChatColor.GREEN  + Lang.getString("Found-item") + " " + Lang.getString("Weapon.Health"));
				}
				if (choice == 18){
					final List<String> et = new ArrayList<String>();
					et.add(ChatColor.GRAY + Lang.getString("Weapon.level-endertp"));
					// This stack is built from a numeric item id rather than a Material constant.
					// Its display name is a fixed string, while the chat message still uses a
					// Language key.
					final ItemStack ep = setName(new ItemStack(288), ChatColor.YELLOW + "Перо Гермеса", et);
					player.getInventory().addItem(ep);
					player.sendMessage(ChatColor.GREEN  + Lang.getString("Found-item") + " " + Lang.getString("Weapon.Endertp"));
				}
				if (choice == 27){
					final List<String> et = new ArrayList<String>();
					et.add(ChatColor.GRAY + Lang.getString("Weapon.level-firest"));
					final ItemStack ep = setName(new ItemStack(369), ChatColor.GREEN + "Оружие Гефеста", et);
					player.getInventory().addItem(ep);
					player.sendMessage(ChatColor.GREEN  + Lang.getString("Found-item") + " " + Lang.getString("Weapon.Firest"));
				}
				if (choice == 36){
					final List<String> et = new ArrayList<String>();
					et.add(ChatColor.GRAY + Lang.getString("Weapon.level-portal"));
					final ItemStack ep = setName(new ItemStack(399), ChatColor.RED + "Портал Inferno", et);
					player.getInventory().addItem(ep);
					player.sendMessage(ChatColor.GREEN  + Lang.getString("Found-item") + " " + Lang.getString("Weapon.Portal"));
				}
			}
	}
}
