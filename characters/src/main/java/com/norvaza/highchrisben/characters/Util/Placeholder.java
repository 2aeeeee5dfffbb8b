/*
 * Exposes the fixed list of card placeholder names and answers one request by building a new
 * PlaceholderUtil on Main.plugin each call, so Main.plugin must be set first.
 */
package com.norvaza.highchrisben.characters.Util;

import com.norvaza.highchrisben.characters.Main;
import com.norvaza.highchrisben.characters.Utils.PlaceholderUtil;

import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * The card placeholders other plugins may ask for, answered as PlaceholderUtil answers them.
 */
public class Placeholder {

	/**
	 * Arrays.asList gives a fixed-size list, and getList hands out this same instance.
	 */
	private static final List<String> list = Arrays.asList("selected", "name", "race", "age", "height", "bodytype", "hometown", "gender", "description");

	public static List<String> getList() {
		return list;
	}

	public static String get(Player player, String name) {
		return new PlaceholderUtil(Main.plugin).onPlaceholderRequest(player, name);
	}
}
