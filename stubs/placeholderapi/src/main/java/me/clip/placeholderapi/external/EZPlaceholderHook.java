// Stand-in for PlaceholderAPI: a plugin's answer to %identifier_name% placeholders; nothing here registers it.
package me.clip.placeholderapi.external;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public abstract class EZPlaceholderHook {

    public EZPlaceholderHook(Plugin plugin, String identifier) {
    }

    /** The value for name, or null when this hook does not know it. */
    public abstract String onPlaceholderRequest(Player player, String name);
}
