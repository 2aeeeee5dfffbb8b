// Stand-in for the Bukkit server: a bat, which only keeps what it is told.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Unlike Bukkit's bat, no getters read these flags back; only toString shows them.
 */
public class Bat extends Entity {
    private boolean ai = true;
    private boolean awake;
    private boolean collidable = true;

    public Bat(Location location) {
        super(EntityType.BAT, location);
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }

    public void setAwake(boolean awake) {
        this.awake = awake;
    }

    public void setCollidable(boolean collidable) {
        this.collidable = collidable;
    }

    @Override
    public String toString() {
        return super.toString() + (ai ? ", AI on" : ", AI off") + (awake ? ", awake" : ", asleep")
                + (collidable ? ", collidable" : ", not collidable");
    }
}
