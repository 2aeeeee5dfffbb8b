/*
 * Maps a player's walk speed to one of three movement modes read from the plugin config, and sets
 * the speed back from a mode name. setTravel writes a configured speed and tells the player which
 * mode is now active.
 */
package com.norvaza.highchrisben.characters.API;

import com.norvaza.highchrisben.characters.Commands.Characters;
import com.norvaza.highchrisben.characters.Main;
import com.norvaza.highchrisben.characters.Utils.ConfigUtil;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TravelAPI {

	public static String getTravel(Player player) {

		float speed = player.getWalkSpeed();
		String travel = "Blank Space";

		ConfigUtil serverData = new ConfigUtil(Main.plugin, "config");

		// The config double is cast to float and compared exactly, so a speed set by setTravel
		// matches its own key; sneak is tested first if two keys share a value.
		if (speed == (float) serverData.getDouble("travel.sneak")) {
			travel = "Sneak";
			return travel;
		}

		else if (speed == (float) serverData.getDouble("travel.walk")) {
			travel = "Walk";
			return travel;
		}

		else if (speed == (float) serverData.getDouble("travel.run")) {
			travel = "Run";
			return travel;
		}

		return travel;
	}

	public static void setTravel(Player player, String speed) {

		ConfigUtil serverData = new ConfigUtil(Main.plugin, "config");

		// Names are matched ignoring case; any other text changes nothing and sends no message.
		if (speed.equalsIgnoreCase("sneak")) {

			player.setWalkSpeed((float) serverData.getDouble("travel.sneak"));

			player.sendMessage(Characters.header + Main.space + ChatColor.AQUA + "Travel:" + ChatColor.GOLD + Main.space
					+ "Sneaking");
			return;
		}

		else if (speed.equalsIgnoreCase("walk")) {

			player.setWalkSpeed((float) serverData.getDouble("travel.walk"));

			player.sendMessage(Characters.header + Main.space + ChatColor.AQUA + "Travel:" + ChatColor.GOLD + Main.space
					+ "Walking");
			return;
		}

		else if (speed.equalsIgnoreCase("run")) {

			player.setWalkSpeed((float) serverData.getDouble("travel.run"));

			player.sendMessage(Characters.header + Main.space + ChatColor.AQUA + "Travel:" + ChatColor.GOLD + Main.space
					+ "Running");
			return;

		}

	}
}
