/*
 * Answers PlaceholderAPI requests under the characters prefix with fields of the requesting
 * player's selected character, taken from Main. Each known identifier is sent to
 * Main.characterSelected or Main.character with the matching field name.
 */
package com.norvaza.highchrisben.characters.Utils;

import com.norvaza.highchrisben.characters.Main;

import me.clip.placeholderapi.external.EZPlaceholderHook;

import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PlaceholderUtil extends EZPlaceholderHook {
	
	private Plugin plugin;
	private String identifier;

	public PlaceholderUtil(Plugin plugin) {
		// The prefix "characters" means placeholders take the form %characters_name%.
		super(plugin, "characters");
		this.plugin = plugin;
	}
	
	@Override
	public String onPlaceholderRequest(Player player, String identifier) {
		
        // Identifiers are compared case-sensitively, so "Name" matches nothing.
        if (identifier.equals("selected")) {
            return Main.characterSelected(player);
        }

        if (identifier.equals("name")) {
            return Main.character(player, "name");
        }
        
        if (identifier.equals("race")) {
            return Main.character(player, "race");
        }
        
        if (identifier.equals("age")) {
            return Main.character(player, "age");
        }
        
        if (identifier.equals("height")) {
            return Main.character(player, "height");
        }
        
        if (identifier.equals("bodytype")) {
            return Main.character(player, "bodytype");
        }
        
        if (identifier.equals("hometown")) {
            return Main.character(player, "hometown");
        }
        
        if (identifier.equals("gender")) {
            return Main.character(player, "gender");
        }
        
        if (identifier.equals("description")) {
            return Main.character(player, "description");
        }

		// Null tells PlaceholderAPI the identifier is not one this hook handles.
		return null;
		
	}
	
}
