/*
 * Rolls dice for a player command such as /roll 2d6 3. The first argument is split at "d" into a
 * die count and a side count, the optional second argument is a modifier, and each is clamped to a
 * limit read from the plugin config. Invalid input only sends a message to the sender. A valid
 * roll sends a header, every single die result and the modified total to all players in a cube
 * around the roller.
 */
package com.norvaza.highchrisben.rolling;

import java.security.SecureRandom;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public boolean onCommand (CommandSender sender, Command command, String label, String[] args) {
        FileConfiguration config = getConfig();

        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.AQUA + "You must be a player to use this command!");
            return false;
        }
        Player player = (Player) sender;

        if (args.length < 1 || !args[0].contains("d")) {
            sender.sendMessage(ChatColor.AQUA + "This requires a dice amount and a max roll - /roll 1d20 0");
            return false;
        }

        // Trailing empty pieces are dropped, so "2d" yields one element and is refused here, while
        // "d6" yields an empty count that fails parsing.
        String[] rolling = args[0].split("d");
        if (rolling.length < 2) {
            sender.sendMessage(ChatColor.AQUA + "This requires a dice amount and a  max roll - /roll 1d20 0");
            return false;
        }

        // With the default limit of 1, "5d20" rolls one die. A negative count such as "-3d6"
        // clamps up to -1 and skips the loop, leaving the total equal to the modifier.
        int timesToRoll = parseInt(rolling[0], config.getInt("max-rolling-amount", 1));
        int maxRoll = parseInt(rolling[1], config.getInt("highest-roll-possible", 20));
        int modifier = 0;

        if (args.length > 1) {
            modifier = parseInt(args[1], config.getInt("highest-modifier-possible", 100));
        }

        // Integer.MAX_VALUE is the sentinel parseInt returns for unparsable text; a zero or negative
        // maxRoll is rejected too because nextInt needs a positive bound.
        if (timesToRoll == Integer.MAX_VALUE || maxRoll == Integer.MAX_VALUE || modifier == Integer.MAX_VALUE || maxRoll <= 0) {
            sender.sendMessage(ChatColor.AQUA + "Something went wrong....");
            return true;
        }

        double range = config.getDouble("announce-roll-range", 30.0d);

        announceMessage(player, range, ChatColor.GOLD + player.getDisplayName() + ChatColor.GOLD + " (" + ChatColor.GOLD + sender.getName() + ChatColor.GOLD + ")" + ChatColor.AQUA + " rolled " + ChatColor.GOLD + timesToRoll + "d" + maxRoll + (modifier >= 0 ? "+" + modifier : modifier));

        SecureRandom random = new SecureRandom();
        int total = 0;
        for(int i=0; i < timesToRoll; i++) {
            // nextInt(maxRoll) returns 0 to maxRoll-1, so adding 1 gives a face from 1 to maxRoll,
            // e.g. 1 to 20 for a d20.
            int val = random.nextInt(maxRoll) + 1;
            total += val;
            announceMessage(player, range, ChatColor.AQUA + "Result: " + ChatColor.GOLD + val);
        }

        int finaltotal = total + modifier;

        announceMessage(player, range, ChatColor.AQUA + "Total: " + ChatColor.GOLD + finaltotal);

        return true;
    }

    public void announceMessage(Player source, double dist, String message) {
        List<Entity> entities = source.getNearbyEntities(dist, dist, dist);
        // The roller is added so they see their own roll, along with players within dist blocks on
        // each axis.
        entities.add(source);
        for (Object entity : entities) {
            if (entity instanceof Player) {
                ((Player) entity).sendMessage(message);
            }
        }
    }

    // Clamps the parsed value to [-max, max]; Integer.MAX_VALUE signals an unparsable input.
    public int parseInt(String intAsString, int max) {
        try {
            return Math.min(Math.max(Integer.parseInt(intAsString), -max), max);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }
}
