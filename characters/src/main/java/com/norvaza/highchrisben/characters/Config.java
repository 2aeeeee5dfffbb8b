package com.norvaza.highchrisben.characters;

import com.norvaza.highchrisben.characters.Utils.ConfigUtil;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The older cards' name for ConfigUtil.
 */
public class Config extends ConfigUtil {

	public Config(JavaPlugin plugin, String path) {
		super(plugin, path);
	}
}
