// Stand-in for the PlaceholderAPI plugin: the plugin itself.
package me.clip.placeholderapi;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {
}
