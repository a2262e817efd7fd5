// Stand-in for Bukkit's Player: name, operator flag, permissions, messages, inventory, vehicle.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
  private final String name;
  public String displayName;
  public boolean op;
  public final Set<String> permissions = new HashSet<>();
  public final List<String> messages = new ArrayList<>();
  public final List<Sound> sounds = new ArrayList<>();
  public Entity vehicle;
  private final PlayerInventory inventory = new PlayerInventory();

  public Player(String name) {
    this.name = name;
    this.displayName = name;
  }

  public String getName() {
    return name;
  }

  public String getDisplayName() {
    return displayName;
  }

  public boolean isOp() {
    return op;
  }

  @Override
  public boolean hasPermission(String permission) {
    // Operators pass every check here, whereas in Bukkit they only get permissions whose default
    // allows operators.
    return op || permissions.contains(permission);
  }

  @Override
  public void sendMessage(String message) {
    messages.add(message);
  }

  public PlayerInventory getInventory() {
    return inventory;
  }

  public ItemStack getItemInHand() {
    ItemStack held = inventory.contents[inventory.heldSlot];
    return held == null ? new ItemStack(Material.AIR) : held;
  }

  public boolean isInsideVehicle() {
    return vehicle != null;
  }

  public void playSound(Location at, Sound sound, float volume, float pitch) {
    sounds.add(sound);
  }

  public <T extends Entity> T launchProjectile(Class<T> kind) {
    try {
      // The projectile is only placed at eye height, with no motion or shooter, unlike in Bukkit.
      return getWorld().add(kind.getDeclaredConstructor().newInstance(), eyes());
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(e);
    }
  }

  private Location eyes() {
    return getLocation().add(0, 1.62, 0);
  }

  public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
    Location eyes = eyes();
    double yaw = Math.toRadians(eyes.yaw), pitch = Math.toRadians(eyes.pitch);
    double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
    Block block = getWorld().getBlockAt(eyes);
    // The transparent set is ignored, so only air lets the ray pass.
    for (double d = 0; d <= maxDistance && block.getType() == Material.AIR; d += 0.1) {
      block = getWorld().getBlockAt(eyes.clone().add(dx * d, dy * d, dz * d));
    }
    return block;
  }
}
