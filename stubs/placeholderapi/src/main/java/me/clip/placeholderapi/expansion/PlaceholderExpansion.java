// Stand-in for PlaceholderAPI: a plugin's answer to %identifier_name% placeholders, registered by register().
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public abstract class PlaceholderExpansion {

    public abstract boolean canRegister();

    public abstract String getIdentifier();

    public abstract String getPlugin();

    public abstract String getAuthor();

    public abstract String getVersion();

    /** The value for name, or null when this expansion does not know it. */
    public abstract String onPlaceholderRequest(Player player, String name);

    public boolean register() {
        return canRegister() && PlaceholderAPI.registerExpansion(this);
    }
}
