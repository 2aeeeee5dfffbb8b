// Stand-in for the Bukkit server: what an item's tooltip hides.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ATTRIBUTES, HIDE_DESTROYS, HIDE_ENCHANTS, HIDE_UNBREAKABLE, HIDE_PLACED_ON, HIDE_POTION_EFFECTS
}
