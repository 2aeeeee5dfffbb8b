// Stand-in for the PlaceholderAPI plugin: its command papi parse <player> <text> prints the text with placeholders set.
package me.clip.placeholderapi;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = args.length >= 3 && args[0].equalsIgnoreCase("parse") ? Bukkit.getPlayer(args[1]) : null;
        if (player == null) {
            return false;
        }
        sender.sendMessage(PlaceholderAPI.setPlaceholders(player, String.join(" ", Arrays.copyOfRange(args, 2, args.length))));
        return true;
    }
}
