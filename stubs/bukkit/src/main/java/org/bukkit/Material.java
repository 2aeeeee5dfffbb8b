// Stand-in for the Bukkit server: the kinds of item.
package org.bukkit;

public enum Material {
    AIR, BOOK, PAPER;

    /** The material of exactly that name, or null. */
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
