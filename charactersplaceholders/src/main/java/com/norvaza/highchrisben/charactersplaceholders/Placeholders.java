/*
 * Serves the Placeholder utility's values through PlaceholderAPI under the "characters"
 * identifier: each request is matched against Placeholder.getList() and answered by
 * Placeholder.get for the player.
 */
package com.norvaza.highchrisben.charactersplaceholders;

import com.norvaza.highchrisben.characters.Util.Placeholder;

import java.util.List;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class Placeholders extends PlaceholderExpansion {
    @Override
    public boolean canRegister(){
        return true;
    }

    @Override
    public String getIdentifier(){
        return "characters";
    }

    @Override
    public String getPlugin() {
        return "Characters";
    }

    @Override
    public String getAuthor(){
        return "Pixelwright";
    }

    @Override
    public String getVersion(){
        return "3.0";
    }

    @Override
    public String onPlaceholderRequest(Player player, String identifier){
        List<String> placeholders = Placeholder.getList();
        // contains compares with equals, so an identifier that differs from every listed name only
        // in letter case returns null here, before the loop runs.
        if (placeholders.contains(identifier) == false)
        {
            return null;
        }
        for (String placeholder : placeholders)
        {
            if (placeholder.equalsIgnoreCase(identifier))
            {
                return Placeholder.get(player, placeholder);
            }
        }
        return null;
    }
}
