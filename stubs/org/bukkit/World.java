// Stand-in for a Minecraft world: blocks and their data kept by position, entities in a list, effects recorded.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

public class World {
  public record Explosion(Location at, float power) {}

  public final Map<List<Integer>, Material> blocks = new HashMap<>();
  public final Map<List<Integer>, Byte> data = new HashMap<>();
  public final List<Entity> entities = new ArrayList<>();
  public final List<Explosion> explosions = new ArrayList<>();
  public final List<Effect> effects = new ArrayList<>();

  public Block getBlockAt(Location at) {
    return new Block(this, at.getBlockX(), at.getBlockY(), at.getBlockZ());
  }

  public LivingEntity spawnEntity(Location at, EntityType type) {
    return spawn(at, type, SpawnReason.CUSTOM);
  }

  public LivingEntity spawn(Location at, EntityType type, SpawnReason reason) {
    LivingEntity creature = type.make.get();
    creature.type = type;
    add(creature, at);
    CreatureSpawnEvent event = new CreatureSpawnEvent(creature, reason);
    Bukkit.getServer().getPluginManager().callEvent(event);
    if (event.isCancelled()) {
      entities.remove(creature);
    }
    return creature;
  }

  public <T extends Entity> T add(T entity, Location at) {
    entity.teleport(at);
    entities.add(entity);
    return entity;
  }

  public LightningStrike strikeLightning(Location at) {
    return add(new LightningStrike(), at);
  }

  /**
   * The blast is only recorded here: no block breaks and no entity is hurt, unlike in Bukkit.
   */
  public boolean createExplosion(Location at, float power) {
    return explosions.add(new Explosion(at.clone(), power));
  }

  /**
   * The location and data are ignored, and the effect is only recorded.
   */
  public void playEffect(Location at, Effect effect, int data) {
    effects.add(effect);
  }

  public FallingBlock spawnFallingBlock(Location at, int id, byte data) {
    FallingBlock falling = add(new FallingBlock(), at);
    falling.material = Material.getMaterial(id);
    falling.data = data;
    return falling;
  }
}
