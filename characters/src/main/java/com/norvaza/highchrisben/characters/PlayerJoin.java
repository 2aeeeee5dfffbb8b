package com.norvaza.highchrisben.characters;

import java.io.File;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Creates or completes the character file of each player with characters.player when they join.
 */
class PlayerJoin implements Listener{
	
	/*
	 * OnJoin event setup.
	 */
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onJoin(PlayerJoinEvent e){
		// Files are keyed by player name, so a renamed account gets a new file.
		final Player player = e.getPlayer();
		//Check for permission and set up the player data if they have permission.
		if(player.hasPermission("characters.player")){
			//Setup the file name.
			Config PlayerData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + player.getName());
			//Set up the defaults.
			PlayerData.addDefault("character.name", " ");
			PlayerData.addDefault("character.surname", " ");
			PlayerData.addDefault("character.race", " ");
			PlayerData.addDefault("character.class", " ");
			// Age defaults to the number 0, while the text fields start as a single space.
			PlayerData.addDefault("character.age", 0);
			PlayerData.addDefault("character.height", " ");
			PlayerData.addDefault("character.bodytype", " ");
			PlayerData.addDefault("character.hometown", " ");
			PlayerData.addDefault("character.title", " ");
			PlayerData.addDefault("character.description", " ");
			PlayerData.addDefault("character.gender", " ");
			PlayerData.addDefault("character.sexuality", " ");
			PlayerData.addDefault("character.alignment", " ");
			PlayerData.addDefault("character.display", "");
			//Copy the defaults and save the file.
			PlayerData.options().copyDefaults(true);
			PlayerData.save();
		}
	}
}
