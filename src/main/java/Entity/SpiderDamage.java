/*
 * Reacts when a player hits any entity. If that entity is a spider, the feature is enabled, and
 * WorldGuard lets the player build at both the spider's and the player's positions, then on a
 * random roll it sets blocks by numeric id at both spots. After 7 ticks it teleports the spider
 * back to where it was hit. After 200 ticks it turns both blocks back to air.
 */
package Entity;

import DordaVia.Dordavia;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Spider;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SpiderDamage implements Listener{

	public Dordavia plugin;
	public Random rand;


	public SpiderDamage(final Dordavia instance){
		this.plugin = instance;
	}

	@EventHandler
	public void SpiderDamage(final EntityDamageByEntityEvent event){
		// This check is what makes the Player cast below valid.
		if (event.getDamager() instanceof Player){
			final Entity spider = event.getEntity();
			// Captured at hit time, so the delayed teleport returns the spider to this spot even
			// if knockback moved it.
			final Location loc = spider.getLocation();
			final Player player = (Player) event.getDamager();
			final Location ploc = player.getLocation();
			// getLocation returns a separate copy, so changing Y here does not affect ploc. The Y
			// comes from the spider's height plus one.
			final Location loc2 = player.getLocation();
			loc2.setY(loc.getY() + 1);
			final Random rand = new Random();
			final int choice = rand.nextInt(10);

			plugin.getWorldGuardPlugin().getRegionManager(loc.getWorld());

			if (plugin.getConfig().getBoolean("Mobs.Spider-Web", true) && plugin.getWorldGuardPlugin().canBuild(player, loc) && plugin.getWorldGuardPlugin().canBuild(player, ploc)) 
				if (spider instanceof Spider){
					// nextInt(10) gives 0 to 9, so values 4 through 9 pass: 6 in 10, or 60% of
					// hits.
					if (choice >= 4){
						spider.getWorld().getBlockAt(ploc).setTypeId(30);
						spider.getWorld().getBlockAt(loc).setTypeId(30);
						// Runs on the main server thread 7 ticks later. If the spider is dead by
						// then, both blocks are cleared at once.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								spider.teleport(loc);
								if (spider.isDead()){
									spider.getWorld().getBlockAt(loc).setType(Material.AIR);
									spider.getWorld().getBlockAt(ploc).setType(Material.AIR);
								}
							}
						}, 7L);
						// At 20 ticks per second, 200 ticks is about 10 seconds. The blocks are
						// set to air whatever occupies them by then.
						plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
							public void run() {
								spider.getWorld().getBlockAt(loc).setType(Material.AIR);
								spider.getWorld().getBlockAt(ploc).setType(Material.AIR);
							}
						}, 200L);
					}
					if (event.getDamager() instanceof Spider)
						if (choice == 6 || choice == 7 || choice == 8){
							spider.getWorld().getBlockAt(ploc).setTypeId(30);
							spider.getWorld().getBlockAt(loc2).setTypeId(30);
							plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								public void run() {
									spider.teleport(ploc);
									if (spider.isDead()){
										spider.getWorld().getBlockAt(ploc).setType(Material.AIR);
										spider.getWorld().getBlockAt(loc2).setType(Material.AIR);
									}
								}
							}, 7L);
							plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								public void run() {
									spider.getWorld().getBlockAt(ploc).setType(Material.AIR);
									spider.getWorld().getBlockAt(loc2).setType(Material.AIR);
								}
							}, 200L);
						}
				}
		}
	}
}
