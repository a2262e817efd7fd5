// Stand-in for Bukkit's LivingEntity: health, name, potion effects, fire, equipment, killer.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
  public double health = 20, maxHealth = 20;
  public String customName;
  public boolean customNameVisible;
  public final List<PotionEffect> effects = new ArrayList<>();
  public int fireTicks;
  public Player killer;
  public EntityDamageEvent lastDamageCause;
  private final EntityEquipment equipment = new EntityEquipment();

  public void setHealth(double health) {
    // Any value is accepted here, whereas Bukkit throws for health below zero or above the
    // maximum.
    this.health = health;
    dead = health <= 0;
  }

  public void setMaxHealth(double maxHealth) {
    // There is no check here that the maximum is positive, which Bukkit requires.
    this.maxHealth = maxHealth;
    health = Math.min(health, maxHealth);
  }

  public String getCustomName() {
    return customName;
  }

  public void setCustomName(String name) {
    customName = name;
  }

  public void setCustomNameVisible(boolean visible) {
    customNameVisible = visible;
  }

  public boolean addPotionEffect(PotionEffect effect) {
    return effects.add(effect);
  }

  public void setFireTicks(int ticks) {
    fireTicks = ticks;
  }

  public EntityEquipment getEquipment() {
    return equipment;
  }

  public Player getKiller() {
    return killer;
  }

  public EntityDamageEvent getLastDamageCause() {
    return lastDamageCause;
  }
}
