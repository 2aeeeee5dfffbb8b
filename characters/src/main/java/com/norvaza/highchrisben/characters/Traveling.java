package com.norvaza.highchrisben.characters;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /travel by setting the sender's walk speed to the configured sneak, walk or run value.
 */
public class Traveling implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player){
			//If the sender is a player.
			//Set the player variable to sender.
			Player player = (Player) sender;
			//Permission check.
			if(player.hasPermission("characters.player")){
				//Setup the server data.
				Config ServerData = new Config(Main.plugin, "config");
				//If the player specified no arguments give them the base command.
				if(args.length == 0){
					player.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "Characters" + ChatColor.AQUA + "]" + Character.space + ChatColor.AQUA + "/travel <sneak, walk or run>");
				}
				//If the player used one argument proceed.
				if(args.length == 1){
					//If the arg is sneak give them sneaking speed.
					if(args[0].equals("sneak") || (args[0].equalsIgnoreCase("sneak"))){
						// Run as the console, so the NametagEdit command needs no permission from
						// the player. A black prefix marks sneaking.
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + player.getName() + Character.space + "prefix" + Character.space + ChatColor.BLACK);
						//Sneaking speed from the config.
						Float speed = (float) ServerData.getDouble("travel.sneak");
						//Set their walking speed.
						player.setWalkSpeed(speed);
						//Tell them they are sneaking.
						player.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "Characters" + ChatColor.AQUA + "]" + ChatColor.AQUA + Character.space + "Travel:" + ChatColor.GOLD + Character.space + "Sneaking");
						// Returning true stops Bukkit from showing the usage message.
						return true;
					}
					//If the arg is walk give them walking speed.
					if(args[0].equals("walk") || (args[0].equalsIgnoreCase("walk"))){
						// Walking and running both reset the prefix to white.
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + player.getName() + Character.space + "prefix" + Character.space + ChatColor.WHITE);
						//Walking speed from the config.
						Float speed = (float) ServerData.getDouble("travel.walk");
						//Set their walking speed.
						player.setWalkSpeed(speed);
						//Tell them they are walking.
						player.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "Characters" + ChatColor.AQUA + "]" + ChatColor.AQUA + Character.space + "Travel:" + ChatColor.GOLD + Character.space + "Walking");
						return true;
					}
					//If the arg is run give them running speed.
					if(args[0].equals("run") || (args[0].equalsIgnoreCase("run"))){
						Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + player.getName() + Character.space + "prefix" + Character.space + ChatColor.WHITE);
						//Running speed from the config.
						Float speed = (float) ServerData.getDouble("travel.run");
						//Set their walking speed.
						player.setWalkSpeed(speed);
						//Tell them they are running.
						player.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "Characters" + ChatColor.AQUA + "]" + ChatColor.AQUA + Character.space + "Travel:" + ChatColor.GOLD + Character.space + "Running");
						return true;
					}
				}
				//If they used too many arguments give them the base command again.
				if(args.length > 1){
					player.sendMessage(ChatColor.AQUA + "[" + ChatColor.GOLD + "Characters" + ChatColor.AQUA + "]" + Character.space + ChatColor.AQUA + "/travel <sneak, walk or run>");
					return true;
				}
			}
		}
		// Reached by non-players, players without characters.player, no arguments and an unknown
		// single argument. False makes Bukkit show the usage message.
		return false;
	}
}
