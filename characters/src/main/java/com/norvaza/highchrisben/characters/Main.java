package com.norvaza.highchrisben.characters;

import com.norvaza.highchrisben.characters.API.TravelAPI;
import com.norvaza.highchrisben.characters.Commands.Characters;
import com.norvaza.highchrisben.characters.Events.PlayerClick;
import com.norvaza.highchrisben.characters.Events.PlayerJoinC;
import com.norvaza.highchrisben.characters.Utils.ConfigUtil;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Handles the character, char and travel commands and creates the config and character files.
 */
public class Main extends JavaPlugin{

	public static Main plugin;
	public static boolean nte = false;
	public static String space = " ";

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
		// The click listener reads config.yml when it is built, so the file must be there first.
		saveDefaultConfig();
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(new PlayerJoinC(), this);
		pm.registerEvents(new PlayerClick(), this);
		getCommand("character").setExecutor(new Character());
		getCommand("char").setExecutor(new Characters());
		getCommand("travel").setExecutor(new Traveling());
		Config ServerData = new Config(plugin, "config");
		// These are walk speeds. 0.2 is the vanilla default, and setWalkSpeed accepts only -1 to
		// 1.
		ServerData.addDefault("travel.sneak", 0.1);
		ServerData.addDefault("travel.walk", 0.2);
		ServerData.addDefault("travel.run", 0.3);
		ServerData.options().copyDefaults(true);
		ServerData.save();
	}

	/**
	 * One field of the player's selected card, as text.
	 */
	public static String character(Player player, String field){
		ConfigUtil cd = characterData(player);
		return cd.getString("character." + field + "." + cd.getInt("character.selected"));
	}

	/**
	 * The player's selected card slot, as text.
	 */
	public static String characterSelected(Player player){
		return String.valueOf(characterData(player).getInt("character.selected"));
	}

	/**
	 * Shows the selected card and the travel mode in the player's sidebar while their
	 * character.scoreboard is true, and an empty scoreboard otherwise.
	 */
	public static void scoreboard(Player player){
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		if(characterData(player).getBoolean("character.scoreboard")){
			Objective objective = board.registerNewObjective("characters", "dummy");
			objective.setDisplaySlot(DisplaySlot.SIDEBAR);
			objective.setDisplayName(Characters.header);
			objective.getScore(ChatColor.GOLD + "Character:" + space + ChatColor.DARK_PURPLE + characterSelected(player)).setScore(5);
			objective.getScore(ChatColor.GOLD + "Name:" + space + ChatColor.DARK_PURPLE + character(player, "name")).setScore(4);
			objective.getScore(ChatColor.GOLD + "Race:" + space + ChatColor.DARK_PURPLE + character(player, "race")).setScore(3);
			objective.getScore(ChatColor.GOLD + "Age:" + space + ChatColor.DARK_PURPLE + character(player, "age")).setScore(2);
			objective.getScore(ChatColor.GOLD + "Travel:" + space + ChatColor.DARK_PURPLE + TravelAPI.getTravel(player)).setScore(1);
		}
		player.setScoreboard(board);
	}

	private static ConfigUtil characterData(Player player){
		return new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + player.getName());
	}
}
