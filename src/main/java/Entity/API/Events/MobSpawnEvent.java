/*
 * A cancellable Bukkit event for an entity spawn. Apart from its handler list, its only state is
 * the cancel flag, which starts false and which listeners flip through setCancelled.
 */
package Entity.API.Events;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityEvent;

public class MobSpawnEvent extends EntityEvent implements Cancellable{

	private static final HandlerList handlers = new HandlerList();
	private boolean isCancelled = false;
	private Player player;

	public MobSpawnEvent(final Entity entity) {
		super(entity);
	}

	@Override
	public Entity getEntity() {
		return entity;
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	@Override
	public boolean isCancelled() {
		return isCancelled;
	}

	@Override
	public void setCancelled(final boolean isCancelled) {
		this.isCancelled = isCancelled;
	}

	/**
	 * This must return the same static list as getHandlers, because Bukkit looks it up by
	 * reflection when it registers listeners.
	 */
	public static HandlerList getHandlerList() {
		return handlers;
	}

}
