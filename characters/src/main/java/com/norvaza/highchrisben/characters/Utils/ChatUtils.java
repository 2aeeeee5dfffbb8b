/*
 * Turns '&' color codes into Minecraft color codes, either in given text or in the string stored
 * at a plugin config path.
 */
package com.norvaza.highchrisben.characters.Utils;

import com.norvaza.highchrisben.characters.Main;

import org.bukkit.ChatColor;

public class ChatUtils {

	public static String format(final String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}

	public static String formatConfig(final String msg) {
		return ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString(msg));
	}

}
