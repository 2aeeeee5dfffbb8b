// Stand-in for the NametagEdit plugin: sets the prefix and suffix around a player's name above their head.
package com.nametagedit.plugin;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class NametagEdit extends JavaPlugin {
    private static NametagEdit api;

    @Override
    public void onEnable() {
        api = this;
    }

    /**
     * Returns the plugin itself here, whereas NametagEdit returns its API interface.
     */
    public static NametagEdit getApi() {
        return api;
    }

    public void setPrefix(Player player, String prefix) {
        player.setNametagPrefix(prefix);
    }

    /** nte player <name> prefix|suffix <text>, or nte player <name> clear. */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = args.length >= 3 && args[0].equalsIgnoreCase("player") ? Bukkit.getPlayer(args[1]) : null;
        if (player == null) {
            return false;
        }
        String text = String.join(" ", Arrays.copyOfRange(args, 3, args.length));
        switch (args[2].toLowerCase()) {
            case "prefix":
                player.setNametagPrefix(text);
                return true;
            case "suffix":
                player.setNametagSuffix(text);
                return true;
            case "clear":
                player.setNametagPrefix("");
                player.setNametagSuffix("");
                return true;
            default:
                return false;
        }
    }
}
