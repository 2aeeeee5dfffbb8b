package com.norvaza.highchrisben.characters;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Handles the character and travel commands and creates the config and character files.
 */
public class Main extends JavaPlugin{

	public static Main plugin;
	public static boolean nte = false;

	@Override
	public void onEnable(){
		// Plugin startup logic
		PluginManager pm = getServer().getPluginManager();
		// Recomputed on each enable, so it is false whenever NametagEdit is absent or disabled.
		if((Bukkit.getPluginManager().getPlugin("NametagEdit") != null) && (Bukkit.getPluginManager().getPlugin("NametagEdit").isEnabled())){
			nte = true;
		}else{
			nte = false;
		}
		// Must be set before the listeners and commands, which read Main.plugin.
		plugin = this;
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(new PlayerClick(), this);
		getCommand("character").setExecutor(new Character());
		getCommand("travel").setExecutor(new Traveling());
		Config ServerData = new Config(plugin, "Config");
		// These are walk speeds. 0.2 is the vanilla default, and setWalkSpeed accepts only -1 to
		// 1.
		ServerData.addDefault("travel.sneak", 0.1);
		ServerData.addDefault("travel.walk", 0.2);
		ServerData.addDefault("travel.run", 0.3);
		ServerData.options().copyDefaults(true);
		ServerData.save();
	}
}
