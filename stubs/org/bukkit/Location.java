// Stand-in for Bukkit's Location: a world, a position and a facing direction.
package org.bukkit;

public class Location {
  private final World world;
  private double x, y, z;
  public float yaw, pitch;

  public Location(World world, double x, double y, double z) {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public Location(World world, double x, double y, double z, float yaw, float pitch) {
    this(world, x, y, z);
    this.yaw = yaw;
    this.pitch = pitch;
  }

  public World getWorld() {
    return world;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  public void setX(double x) {
    this.x = x;
  }

  public void setY(double y) {
    this.y = y;
  }

  public int getBlockX() {
    return (int) Math.floor(x);
  }

  public int getBlockY() {
    return (int) Math.floor(y);
  }

  public int getBlockZ() {
    return (int) Math.floor(z);
  }

  public Location add(double dx, double dy, double dz) {
    x += dx;
    y += dy;
    z += dz;
    return this;
  }

  /**
   * Locations with null worlds are measured here without error, whereas Bukkit throws when either
   * world is null.
   */
  public double distance(Location o) {
    if (o.world != world) {
      throw new IllegalArgumentException("Cannot measure distance between different worlds");
    }
    return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
  }

  @Override
  public Location clone() {
    return new Location(world, x, y, z, yaw, pitch);
  }
}
