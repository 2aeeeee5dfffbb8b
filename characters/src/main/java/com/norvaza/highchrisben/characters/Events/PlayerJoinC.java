/*
 * When a player with the characters.enabled permission joins, fills their character data file with
 * default values for each card the config allows, then refreshes their scoreboard. If NametagEdit
 * is enabled, it also sets the nametag prefix and chat display name from the display label of the
 * selected card.
 */
package com.norvaza.highchrisben.characters.Events;

import com.nametagedit.plugin.NametagEdit;
import com.norvaza.highchrisben.characters.Main;
import com.norvaza.highchrisben.characters.Utils.ConfigUtil;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinC implements Listener {

  @EventHandler(priority = EventPriority.HIGHEST)
  public void onJoin(PlayerJoinEvent e) {
    final Player player = e.getPlayer();

    ConfigUtil serverData = new ConfigUtil(Main.plugin, "config");
    // Each player gets a separate data file under CharacterData, named after their player name.
    ConfigUtil playerData = new ConfigUtil(Main.plugin, File.separator + "CharacterData" + File.separator + player.getName());

    if (player.hasPermission("characters.enabled")) {

      /* Getting Amount Of Cards in Config */
      int chars = serverData.getInt("characters.cards");

      /* Default Selected Card */
      playerData.addDefault("character.selected", 1);
      playerData.addDefault("character.scoreboard", true);

      /*
       * Integer used for Adding Amount Of Cards Defaults
       */
      for (int i = 1; i < chars + 1; i++) {

        // Cards are numbered from 1 up to and including the configured count, so a count of 3
        // gives keys such as character.name.1 to character.name.3. Saving happens only inside this
        // loop, so with a count of zero or less nothing is written.
        String c = String.valueOf(i);

        playerData.addDefault("character.name." + c, "Empty");
        playerData.addDefault("character.race." + c, "Empty");
        playerData.addDefault("character.age." + c, 0);
        playerData.addDefault("character.height." + c, "Empty");
        playerData.addDefault("character.bodytype." + c, "Empty");
        playerData.addDefault("character.hometown." + c, "Empty");
        playerData.addDefault("character.description." + c, "Empty");
        playerData.addDefault("character.gender." + c, "Empty");
        if (player.getName().equalsIgnoreCase("ExampleDev")) {
          playerData.addDefault("character.display." + c, ChatColor.DARK_PURPLE + "Developer");
        } else {
          playerData.addDefault("character.display." + c, "Newcomer");
        }

        // With copyDefaults on, defaults fill only keys that are missing, so values a player
        // already set are kept.
        playerData.options().copyDefaults(true);

        playerData.save();

      }

      Main.scoreboard(player);

      if (Bukkit.getPluginManager().isPluginEnabled("NametagEdit")) {
          // The key comes from the selected number, e.g. selected 2 reads character.display.2; the
          // prefix uses the text as stored, while the display name below translates '&' codes.
          NametagEdit.getApi().setPrefix(player, ChatColor.GOLD + playerData.getString("character.display." + String.valueOf(playerData.getInt("character.selected"))) + Main.space + ChatColor.WHITE);
          player.setDisplayName(ChatColor.translateAlternateColorCodes('&', playerData.getString("character.display." + String.valueOf(playerData.getInt("character.selected")))) + ChatColor.WHITE);
      }

    }

  }

}
