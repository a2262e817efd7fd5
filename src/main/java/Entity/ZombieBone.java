/*
 * When a player holding a bone left-clicks gravel and the config allows it, a roll from 0 to 9
 * spawns a witch on 0 or a zombie on 1. It sends the fail message on 3 to 9, and does nothing on
 * 2.
 */
package Entity;

import DordaVia.Dordavia;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ZombieBone implements Listener {

	private final Dordavia plugin;

	public ZombieBone(final Dordavia instance) {
		this.plugin = instance;
	}
	public Random r;

	@EventHandler
	public void onPlayerInteract(final PlayerInteractEvent e) {
		if (plugin.getConfig().getBoolean("Mobs.MoreMagic.Zombie-bone.Enabled", true)){
			final Player p = e.getPlayer();
			// getClickedBlock is only dereferenced for a block click, so it is not null here.
			if (e.getAction() == Action.LEFT_CLICK_BLOCK) 
				if (e.getClickedBlock().getType() == Material.GRAVEL && p.getItemInHand().getType() == Material.BONE) {
					// A copy of the player's location, so shifting X below does not move the
					// player.
					final Location loc = e.getPlayer().getLocation();
					final Random r = new Random();
					final int choice = r.nextInt(10);
					if(choice == 0){
						e.getPlayer().sendMessage(plugin.Language.getString("Magic.spawn-witch"));
						// The mob spawns one block along +X from the player, not at the player's
						// own position.
						loc.setX(loc.getX() + 1);
						loc.getWorld().spawnEntity(loc, EntityType.WITCH);
					}
					if(choice == 1){
						e.getPlayer().sendMessage(plugin.Language.getString("Magic.spawn-zombi"));
						loc.setX(loc.getX() + 1);
						loc.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
					}
					// A choice of 2 matches none of the branches, so that click does nothing and
					// sends no message.
					if(choice >= 3){
						e.getPlayer().sendMessage(plugin.Language.getString("Magic.fail"));
					}
				}
		}
	}
}
