/*
 * A cancellable Bukkit event for an entity's move from one location to another. Listeners can
 * replace either endpoint through the setters or cancel the move, and whoever fires the event
 * reads the results back afterwards.
 */
package Entity.API.Events;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityEvent;

public class MobMoveEvent extends EntityEvent implements Cancellable{
	private static final HandlerList handlers = new HandlerList();
	private Location from;
	private Location to;
	private Entity nativeEntity;
	private boolean isCancelled;

	/**
	 * The entity is stored both in the inherited field and in nativeEntity. The event starts
	 * uncancelled.
	 */
	public MobMoveEvent (final Entity entity, final Location from, final Location to) {
		super(entity);
		this.nativeEntity = entity;
		this.from = from;
		this.to = to;
		this.isCancelled = false;
	}

	public Location getFrom() {
		return from;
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
	 * The endpoints are mutable so a listener can redirect the move; the stored references are
	 * kept as given.
	 */
	public void setFrom(final Location from) {
		this.from = from;
	}

	public Location getTo() {
		return to;
	}

	public void setTo(final Location to) {
		this.to = to;
	}

	@Override
	public Entity getEntity() {
		return entity;
	}

	/**
	 * Taken from the entity's current world, not from either endpoint.
	 */
	public World getWorld(){
		return entity.getWorld();
	}

	@Override
	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}

}
