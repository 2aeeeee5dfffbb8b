// Stand-in for the Bukkit server: a plugin as other code sees it.
package org.bukkit.plugin;

public interface Plugin {
    String getName();

    boolean isEnabled();
}
