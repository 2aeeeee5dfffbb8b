// Stand-in for the Bukkit server: the one world, holding its entities, players among them.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() {
        return entities;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        if (type != EntityType.BAT) {
            throw new IllegalArgumentException("cannot spawn " + type);
        }
        Entity entity = new Bat(location);
        entities.add(entity);
        return entity;
    }
}
