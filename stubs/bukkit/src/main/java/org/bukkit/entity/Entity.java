// Stand-in for the Bukkit server: something in the world with a place.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final EntityType type;
    private Location location;
    private String customName;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public String getName() {
        return customName != null ? customName : type.name();
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public void remove() {
        getWorld().getEntities().remove(this);
    }

    public World getWorld() {
        return location.getWorld();
    }

    /** A copy: changing it does not move the entity. */
    public Location getLocation() {
        return new Location(getWorld(), location.getX(), location.getY(), location.getZ());
    }

    public void teleport(Location location) {
        this.location = location;
    }

    /** The other entities of this world within x, y and z of this one in each direction. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> nearby = new ArrayList<>();
        for (Entity entity : getWorld().getEntities()) {
            Location other = entity.location;
            if (entity != this && Math.abs(other.getX() - location.getX()) <= x
                    && Math.abs(other.getY() - location.getY()) <= y && Math.abs(other.getZ() - location.getZ()) <= z) {
                nearby.add(entity);
            }
        }
        return nearby;
    }

    @Override
    public String toString() {
        return type + " " + getName() + " at " + location;
    }
}
