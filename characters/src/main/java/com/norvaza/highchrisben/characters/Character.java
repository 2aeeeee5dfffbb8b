/*
 * Handles the /char player command: each call opens the sender's own Config file under
 * CharacterData, dispatches on the first argument, and then either writes one character field and
 * saves, prints a stored character sheet, resets every field, or prints a help page. A set
 * subcommand lets staff make the same writes to another online player's file, which is found by
 * name through Bukkit. Display-name changes are mirrored to the nte console command and depend on
 * the shared Main.nte flag. Every write calls set before save. Any input that matches no branch
 * ends at the same help hint.
 */
package com.norvaza.highchrisben.characters;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Single command executor with no per-call state in fields: every invocation builds fresh Config
 * objects from a path, and the static fields act only as shared constants.
 */
public class Character implements CommandExecutor{
	
	/**
	 * Separator placed between message parts and appended after every word when multi-word values
	 * are joined, so changing it alters both chat layout and the stored text.
	 */
	public static String space = " ";
	/**
	 * Total number of help pages, printed as the "of N" in each page header; it must agree with
	 * the page branches under help, which stop at page 3.
	 */
	private static int page = 3;
	/**
	 * Printed only by the version subcommand.
	 */
	private static String version = "1.2.11";

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console and command-block senders are not Players and go straight to return false.
		if (sender instanceof Player){
			Player player=(Player)sender;
		    // The hard-coded name bypasses the characters.player permission; the same name
		    // reappears below as a bypass for every staff check, so a change to it must be made at
		    // each occurrence.
		    if(player.hasPermission("characters.player") || player.getName().equalsIgnoreCase("ExampleAdmin")){
		    	// Opened before any argument is read, so even help and version build it; the path
		    	// comes from the sender's current name, so a different name maps to a different
		    	// file.
		    	Config playerData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + player.getName());
		    	// With no subcommand the method only points at help and stops, which also
		    	// guarantees args[0] exists for every test below.
		    	if (args.length == 0){
		    		player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char help");	
		    		return true;
		    	}
		    		else if(args[0].equals("version") || args[0].equalsIgnoreCase("version")){
		    			sender.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"This plugin was developed for"+space+ChatColor.GOLD+"ExampleServer");
		    			sender.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Version:"+space+ChatColor.GOLD+version);
		    		return true;
		    		}
		    		else if(args[0].equals("name") || args[0].equalsIgnoreCase("name")){
		    			// A bare /char name prints usage and changes nothing.
		    			if (args.length == 1){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char name <name>");
		    			return true;
		    			}
		    			else if (args.length == 2){
		    				// The message goes out before set and save; each confirming write
		    				// branch in this method uses this same order.
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Name has been set to"+space+ChatColor.GOLD+args[1]);
		    				playerData.set("character.name", args[1]);
		    				playerData.save();
		    			return true;
		    			}
		    			else if (args.length > 1){
		    				StringBuilder nameargs = new StringBuilder();
		    				for (int i = 1; i < args.length; i++) {
		    				    nameargs.append(args[i]+space);
		    				}
		    				String name = nameargs.toString();
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Name has been set to"+space+ChatColor.GOLD+name);
		    				// Same key as the one-word case, so a multi-word name simply replaces
		    				// a single-word one.
		    				playerData.set("character.name", name);
		    				playerData.save();
		    			return true;
		    			}
		    		}
		    		else if(args[0].equals("race") || args[0].equalsIgnoreCase("race")){
		    			// Race accepts exactly one word; both a missing value and extra words show
		    			// the usage line instead of being joined.
		    			if (args.length == 1 || args.length > 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char race <race>");
		    			return true;
		    			}
		    			else if (args.length == 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Race has been set to"+space+ChatColor.GOLD+args[1]);
		    				playerData.set("character.race", args[1]);
		    				playerData.save();
		    			return true;
		    			}	    			
		    		}
		    		else if(args[0].equals("gender") || args[0].equalsIgnoreCase("gender")){
		    			// The length check comes first so args[1] is known to exist before the
		    			// comparisons below read it.
		    			if (args.length == 1 || args.length > 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char gender <male/female/other>");
		    			return true;
		    			}
		    			else if (args[1].equals("male") || args[1].equalsIgnoreCase("male")){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Gender has been set to"+space+ChatColor.GOLD+"Male");
		    				playerData.set("character.gender", "Male");
		    				playerData.save();
		    			return true;
		    			}
		    			else if (args[1].equals("female") || args[1].equalsIgnoreCase("female")){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Gender has been set to"+space+ChatColor.GOLD+"Female");
		    				playerData.set("character.gender", "Female");
		    				playerData.save();
		    			return true;
		    			}
		    			else if (args[1].equals("other") || args[1].equalsIgnoreCase("other")){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Gender has been set to"+space+ChatColor.GOLD+"Other");
		    				playerData.set("character.gender", "Other");
		    				playerData.save();
		    			return true;
		    			}
		    			else{
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char gender <male/female/other>");
		    			return true;
		    			}
		    		}
		    		else if(args[0].equals("class") || args[0].equalsIgnoreCase("class")){
		    			// Class, like race, is a single free-text word; extra words print usage.
		    			if (args.length == 1 || args.length > 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char class <class>");
		    			return true;
		    			}
		    			else if (args.length == 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Class has been set to"+space+ChatColor.GOLD+args[1]);
		    				playerData.set("character.class", args[1]);
		    				playerData.save();
		    			return true;
		    			}	    			
		    		}
		    		else if(args[0].equals("age") || args[0].equalsIgnoreCase("age")){
		    				// No length check: with no value args[1] throws an index exception,
		    				// and with a non-number parseInt throws; the catch below turns both
		    				// into the usage line. Words after the number are ignored, so /char
		    				// age 30 years stores 30.
		    				try{
		    				int age = Integer.parseInt(args[1]);
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Age has been set to"+space+ChatColor.GOLD+args[1]);
		    				// Stored as an int, unlike the other fields, so the show branch reads
		    				// it back with getInt.
		    				playerData.set("character.age", age);
		    				playerData.save();
		    			return true;
		    			}
		    			catch(Exception ex){
    		    			player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char age <age>");
		    			return true;
		    			}
		    		}
		    		else if(args[0].equals("height") || args[0].equalsIgnoreCase("height")){
		    			// Height is free text, not parsed, so a value such as 180cm is stored
		    			// exactly as typed; it must be a single word.
		    			if (args.length == 1 || args.length > 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char height <height>");
		    			return true;
		    			}
		    			else if (args.length == 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Height has been set to"+space+ChatColor.GOLD+args[1]);
		    				playerData.set("character.height", args[1]);
		    				playerData.save();
		    			return true;
		    			}	    			
		    		}
		    		else if(args[0].equals("body") || args[0].equalsIgnoreCase("body") || args[0].equals("bodytype") || args[0].equalsIgnoreCase("bodytype")){
		    			if (args.length == 1){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char body <bodytype>");
		    			return true;
		    			}
		    			else if (args.length == 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Bodytype has been set to"+space+ChatColor.GOLD+args[1]);
		    				playerData.set("character.bodytype", args[1]);
		    				playerData.save();
		    			return true;
		    			}
		    			else if (args.length > 1){
		    				StringBuilder bodyargs = new StringBuilder();
		    				for (int i = 1; i < args.length; i++) {
		    				    bodyargs.append(args[i]+space);
		    				}
		    				String body = bodyargs.toString();
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Bodytype has been set to"+space+ChatColor.GOLD+body);
		    				playerData.set("character.bodytype", body);
		    				playerData.save();
		    			return true;
		    			}
		    		}
		    		else if (args[0].equals("description") || args[0].equalsIgnoreCase("description") || args[0].equalsIgnoreCase("desc") || args[0].equals("desc")){
		    			if (args.length == 1){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char desc <description>");
		    			return true;
		    			}
		    			else if (args.length == 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Descritpion has been set to"+space+ChatColor.GOLD+args[1]);
		    				playerData.set("character.description", args[1]);
		    				playerData.save();
		    			return true;		    			
		    			}
		    			else if (args.length > 1){
		    				StringBuilder descargs = new StringBuilder();
		    				for (int i = 1; i < args.length; i++) {
		    				    descargs.append(args[i]+space);
		    				}
		    				String desc = descargs.toString();
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Description has been set to"+space+ChatColor.GOLD+desc);
		    				playerData.set("character.description", desc);
		    				playerData.save();
		    			return true;		    			
		    			}
		    		}
		    		else if (args[0].equals("alignment") || args[0].equalsIgnoreCase("alignment") || args[0].equals("align") || args[0].equalsIgnoreCase("align")){
		    			if (args.length == 1){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char align <alignment>");
		    			return true;
		    			}
		    			else if (args.length == 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Alignment has been set to"+space+ChatColor.GOLD+args[1]);
		    				playerData.set("character.alignment", args[1]);
		    				playerData.save();
		    			return true;		    			
		    			}
		    			else if (args.length > 1){
		    				// Same join as name and body type, trailing space included.
		    				StringBuilder alignargs = new StringBuilder();
		    				for (int i = 1; i < args.length; i++) {
		    				    alignargs.append(args[i]+space);
		    				}
		    				String align = alignargs.toString();
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Alignment has been set to"+space+ChatColor.GOLD+align);
		    				playerData.set("character.alignment", align);
		    				playerData.save();
		    			return true;		    			
		    			}
		    		}
		    		else if(args[0].equals("title") || args[0].equalsIgnoreCase("title")){
		    			if (args.length == 1){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char title <title>");
		    			return true;
		    			}
		    			else if (args.length == 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Title has been set to"+space+ChatColor.GOLD+args[1]);
		    				playerData.set("character.title", args[1]);
		    				playerData.save();
		    			return true;		    			
		    			}
		    			else if (args.length > 1){
		    				// Joined from index 1, so /char title of the North stores "of the
		    				// North ".
		    				StringBuilder titleargs = new StringBuilder();
		    				for (int i = 1; i < args.length; i++) {
		    				    titleargs.append(args[i]+space);
		    				}
		    				String title = titleargs.toString();
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Title has been set to"+space+ChatColor.GOLD+title);
		    				playerData.set("character.title", title);
		    				playerData.save();
		    			return true;
		    			}
		    		}
		    		else if(args[0].equals("sexuality") || args[0].equalsIgnoreCase("sexuality")){
		    			// Sexuality is a single word; extra words print usage.
		    			if (args.length == 1 || args.length > 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char sexuality <sexuality>");
		    			return true;
		    			}
		    			else if (args.length == 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Sexuality has been set to"+space+ChatColor.GOLD+args[1]);
		    				playerData.set("character.sexuality", args[1]);
		    				playerData.save();
		    			return true;
		    			}
		    		}
		    		else if(args[0].equals("hometown") || args[0].equalsIgnoreCase("hometown")){
		    			// Hometown is a single word, so a multi-word town is rejected with the
		    			// usage line rather than joined.
		    			if (args.length == 1 || args.length > 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char hometown <hometown>");
		    			return true;
		    			}
		    			else if (args.length == 2){
		    				player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Hometown has been set to"+space+ChatColor.GOLD+args[1]);
		    				playerData.set("character.hometown", args[1]);
		    				playerData.save();
		    			return true;
		    			}
		    		}
		    		else if (args[0].equals("show") || args[0].equalsIgnoreCase("show")){
						if (args.length > 2){
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char show <Player>");
						return true;
						}
						else if (args.length == 1){
							// The owner sees every field, including those hidden from other
							// viewers in the branch below.
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]");
							player.sendMessage(ChatColor.GOLD+ "Your Character");
							// Surname is read with get rather than getString; within this handler
							// only clear writes it, so it prints whatever the file holds, for
							// example the single space clear stores.
							player.sendMessage(ChatColor.AQUA+ "Name:" + ChatColor.GOLD + space + playerData.getString("character.name") + space + playerData.get("character.surname"));
							player.sendMessage(ChatColor.AQUA+ "Race:" + ChatColor.GOLD + space + playerData.getString("character.race"));
							player.sendMessage(ChatColor.AQUA+ "Class:" + ChatColor.GOLD + space + playerData.getString("character.class"));
							// Age was stored as an int, so getInt is used here.
							player.sendMessage(ChatColor.AQUA+ "Age:" + ChatColor.GOLD + space + playerData.getInt("character.age"));
							player.sendMessage(ChatColor.AQUA+ "Height:" + ChatColor.GOLD + space + playerData.getString("character.height"));
							player.sendMessage(ChatColor.AQUA+ "Body Type:" + ChatColor.GOLD + space + playerData.getString("character.bodytype"));
							player.sendMessage(ChatColor.AQUA+ "Hometown:" + ChatColor.GOLD + space + playerData.getString("character.hometown"));
							player.sendMessage(ChatColor.AQUA+ "Title:" + ChatColor.GOLD + space + playerData.getString("character.title"));
							player.sendMessage(ChatColor.AQUA+ "Description:" + ChatColor.GOLD + space + playerData.getString("character.description"));
							player.sendMessage(ChatColor.AQUA+ "Gender:" + ChatColor.GOLD + space + playerData.getString("character.gender"));
							player.sendMessage(ChatColor.AQUA+ "Sexuality:" + ChatColor.GOLD + space + playerData.getString("character.sexuality"));
							player.sendMessage(ChatColor.AQUA+ "Alignment:" + ChatColor.GOLD + space + playerData.getString("character.alignment"));
								// Display is shown only when Main.nte is set; the stored value is
								// run through colour translation again because staff entries are
								// saved with raw & codes while other players' entries are saved
								// already translated.
								if(Main.nte == true){
								String display = playerData.getString("character.display");
								// String.valueOf turns a missing (null) value into text before
								// translation.
								String displayFormat = ChatColor.translateAlternateColorCodes('&', String.valueOf(display));
								player.sendMessage(ChatColor.AQUA+ "Display Name:" + ChatColor.GOLD + space + displayFormat);
								}
						return true;
						}
						else if (args.length == 2){
							// Shows another player's sheet, with some fields limited to privileged
							// viewers.
							Player target;
							try{
								// Bukkit.getPlayer looks up an online player by name and gives
								// null otherwise; a null target fails the instanceof test, skips
								// the sheet and leaves the try without returning, so the call ends
								// at the help hint below.
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							// The name as the server reports it, not as typed, builds the file
							// path.
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]");
							// The header echoes args[1] as the viewer typed it.
							player.sendMessage(ChatColor.AQUA+"Character of"+space+ChatColor.GOLD+args[1]);
							// Name, class, age, height, title, sexuality and alignment are shown
							// only when the viewer has characters.staff, has the hard-coded admin
							// name, or passes the name comparison with targetName; race, body
							// type, hometown, description, gender and display are shown to anyone.
							if (player.hasPermission("characters.staff") || player.getName() == targetName || player.getName().equalsIgnoreCase("ExampleAdmin")){
								player.sendMessage(ChatColor.AQUA+ "Name:" + ChatColor.GOLD + space + targetData.getString("character.name") + space + targetData.get("character.surname"));
							}
							player.sendMessage(ChatColor.AQUA+ "Race:" + ChatColor.GOLD + space + targetData.getString("character.race"));
							if (player.hasPermission("characters.staff") || player.getName() == targetName || player.getName().equalsIgnoreCase("ExampleAdmin")){
								player.sendMessage(ChatColor.AQUA+"Class:"+ChatColor.GOLD+space+targetData.getString("character.class"));
								player.sendMessage(ChatColor.AQUA+"Age:"+ChatColor.GOLD+space+targetData.getInt("character.age"));
								player.sendMessage(ChatColor.AQUA+ "Height:"+ChatColor.GOLD+space+targetData.getString("character.height"));
							}
							// Ungated lines sit between the gated blocks so the sheet keeps the
							// same field order as the owner's own view.
							player.sendMessage(ChatColor.AQUA+"Body Type:"+ChatColor.GOLD+space+targetData.getString("character.bodytype"));
							player.sendMessage(ChatColor.AQUA+"Hometown:"+ChatColor.GOLD+space+targetData.getString("character.hometown"));
							if (player.hasPermission("characters.staff") || player.getName() == targetName || player.getName().equalsIgnoreCase("ExampleAdmin")){
								player.sendMessage(ChatColor.AQUA+"Title:"+ChatColor.GOLD+space+targetData.getString("character.title"));
							}
							player.sendMessage(ChatColor.AQUA+"Description:"+ChatColor.GOLD+space+targetData.getString("character.description"));
							player.sendMessage(ChatColor.AQUA+"Gender:"+ChatColor.GOLD+space+targetData.getString("character.gender"));
							if (player.hasPermission("characters.staff") || player.getName() == targetName || player.getName().equalsIgnoreCase("ExampleAdmin")){
								player.sendMessage(ChatColor.AQUA+"Sexuality:"+ChatColor.GOLD+space+targetData.getString("character.sexuality"));
								player.sendMessage(ChatColor.AQUA+"Alignment:"+ChatColor.GOLD+space+targetData.getString("character.alignment"));
							}
							// Same display line and re-translation as the owner's view, again only
							// when Main.nte is set.
							if(Main.nte==true){
								String display = targetData.getString("character.display");
								String displayFormat = ChatColor.translateAlternateColorCodes('&', String.valueOf(display));
								player.sendMessage(ChatColor.AQUA+"Display Name:"+ChatColor.GOLD+space+displayFormat);
							}
							return true;
								}
							}
							catch(Exception e){
							return true;
							}
						}
					}
					else if(args[0].equals("clear") || args[0].equalsIgnoreCase("clear")){
						// Takes no extra words; anything after clear prints usage and clears
						// nothing.
						if (args.length > 1){
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char clear <clear>");
						return true;
						}
						else if (args.length == 1){
							// Text fields are reset to a single space rather than removed, so show
							// prints a blank instead of whatever a missing key gives; age goes to
							// 0 and display to an empty string.
							playerData.set("character.name", " ");
							playerData.set("character.surname", " ");
							playerData.set("character.race", " ");
							playerData.set("character.class", " ");
							playerData.set("character.age", 0);
							playerData.set("character.height", " ");
							playerData.set("character.bodytype", " ");
							playerData.set("character.hometown", " ");
							playerData.set("character.title", " ");
							playerData.set("character.description", " ");
							playerData.set("character.gender", " ");
							playerData.set("character.sexuality", " ");
							playerData.set("character.alignment", " ");
							playerData.set("character.display", "");
							// Clears the player's nametag through the nte command, run as the
							// console sender so the player's own permissions play no part.
							Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + player.getName() + space+"clear");
							// One save after all fourteen sets writes the whole reset at once.
							playerData.save();
						return true;
						}
					}
		    		else if(args[0].equals("display") || args[0].equalsIgnoreCase("display")){
						// Checked before the argument count, so without nte even a well-formed
						// command gets only the not-enabled message.
						if (Main.nte == false){
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"NametagEdit has not been enabled!");
						return true;
						}
						else if (args.length == 1 || args.length > 2){
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char display <Display Name>");
						return true;
						}
						else if (args.length == 2){
							String display = args[1];
							// Staff may use colour codes; others get a fixed colour or none, and colour codes are refused
							if (player.hasPermission("characters.staff") || player.getName().equalsIgnoreCase("ExampleAdmin")){
								// Staff input is translated for the nametag and the chat echo, but
								// the raw text with its & codes is what gets stored.
								String displayFormat = ChatColor.translateAlternateColorCodes('&', display);
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Display Name has been set to"+space+ChatColor.GOLD+displayFormat);
								// The suffix command puts a gold code and a space in front of the
								// text; everything after that is the translated display.
								Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + player.getName()+space+"suffix"+space+ChatColor.GOLD+space+displayFormat);
								playerData.set("character.display", display);
								playerData.save();
							return true;
							}
							else if (player.getName().equalsIgnoreCase("ExamplePlayerOne") && !display.contains("&")){
								display = "&4" + display;
								// displayFormat, not display, is what is echoed, sent to nte and
								// stored for this player.
								String displayFormat = ChatColor.translateAlternateColorCodes('&', "&4"+display);
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Display Name has been set to"+space+ChatColor.GOLD+displayFormat);
								Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + player.getName()+space+"suffix"+space+ChatColor.GOLD+space+displayFormat);
								playerData.set("character.display", displayFormat);
								playerData.save();
							return true;
							}
							else if (player.getName().equalsIgnoreCase("ExamplePlayerTwo") && !display.contains("&")){
								display = "&5" + display;
								String displayFormat = ChatColor.translateAlternateColorCodes('&', "&5"+display);
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Display Name has been set to"+space+ChatColor.GOLD+displayFormat);
								Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + player.getName()+space+"suffix"+space+ChatColor.GOLD+space+displayFormat);
								playerData.set("character.display", displayFormat);
								playerData.save();
							return true;
							}
							else if (player.hasPermission("characters.dred") && !display.contains("&")){
								display = "&4" + display;
								String displayFormat = ChatColor.translateAlternateColorCodes('&', "&4"+display);
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Display Name has been set to"+space+ChatColor.GOLD+displayFormat);
								Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + player.getName()+space+"suffix"+space+ChatColor.GOLD+space+displayFormat);
								playerData.set("character.display", displayFormat);
								playerData.save();
							return true;
							}
							else if (player.hasPermission("characters.purple") && !display.contains("&")){
								display = "&5" + display;
								String displayFormat = ChatColor.translateAlternateColorCodes('&', "&5"+display);
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Display Name has been set to"+space+ChatColor.GOLD+displayFormat);
								Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + player.getName()+space+"suffix"+space+ChatColor.GOLD+space+displayFormat);
								playerData.set("character.display", displayFormat);
								playerData.save();
							return true;
							}
							else if (!display.contains("&")){
								ChatColor.stripColor(display);
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Display Name has been set to"+space+ChatColor.GOLD+display);
								Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + player.getName()+space+"suffix"+space+ChatColor.GOLD+space+display);
								playerData.set("character.display", display);
								playerData.save();
								return true;
							}
							else if (display.contains("&")){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Don't be Silly!");
							return true;
							}
						}
					}
					else if (args[0].equals("help") || args[0].equalsIgnoreCase("help")){
						// A bare /char help shows page 1; the length test must come first so
						// args[1] is read only when present.
						if (args.length == 1 || args[1].equalsIgnoreCase("1") || args[1].equals("1")){
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]");
							player.sendMessage(ChatColor.AQUA + "This plugin was developed for" + space+ChatColor.GOLD+"ExampleServer");
							player.sendMessage(ChatColor.AQUA+"Page 1 of"+space+page);
							player.sendMessage(ChatColor.GOLD+"/travel <sneak/walk/run>"+space+ChatColor.AQUA+"- allows you to set travel speeds");
							player.sendMessage(ChatColor.GOLD+"/char name <name>"+space+ChatColor.AQUA+"- Allows you to set the character card name");
							player.sendMessage(ChatColor.GOLD+"/char race <race>"+space+ChatColor.AQUA+"- Allows you to set the character card race");
							player.sendMessage(ChatColor.GOLD+"/char class <class>"+space+ChatColor.AQUA+"- Allows you to set the character card class");
							player.sendMessage(ChatColor.GOLD+"/char gender <gender>"+space+ChatColor.AQUA+"- Allows you to set the character card name");
							player.sendMessage(ChatColor.GOLD+"/char age <age>"+space+ChatColor.AQUA+"- Allows you to set the character card age");
							player.sendMessage(ChatColor.GOLD+"/char show <Player>"+space+ChatColor.AQUA+"- Allows you to view your own or anothers character sheet");

						return true;
						}
						else if (args[1].equalsIgnoreCase("2") || args[1].equals("2")){
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]");
							player.sendMessage(ChatColor.AQUA + "This plugin was developed for" + space+ChatColor.GOLD+"ExampleServer");
							player.sendMessage(ChatColor.AQUA+"Page 2 of"+space+page);
							player.sendMessage(ChatColor.GOLD+"/char sexuality <sexuality>"+space+ChatColor.AQUA+"- Allows you to set the character card sexuality");
							player.sendMessage(ChatColor.GOLD+"/char align <alignment>"+space+ChatColor.AQUA+"- Allows you to set the character card alignment");
							player.sendMessage(ChatColor.GOLD+"/char body <bodytype>"+space+ChatColor.AQUA+"- Allows you to set the character card body");
							player.sendMessage(ChatColor.GOLD+"/char height <height>"+space+ChatColor.AQUA+"- Allows you to set the character card height");
							player.sendMessage(ChatColor.GOLD+"/char set <Player> <Category> <Value>" +space+ChatColor.AQUA+"- Allows you to set the character card height");
							player.sendMessage(ChatColor.GOLD+"/char title <title>"+space+ChatColor.AQUA+"- Sets the title of your character");
							// Page 2 lists either the display command or an install hint,
							// depending on Main.nte.
							if (Main.nte == true){
								player.sendMessage(ChatColor.GOLD+"/char display <Display Name>"+space+ChatColor.AQUA+"- Allows you to set the display above your head");
							}
							if (Main.nte == false){
								player.sendMessage(ChatColor.GOLD+"Install NametagEdit for Additional Features -");
								player.sendMessage(ChatColor.AQUA+"https://www.spigotmc.org/resources/nametagedit.3836/");
							}
						return true;
						}
						else if (args[1].equalsIgnoreCase("3") || args[1].equals("3")){
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]");
							player.sendMessage(ChatColor.AQUA + "This plugin was developed for" + space+ChatColor.GOLD+"ExampleServer");
							player.sendMessage(ChatColor.AQUA+"Page 3 of"+space+page);
							player.sendMessage(ChatColor.GOLD+"/char hometown hometown"+space+ChatColor.AQUA+"- Allows you to set the character card hometown");
							player.sendMessage(ChatColor.GOLD+"/char description <description>"+space+ChatColor.AQUA+"- Allows you to set the character card description");
						return true;
						}
					}
					else if ((args[0].equals("set") || args[0].equalsIgnoreCase("set")) && (player.hasPermission("characters.staff") || player.getName().equalsIgnoreCase("ExampleAdmin"))){
						// The shortest valid form, set <Player> <Category> <Value>, is four words;
						// anything shorter prints usage, which also ensures args[1] to args[3]
						// exist for every category branch below.
						if (args.length == 1 || args.length == 2 || args.length == 3){
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char set <Player> <Category> <Value>");
						return true;
						}
						else if (args[2].equals("name") || args[2].equalsIgnoreCase("name")){
							try{
								Player target;
								// Each category repeats this lookup: an online player by name,
								// null otherwise; a null target skips the block with no message
								// and ends at the help hint, while the catch message appears only
								// when something throws.
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							// The target's own file, built from the server-reported name just like
							// the sender's path.
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								// args.length is at least 4 here, so this test and the join below
								// cover every length.
								if (args.length == 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s name has been set to"+space+ChatColor.GOLD+args[3]);
									targetData.set("character.name", args[3]);
									targetData.save();
								return true;
								}
								else if (args.length > 4){
									StringBuilder nameargs = new StringBuilder();
									for (int i = 3; i < args.length; i++) {
									    nameargs.append(args[i]+space);
									}
									String name = nameargs.toString();
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s name has been set to"+space+ChatColor.GOLD+name);
									targetData.set("character.name", name);
									targetData.save();
								return true;
								}
								}
							} catch (Exception e){
							player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("race") || args[2].equalsIgnoreCase("race")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								// Race, class and height accept four words only; length 3 cannot
								// occur after the check above, and a five-word command matches
								// neither branch and ends at the help hint.
								if (args.length == 3 || args.length > 5){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
								}
								else if (args.length == 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s race has been set to"+space+ChatColor.GOLD+args[3]);
									targetData.set("character.race", args[3]);
									targetData.save();
								return true;
								}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("gender") || args[2].equalsIgnoreCase("gender")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								// Only args[3] is compared, so a fifth word is ignored; only
								// lengths above five print usage.
								if (args.length == 3 || args.length > 5){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
								}
								else if (args[3].equals("male") || args[3].equalsIgnoreCase("male")){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s gender has been set to"+space+ChatColor.GOLD+"Male");
									targetData.set("character.gender", "Male");
									targetData.save();
								return true;
								}
									else if (args[3].equals("female") || args[3].equalsIgnoreCase("female")){
										player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s gender has been set to"+space+ChatColor.GOLD+"Female");
										targetData.set("character.gender", "Female");
										targetData.save();
									return true;
									}
										else if (args[3].equals("other") || args[3].equalsIgnoreCase("other")){
											player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s gender has been set to"+space+ChatColor.GOLD+"Other");
											targetData.set("character.gender", "Other");
											targetData.save();
										return true;
										}
										else{
											player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
										return true;
										}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("class") || args[2].equalsIgnoreCase("class")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								if (args.length == 3 || args.length > 5){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
								}
								else if (args.length == 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s class has been set to"+space+ChatColor.GOLD+args[3]);
									targetData.set("character.class", args[3]);
									targetData.save();
								return true;
								}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("age") || args[2].equalsIgnoreCase("age")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
									String targetName = Bukkit.getPlayer(args[1]).getName();
									Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
									// The inner try separates a bad number, which gets the usage
									// line, from a failed lookup, which gets the outer catch's
									// online message.
									try{
									// args[3] always exists here; words after the number are
									// ignored.
									int age = Integer.parseInt(args[3]);
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s age has been set to"+space+ChatColor.GOLD+age);
									targetData.set("character.age", age);
									targetData.save();
								return true;
									} 
									catch(Exception ex){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
									}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("height") || args[2].equalsIgnoreCase("height")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								if (args.length == 3 || args.length > 5){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
								}
								else if (args.length == 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s height has been set to"+space+ChatColor.GOLD+args[3]);
									targetData.set("character.height", args[3]);
									targetData.save();
								return true;
								}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("body") || args[2].equalsIgnoreCase("body") || args[2].equals("bodytype") || args[2].equalsIgnoreCase("bodytype")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								// Body type, unlike race, takes one word or many.
								if (args.length == 3){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
								}
								else if (args.length == 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s bodytype has been set to"+space+ChatColor.GOLD+args[3]);
									targetData.set("character.bodytype", args[3]);
									targetData.save();
								return true;
								}
								else if (args.length > 4){
									// Joined from index 3, each word followed by a space.
									StringBuilder bodyargs = new StringBuilder();
									for (int i = 3; i < args.length; i++) {
									    bodyargs.append(args[i]+space);
									}
									String body = bodyargs.toString();
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s bodytype has been set to"+space+ChatColor.GOLD+body);
									targetData.set("character.bodytype", body);
									targetData.save();
								return true;
								}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("description") || args[2].equalsIgnoreCase("description") || args[2].equalsIgnoreCase("desc") || args[2].equals("desc")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								// Description takes one word or many; only a missing value, which
								// the earlier length check already rules out, prints usage.
								if (args.length == 3){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
								}
								else if (args.length == 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s description has been set to"+space+ChatColor.GOLD+args[3]);
									targetData.set("character.description", args[3]);
									targetData.save();
								return true;
								}
								else if (args.length > 4){
									// Same join from index 3 as name and body type.
									StringBuilder descargs = new StringBuilder();
									for (int i = 3; i < args.length; i++) {
									    descargs.append(args[i]+space);
									}
									String desc = descargs.toString();
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s description has been set to"+space+ChatColor.GOLD+desc);
									targetData.set("character.description", desc);
									targetData.save();
								return true;
								}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("alignment") || args[2].equalsIgnoreCase("alignment") || args[2].equals("align") || args[2].equalsIgnoreCase("align")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								// Alignment takes one word or many, like description.
								if (args.length == 3){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
								}
								else if (args.length == 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s alignment has been set to"+space+ChatColor.GOLD+args[3]);
									targetData.set("character.alignment", args[3]);
									targetData.save();
								return true;
								}
								else if (args.length > 4){
									// Joined from index 3 with a trailing space.
									StringBuilder alignargs = new StringBuilder();
									for (int i = 3; i < args.length; i++) {
									    alignargs.append(args[i]+space);
									}
									String align = alignargs.toString();
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s alignment has been set to"+space+ChatColor.GOLD+align);
									targetData.set("character.alignment", align);
									targetData.save();
								return true;	
								}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("title") || args[2].equalsIgnoreCase("title")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								// Title follows the same one-or-many pattern as alignment.
								if (args.length == 3){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
								}
								else if (args.length == 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s title has been set to"+space+ChatColor.GOLD+args[3]);
									targetData.set("character.title", args[3]);
									targetData.save();
								return true;
								}
								else if (args.length > 4){
									// Joined from index 3, so a staff-set title can hold several
									// words.
									StringBuilder titleargs = new StringBuilder();
									for (int i = 3; i < args.length; i++) {
									    titleargs.append(args[i]+space);
									}
									String title = titleargs.toString();
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s title has been set to"+space+ChatColor.GOLD+title);
									targetData.set("character.title", title);
									targetData.save();
								return true;
								}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("sexuality") || args[2].equalsIgnoreCase("sexuality")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								// Sexuality needs exactly four words; more print usage.
								if (args.length == 3 || args.length > 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
								}
								else if (args.length == 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.GOLD+args[1]+space+ChatColor.AQUA+"'s sexuality has been set to"+space+ChatColor.GOLD+args[3]);
									targetData.set("character.sexuality", args[3]);
									targetData.save();
								return true;
								}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if(args[2].equals("hometown") || args[2].equalsIgnoreCase("hometown")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								// Hometown needs exactly four words, matching the single-word rule
								// of the player's own command.
								if (args.length == 3 || args.length > 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"/char set <Player> <Category> <Value>");
								return true;
								}
								else if (args.length == 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+ChatColor.AQUA+args[1]+space+"'s hometown has been set to"+space+ChatColor.GOLD+args[3]);
									targetData.set("character.hometown", args[3]);
									targetData.save();
								return true;
								}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
						else if (args[2].equals("display") || args[2].equalsIgnoreCase("display")){
							try{
								Player target;
								target=Bukkit.getPlayer(args[1]);
								if(target instanceof Player){
							String targetName = Bukkit.getPlayer(args[1]).getName();
							Config targetData = new Config(Main.plugin, File.separator + "CharacterData" + File.separator + targetName);
								// nte is checked only after the lookup, so an offline target with
								// nte off ends at the help hint, not at the not-enabled message.
								if (Main.nte == false){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"NametagEdit has not been enabled!");
								return true;
								}
								else if (args.length == 3 || args.length > 4){
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char display <Display Name>");
								return true;
								}
								else if (args.length == 4){
									// A staff-set display is stored and sent as typed, with no &
									// filter and no colour translation; the show branches
									// translate it when it is read.
									player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.GOLD+space+args[1]+ChatColor.AQUA+"'s display Name has been set to"+space+ChatColor.GOLD+args[3]);
									// Uses target.getName(), so the nametag changes on the target,
									// not on the sender.
									Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), "nte player " + target.getName()+space+"suffix"+space+ChatColor.GOLD+space+args[3]);
									targetData.set("character.display", args[3]);
									targetData.save();
								return true;
								}
								}
							}catch (Exception e){
								player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+ChatColor.AQUA+space+"Please select a player which is online!");
							return true;
							}
						}
					}
					// Reached by any branch that did not return: an unknown subcommand, set
					// without staff rights, an offline target, an unmatched help page or an
					// unhandled argument count; args is never empty here because length 0 returned
					// at the top.
					if (args.length >= 1){
						player.sendMessage(ChatColor.AQUA + "["+ChatColor.GOLD+"Characters"+ChatColor.AQUA+"]"+space+ChatColor.AQUA+"/char help");
					}
					// Returning true keeps Bukkit from adding its own usage text after the hint.
					return true;
		    }
		}
		// Returning false lets Bukkit print the command's registered usage text to the sender.
		return false;
	}	
}
