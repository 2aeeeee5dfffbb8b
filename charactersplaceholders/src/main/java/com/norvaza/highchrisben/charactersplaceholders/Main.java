/*
 * Plugin entry point: it stores its instance in a static field, then registers the placeholder
 * expansion only if PlaceholderAPI is already enabled.
 */
package com.norvaza.highchrisben.charactersplaceholders;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public static Main plugin;

    @Override
    public void onEnable()
    {
        PluginManager pm = this.getServer().getPluginManager();
        plugin = this;
        if(pm.isPluginEnabled("PlaceholderAPI")) new Placeholders().register();
    }
}
