// Stand-in for the Bukkit server: the kinds of item.
package org.bukkit;

public enum Material {
    BOOK, DIAMOND, PAPER
}
