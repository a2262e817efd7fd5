/*
 * An event that carries only the entity being despawned. All instances share one static handler
 * list.
 */
package Entity.API.Events;

import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityEvent;

public class MobDespawnEvent extends EntityEvent {

	private static final HandlerList handlers = new HandlerList();
	private boolean isCancelled;

	public MobDespawnEvent(final Entity entity) {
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

	/**
	 * Bukkit finds this static method by reflection when it registers listeners, so it must return
	 * the same list as getHandlers.
	 */
	public static HandlerList getHandlerList() {
		return handlers;
	}

}
