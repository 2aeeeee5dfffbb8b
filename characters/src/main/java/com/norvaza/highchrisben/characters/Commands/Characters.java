/*
 * Handles the /char command, which lets players edit role-play character cards kept in a
 * per-player data file under CharacterData, with several numbered slots per player. onCommand
 * checks the sender's permissions, then tests the first argument against each subcommand in turn,
 * and the first match returns. Each test sits in its own try block whose catch prints that
 * subcommand's usage. Field changes go through setChar or setIntChar, which write into the slot
 * named by character.selected, save, then call the shared scoreboard routine and, when NametagEdit
 * is enabled, refresh the name-tag prefix. display prints a card, reset blanks a slot and help
 * prints fixed pages; the set subcommands, open only to characters.manage holders, make the same
 * edits on another online player.
 */
package com.norvaza.highchrisben.characters.Commands;

import static com.norvaza.highchrisben.characters.Main.plugin;
import static com.norvaza.highchrisben.characters.Main.scoreboard;
import static com.norvaza.highchrisben.characters.Main.space;

import com.google.common.collect.Lists;
import com.nametagedit.plugin.NametagEdit;
import com.norvaza.highchrisben.characters.Utils.ConfigUtil;

import java.io.File;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Bukkit calls onCommand with the sender and the words typed after the command; returning false
 * makes Bukkit also show the usage text registered for the command.
 */
public class Characters implements CommandExecutor {

	/**
	 * Public static so the same "[Characters]" prefix, gold text in purple brackets, starts the
	 * chat lines of this class.
	 */
	public static String header = ChatColor.DARK_PURPLE + "[" + ChatColor.GOLD + "Characters" + ChatColor.DARK_PURPLE + "]";

	/**
	 * Senders that are not players skip everything and get false from the last line. True follows
	 * a handled action or a rejected slot; false follows a caught exception, a missing permission,
	 * or a race or hometown not in the server list.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(sender instanceof Player) {
			Player player = (Player) sender;

			// cd is the sender's own card file, read so later branches can find the selected slot;
			// config holds server settings such as characters.cards (the slot count) and the race
			// and hometown lists.
			ConfigUtil cd = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + player.getName());
			ConfigUtil config = new ConfigUtil(plugin, "config");

			// Without characters.enabled nothing else runs; with it and no arguments only the
			// usage line is sent, so later code can read args[0] without a length check.
			if(player.hasPermission("characters.enabled")) {
				if (args.length == 0) {
					player.sendMessage(header + space + ChatColor.GOLD + "/char <command> <input>");

					return true;
				}
			} else {
				player.sendMessage(header + space + ChatColor.GOLD + "You do not have permission to do this!");
				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("show")) {
					if (args.length == 1) {
						display(player, player);

						return true;
					} else {
						// Bukkit.getPlayer returns null when no online player matches, so display
						// throws on target.getName() and the catch prints the show usage and
						// returns false.
						Player t = Bukkit.getPlayer(args[1]);

						display(player, t);

						return true;
					}
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char show <online player>");

				return false;
			}

			try {
				// With no page word, page 1 is shown; page words are compared as text, so "01" is
				// not page 1 and gets the invalid-page message.
				if (args[0].equalsIgnoreCase("help")) {
					if (args.length == 1 || args[1].equalsIgnoreCase("1")) {
						help(player, 1);

						return true;
					} else if (args[1].equalsIgnoreCase("2")) {
						help(player, 2);

						return true;
					} else if (args[1].equalsIgnoreCase("3")) {
						help(player, 3);

						return true;
					} else if (args[1].equalsIgnoreCase("4")) {
						help(player, 4);

						return true;
					} else if (args[1].equalsIgnoreCase("2001")) {
						help(player, 2001);

						return true;
					} else {
						player.sendMessage(header + space + ChatColor.GOLD + "Invalid Help Page");

						return true;
					}
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char show <online player>");

				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("select")) {
					// Slots run from 1 up to characters.cards inclusive: with cards set to 3,
					// "/char select 3" is stored while 0 or 4 are refused; a missing or
					// non-numeric slot makes parseInt or the array read throw into the catch.
					if (Integer.parseInt(args[1]) > 0 && Integer.parseInt(args[1]) <= config.getInt("characters.cards")) {
						setIntChar(player, "character.selected", Integer.parseInt(args[1]));
						// The confirmation shows the name stored for the chosen slot, e.g.
						// character.name.2 when slot 2 is chosen.
						player.sendMessage(header + space + ChatColor.GOLD + "Switched to Char Slot:" + space + ChatColor.DARK_PURPLE + Integer.parseInt(args[1]) + space + "-" + space + cd.getString("character.name." + args[1]));

						return true;
					} else {
						player.sendMessage(header + space + ChatColor.GOLD + "Invalid Characater Slot");

						return true;
					}
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char select <slot>");

				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("reset")) {
					// reset takes an explicit slot, not the selected one, checked against the same
					// 1..characters.cards range as select; character.selected is left as it is.
					if (Integer.parseInt(args[1]) > 0 && Integer.parseInt(args[1]) <= config.getInt("characters.cards")) {
						reset(player, Integer.parseInt(args[1]));
						player.sendMessage(header + space + ChatColor.GOLD + "Slot -" + space + ChatColor.DARK_PURPLE + args[1] + ChatColor.GOLD + space + "- has been reset");

						return true;
					} else {
						player.sendMessage(header + space + ChatColor.GOLD + "Invalid Characater Slot");

						return true;
					}
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char reset <slot>");

				return false;
			}

			try {
				// The age test is part of the if: a negative number fails it, nothing is stored,
				// and control falls through the later branches to the general usage or permission
				// message at the end. A non-number throws and prints the age usage instead.
				if (args[0].equalsIgnoreCase("age") && Integer.parseInt(args[1]) >= 0) {
					// Card fields are keyed by the selected slot: with slot 2 selected, age goes
					// to character.age.2. Age goes through setIntChar so display and reset agree
					// on it being a number.
					setIntChar(player, "character.age." + String.valueOf(cd.getInt("character.selected")), Integer.parseInt(args[1]));
					player.sendMessage(header + space + ChatColor.GOLD + "Age set to:" + space + ChatColor.DARK_PURPLE + args[1]);

					return true;
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char age <age>");

				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("name")) {
					// Each word after "name" is appended followed by the separator, so "/char name
					// Arin Vale" stores "Arin", separator, "Vale", separator; the live display
					// name gets only the first word, "Arin".
					StringBuilder nameargs = new StringBuilder();
					for (int i = 1; i < args.length; ++i) {
						nameargs.append(args[i] + space);
					}

					setChar(player, "character.name." + String.valueOf(cd.getInt("character.selected")), String.valueOf(nameargs));
					player.sendMessage(header + space + ChatColor.GOLD + "Name set to:" + space + ChatColor.DARK_PURPLE + nameargs);
					// With no word after "name" the loop adds nothing, setChar stores an empty
					// string, and only then does the args[1] read throw into the catch.
					player.setDisplayName(args[1]);

					return true;
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char name <name>");

				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("desc") || args[0].equalsIgnoreCase("description")) {
					// desc and description are aliases; words are joined as for name, and since no
					// single word is read directly, "/char desc" alone stores an empty description
					// and reports success.
					StringBuilder descargs = new StringBuilder();
					for (int i = 1; i < args.length; ++i) {
						descargs.append(args[i] + space);
					}

					setChar(player, "character.description." + String.valueOf(cd.getInt("character.selected")), String.valueOf(descargs));
					player.sendMessage(header + space + ChatColor.GOLD + "Description set to:" + space + ChatColor.DARK_PURPLE + descargs);

					return true;
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char desc/description <description>");

				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("hometown")) {
					// With hometowns.enabled true the player must pick a key of the HOMETOWNS
					// section; otherwise any text is accepted.
					if (config.getBoolean("hometowns.enabled")) {
						// The word is lowercased before the lookup, so "RIVERFORD" matches a key
						// "riverford" while a key written with capitals can never match.
						// getKeys(false) lists only the direct children of HOMETOWNS.
						String h = args[1].toLowerCase();

						List<String> hList = Lists.newArrayList();
						for(String hometowns:config.getConfigurationSection("HOMETOWNS").getKeys(false)) {
							hList.add(hometowns);
						}

						if (hList.contains(h)) {
							// What is stored is the value under the matched key, not the typed
							// word: with HOMETOWNS.riverford set to "Riverford Vale", "/char
							// hometown Riverford" stores "Riverford Vale". A missing HOMETOWNS
							// section makes getConfigurationSection return null, which throws into
							// the catch.
							String hname = config.getString("HOMETOWNS." + h);

							setChar(player, "character.hometown." + String.valueOf(cd.getInt("character.selected")), hname);
							player.sendMessage(header + space + ChatColor.GOLD + "Hometown set to:" + space + ChatColor.DARK_PURPLE + hname);

							return true;
						} else {
							player.sendMessage(header + space + ChatColor.GOLD + "Please select a hometown that is part of this server");

							return false;
						}
					} else {
						// With the list turned off, free text is joined like a name, each word
						// followed by the separator.
						StringBuilder hometownargs = new StringBuilder();
						for (int i = 1; i < args.length; ++i) {
							hometownargs.append(args[i] + space);
						}

						setChar(player, "character.hometown." + String.valueOf(cd.getInt("character.selected")), String.valueOf(hometownargs));
						player.sendMessage(header + space + ChatColor.GOLD + "Hometown set to:" + space + ChatColor.DARK_PURPLE + hometownargs);

						return true;
					}
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char hometown <hometown>");

				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("body") || args[0].equalsIgnoreCase("bodytype")) {
					// body and bodytype are aliases; words are joined as for the description.
					StringBuilder bodargs = new StringBuilder();
					for (int i = 1; i < args.length; ++i) {
						bodargs.append(args[i] + space);
					}

					setChar(player, "character.bodytype." + String.valueOf(cd.getInt("character.selected")), String.valueOf(bodargs));
					player.sendMessage(header + space + ChatColor.GOLD + "Bodytype set to:" + space + ChatColor.DARK_PURPLE + bodargs);

					return true;
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char body/bodytype <bodytype>");

				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("display")) {
					// Colour codes ('&') in the display name require characters.manage
					if(!player.hasPermission("characters.manage") && args[1].contains("&")){
						player.sendMessage(header + space + ChatColor.GOLD + "You don't have permission to do this.");

						return true;
					}

					// Only the first word is used, and it is saved raw with its '&' codes; setChar
					// then builds the name-tag prefix from this stored text.
					setChar(player, "character.display." + String.valueOf(cd.getInt("character.selected")), args[1]);

					// The live display name gets translated colours plus a white code so chat text
					// after the name is not tinted by the name's last colour.
					player.setDisplayName(ChatColor.translateAlternateColorCodes('&', args[1])  + ChatColor.WHITE );
					player.sendMessage(header + space + ChatColor.GOLD + "Display set to:" + space + ChatColor.translateAlternateColorCodes('&', args[1]));

					return true;
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char display <name>");

				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("height")) {
					// height and gender keep just the single word after the subcommand; any
					// further words are ignored.
					setChar(player, "character.height." + String.valueOf(cd.getInt("character.selected")), args[1]);
					player.sendMessage(header + space + ChatColor.GOLD + "Height set to:" + space + ChatColor.DARK_PURPLE + args[1]);

					return true;
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char height <height>");

				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("gender")) {
					setChar(player, "character.gender." + String.valueOf(cd.getInt("character.selected")), args[1]);
					player.sendMessage(header + space + ChatColor.GOLD + "Gender set to:" + space + ChatColor.DARK_PURPLE + args[1]);

					return true;
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char gender <gender>");

				return false;
			}

			try {
				if (args[0].equalsIgnoreCase("race")) {
					// Mirrors hometown: with races.enabled the lowercased word must be a key of
					// RACES and the stored text is that key's value; otherwise the words are
					// joined as free text.
					if (config.getBoolean("races.enabled")) {
						String r = args[1].toLowerCase();

						List<String> rList = Lists.newArrayList();
						for(String races:config.getConfigurationSection("RACES").getKeys(false)) {
							rList.add(races);
						}

						if (rList.contains(r)) {
							String rname = config.getString("RACES." + r);

							setChar(player, "character.race." + String.valueOf(cd.getInt("character.selected")), rname);
							player.sendMessage(header + space + ChatColor.GOLD + "Race set to:" + space + ChatColor.DARK_PURPLE + rname);

							return true;
						} else {
							player.sendMessage(header + space + ChatColor.GOLD + "Please select a race that is part of this server");

							return false;
						}
					} else {
						StringBuilder raceargs = new StringBuilder();
						for (int i = 1; i < args.length; ++i) {
							raceargs.append(args[i] + space);
						}

						setChar(player, "character.race." + String.valueOf(cd.getInt("character.selected")), String.valueOf(raceargs));
						player.sendMessage(header + space + ChatColor.GOLD + "Race set to:" + space + ChatColor.DARK_PURPLE + raceargs);

						return true;
					}
				}
			} catch (Exception e) {
				player.sendMessage(header + space + ChatColor.GOLD + "/char race <race>");

				return false;
			}

			// Toggles the per-player character.scoreboard flag; a file without the flag reads as
			// false, so the first toggle turns it on. The save comes before the scoreboard call in
			// both branches.
			if (args[0].equalsIgnoreCase("scoreboard")) {
				if (cd.getBoolean("character.scoreboard")) {
					cd.set("character.scoreboard", false);
					cd.options().copyDefaults(true);
					cd.save();

					scoreboard(player);
					player.sendMessage(header + space + ChatColor.GOLD + "Scoreboard toggled:" + space + ChatColor.DARK_PURPLE + "Off");

					return true;
				} else if (!cd.getBoolean("character.scoreboard")) {
					cd.set("character.scoreboard", true);
					cd.options().copyDefaults(true);
					cd.save();

					scoreboard(player);
					player.sendMessage(header + space + ChatColor.GOLD + "Scoreboard toggled:" + space + ChatColor.DARK_PURPLE + "On");

					return true;
				}
			}

			// Anything not matched above reaches here; only characters.manage holders go further,
			// everyone else gets the permission message and false.
			if(player.hasPermission("characters.manage")) {
				if (args[0].equalsIgnoreCase("set")) {
					// args[1] names the field and args[2] the target; the value in args[3] is read
					// inside each branch, so "set <field> <player>" with no value throws there and
					// prints that branch's usage.
					if(args.length > 2) {
						try {
							// Same slot range as select, but applied to the named target; the slot
							// is checked before the target is looked up.
							if(args[1].equalsIgnoreCase("char") && Integer.parseInt(args[3]) > 0 && Integer.parseInt(args[3]) <= config.getInt("characters.cards")) {
								Player t = Bukkit.getPlayer(args[2]);

								// A target without characters.enabled reaches no return in this
								// branch, so control passes through the remaining set branches and
								// ends at the general usage line.
								if (t.hasPermission("characters.enabled")) {
									// cd2 is the target's file, read only for the name of the new
									// slot in the messages.
									ConfigUtil cd2 = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + t.getName());

									setIntChar(t, "character.selected", Integer.parseInt(args[3]));
									// The reference comparison is true when args[2] resolves to
									// the sender's own Player object; the sender then gets only
									// the target's message instead of both.
									if (player != t) {
										player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "has been switched to Char Slot:" + space + ChatColor.DARK_PURPLE + Integer.parseInt(args[3]) + space + "-" + space + cd2.getString("character.name." + args[3]));
									}
									t.sendMessage(header + space + ChatColor.GOLD + "Switched to Char Slot:" + space + ChatColor.DARK_PURPLE + Integer.parseInt(args[3]) + space + "-" + space + cd2.getString("character.name." + args[3]));

									return true;
								}
							}
						} catch (Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char set char <online player> <slot>");

							return false;
						}

						try {
							if(args[1].equalsIgnoreCase("reset")) {
								// Written as the negated range, so 0, negatives and slots above
								// characters.cards are refused before any player lookup.
								if(Integer.parseInt(args[3]) <= 0 || Integer.parseInt(args[3]) > config.getInt("characters.cards")) {
									player.sendMessage(header + space + ChatColor.GOLD + "Invalid Character Slot");

									return true;
								} else {
									Player t = Bukkit.getPlayer(args[2]);

									if (t.hasPermission("characters.enabled")) {
										// Clears the chosen slot of the target; the target's
										// selected slot does not change.
										reset(t, Integer.parseInt(args[3]));
										if (player != t) {
											player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "slot -" + space + ChatColor.DARK_PURPLE + args[3] + ChatColor.GOLD + space + "- has been reset");
										}
										t.sendMessage(header + space + ChatColor.GOLD + "Slot -" + space + ChatColor.DARK_PURPLE + args[3] + ChatColor.GOLD + space + "- has been reset");

										return true;
									}
								}
							}
						} catch (final Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char set reset <online player> <slot>");

							return false;
						}

						try {
							// As with the self-service age, a negative value fails the if and
							// falls through to the later branches.
							if(args[1].equalsIgnoreCase("age") && Integer.parseInt(args[3]) >= 0) {
								Player t = Bukkit.getPlayer(args[2]);

								if (t.hasPermission("characters.enabled")) {
									// cdt is the target's own file, read so the value lands in the
									// target's selected slot rather than the sender's.
									ConfigUtil cdt = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + t.getName());

									setIntChar(t, "character.age." + String.valueOf(cdt.getInt("character.selected")), Integer.parseInt(args[3]));
									if (player != t) {
										player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "age has been set to:" + space + ChatColor.DARK_PURPLE + Integer.parseInt(args[3]));
									}
									t.sendMessage(header + space + ChatColor.GOLD + "Age set to:" + space + ChatColor.DARK_PURPLE + args[3]);

									return true;
								}
							}
						} catch (final Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char set age <online player> <age>");

							return false;
						}

						try {
							if(args[1].equalsIgnoreCase("gender")) {
								Player t = Bukkit.getPlayer(args[2]);

								if (t.hasPermission("characters.enabled")) {
									ConfigUtil cdt = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + t.getName());

									setChar(t, "character.gender." + String.valueOf(cdt.getInt("character.selected")), args[3]);
									if (player != t) {
										player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "gender has been set to:" + space + ChatColor.DARK_PURPLE + args[3]);
									}
									t.sendMessage(header + space + ChatColor.GOLD + "Gender set to:" + space + ChatColor.DARK_PURPLE + args[3]);

									return true;
								}
							}
						} catch (final Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char set age <online player> <age>");

							return false;
						}

						try {
							if(args[1].equalsIgnoreCase("height")) {
								Player t = Bukkit.getPlayer(args[2]);

								if (t.hasPermission("characters.enabled")) {
									ConfigUtil cdt = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + t.getName());

									setChar(t, "character.height." + String.valueOf(cdt.getInt("character.selected")), args[3]);
									if (player != t) {
										player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "height has been set to:" + space + ChatColor.DARK_PURPLE + args[3]);
									}
									t.sendMessage(header + space + ChatColor.GOLD + "Height set to:" + space + ChatColor.DARK_PURPLE + args[3]);

									return true;
								}
							}
						} catch (final Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char set age <online player> <age>");

							return false;
						}

						try {
							if(args[1].equalsIgnoreCase("name")) {
								Player t = Bukkit.getPlayer(args[2]);

								if (t.hasPermission("characters.enabled")) {
									ConfigUtil cdt = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + t.getName());

									StringBuilder nameargs = new StringBuilder();
									// Joining starts at args[3] because args[1] and args[2] hold
									// the field and player; the display name again takes only the
									// first word.
									for (int i = 3; i < args.length; ++i) {
										nameargs.append(args[i] + space);
									}

									setChar(t, "character.name." + String.valueOf(cdt.getInt("character.selected")), String.valueOf(nameargs));
									if (player != t) {
										player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "name set to:" + space + ChatColor.DARK_PURPLE + nameargs);
									}
									t.sendMessage(header + space + ChatColor.GOLD + "Name set to:" + space + ChatColor.DARK_PURPLE + nameargs);

									t.setDisplayName(args[3]);

									return true;
								}
							}
						} catch (final Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char set name <online player> <name>");

							return false;
						}

						try {
							// The set form joins the words and stores them directly, without the
							// RACES lookup used by the self-service race command.
							if(args[1].equalsIgnoreCase("race")) {
								Player t = Bukkit.getPlayer(args[2]);

								if (t.hasPermission("characters.enabled")) {
									ConfigUtil cdt = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + t.getName());

									StringBuilder raceargs = new StringBuilder();
									for (int i = 3; i < args.length; ++i) {
										raceargs.append(args[i] + space);
									}

									setChar(t, "character.race." + String.valueOf(cdt.getInt("character.selected")), String.valueOf(raceargs));
									if (player != t) {
										player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "race set to:" + space + ChatColor.DARK_PURPLE + raceargs);
									}
									t.sendMessage(header + space + ChatColor.GOLD + "Race set to:" + space + ChatColor.DARK_PURPLE + raceargs);

									return true;
								}
							}
						} catch (final Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char set race <online player> <race>");

							return false;
						}

						try {
							if(args[1].equalsIgnoreCase("body")) {
								Player t = Bukkit.getPlayer(args[2]);

								if (t.hasPermission("characters.enabled")) {
									ConfigUtil cdt = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + t.getName());

									StringBuilder bodyargs = new StringBuilder();
									for (int i = 3; i < args.length; ++i) {
										bodyargs.append(args[i] + space);
									}

									setChar(t, "character.bodytype." + String.valueOf(cdt.getInt("character.selected")), String.valueOf(bodyargs));
									if (player != t) {
										player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "bodytype set to:" + space + ChatColor.DARK_PURPLE + bodyargs);
									}
									t.sendMessage(header + space + ChatColor.GOLD + "Bodytype set to:" + space + ChatColor.DARK_PURPLE + bodyargs);

									return true;
								}
							}
						} catch (final Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char set body/bodytype <online player> <bodytype>");

							return false;
						}

						try {
							if (args[1].equalsIgnoreCase("desc") || args[1].equalsIgnoreCase("description")) {
								Player t = Bukkit.getPlayer(args[2]);

								if (t.hasPermission("characters.enabled")) {
									ConfigUtil cdt = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + t.getName());

									StringBuilder descargs = new StringBuilder();
									for (int i = 3; i < args.length; ++i) {
										descargs.append(args[i] + space);
									}

									setChar(t, "character.description." + String.valueOf(cdt.getInt("character.selected")), String.valueOf(descargs));
									if (player != t) {
										player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "description set to:" + space + ChatColor.DARK_PURPLE + descargs);
									}
									t.sendMessage(header + space + ChatColor.GOLD + "Description set to:" + space + ChatColor.DARK_PURPLE + descargs);

									return true;
								}
							}
						} catch (final Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char set body/bodytype <online player> <bodytype>");

							return false;
						}

						try {
							// Accepts home as well as hometown, and stores the joined text
							// directly, with no HOMETOWNS lookup whatever hometowns.enabled says.
							if(args[1].equalsIgnoreCase("home") || args[1].equalsIgnoreCase("hometown")) {
								Player t = Bukkit.getPlayer(args[2]);

								if (t.hasPermission("characters.enabled")) {
									ConfigUtil cdt = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + t.getName());

									StringBuilder hometownargs = new StringBuilder();
									for (int i = 3; i < args.length; ++i) {
										hometownargs.append(args[i] + space);
									}

									setChar(t, "character.hometown." + String.valueOf(cdt.getInt("character.selected")), String.valueOf(hometownargs));
									if (player != t) {
										player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "hometown set to:" + space + ChatColor.DARK_PURPLE + hometownargs);
									}
									t.sendMessage(header + space + ChatColor.GOLD + "Hometown set to:" + space + ChatColor.DARK_PURPLE + hometownargs);

									return true;
								}
							}
						} catch (final Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char set hometown <online player> <hometown>");

							return false;
						}

						try {
							if(args[1].equalsIgnoreCase("display")) {
								Player t = Bukkit.getPlayer(args[2]);

								if (t.hasPermission("characters.enabled")) {
									ConfigUtil cdt = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + t.getName());

									// The sender already holds characters.manage here, so '&'
									// codes are taken without the extra check made by the
									// self-service display.
									setChar(t, "character.display." + String.valueOf(cdt.getInt("character.selected")), args[3]);

									// Unlike the self-service display, no white code is appended
									// after the translated name.
									t.setDisplayName(ChatColor.translateAlternateColorCodes('&',  args[3]));
									if (player != t) {
										player.sendMessage(header + space + ChatColor.DARK_PURPLE + t.getName() + space + ChatColor.GOLD + "display set to:" + space + ChatColor.DARK_PURPLE + ChatColor.translateAlternateColorCodes('&',  args[3]));
									}
									t.sendMessage(header + space + ChatColor.GOLD + "Display set to:" + space + ChatColor.DARK_PURPLE + ChatColor.translateAlternateColorCodes('&',  args[3]));

									return true;
								}
							}
						} catch (final Exception e) {
							player.sendMessage(header + space + ChatColor.GOLD + "/char display <name>");

							return false;
						}
					} else {
						// "set" with fewer than three words gets this usage and true.
						player.sendMessage(header + space + ChatColor.GOLD + "/char set <command> <online player> <input>");

						return true;
					}
				}
				// Reached by a manage holder whose first word matched no subcommand, or whose set
				// branch did not return.
				player.sendMessage(header + space + ChatColor.GOLD + "/char <command> <input>");

				return true;
			} else {
				player.sendMessage(header + space + ChatColor.GOLD + "You do not have permission to do this!");
			}
		}
		return false;
	}
	/**
	 * Writes one string into the player's data file, found by player name through a new ConfigUtil
	 * on each call, and saves it. Then it runs the shared scoreboard routine and, when NametagEdit
	 * is enabled, sets the prefix to the selected slot's display text in gold, then the separator
	 * and white.
	 */
	private void setChar(Player player,String config, String input) {
		ConfigUtil cd = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + player.getName());

		cd.set(config, input);
		cd.options().copyDefaults(true);
		cd.save();

		// Called after the save, so the scoreboard routine runs once the new value is stored.
		scoreboard(player);

		// NametagEdit is optional: its API is only touched when that plugin is enabled, so servers
		// without it skip the prefix update.
		if(Bukkit.getPluginManager().isPluginEnabled("NametagEdit")) {
			NametagEdit.getApi().setPrefix(player, ChatColor.GOLD + cd.getString("character.display." + String.valueOf(cd.getInt("character.selected"))) + space + ChatColor.WHITE);
		}
	}

	/**
	 * Same steps as setChar for int values; used for character.selected and ages, which are read
	 * back with getInt.
	 */
	private void setIntChar(Player player,String config, int input) {
		ConfigUtil cd = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + player.getName());

		cd.set(config, input);
		cd.options().copyDefaults(true);
		cd.save();

		scoreboard(player);

		if(Bukkit.getPluginManager().isPluginEnabled("NametagEdit")) {
			NametagEdit.getApi().setPrefix(player, ChatColor.GOLD + cd.getString("character.display." + String.valueOf(cd.getInt("character.selected"))) + space + ChatColor.WHITE);
		}
	}

	/**
	 * Reads the target's file but sends each line to player, the one who asked. The selected slot
	 * becomes text once and ends each key, so with slot 3 selected the name comes from
	 * character.name.3.
	 */
	private void display(Player player, Player target) {
		ConfigUtil cd = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + target.getName());

		String character = String.valueOf(cd.getInt("character.selected"));

		// The spaces before and after roughly centre the header in chat.
		player.sendMessage("            "  + header + "          ");

		if(player != target){
			player.sendMessage(space + ChatColor.GOLD + "Character of" + space + ChatColor.DARK_PURPLE + target.getName());
		} else {
			player.sendMessage(space + ChatColor.DARK_PURPLE + "Your" + space + ChatColor.GOLD + "Character");
		}

		player.sendMessage(space + ChatColor.DARK_PURPLE + "Character:" + space + ChatColor.GOLD + character);
		player.sendMessage(space + ChatColor.DARK_PURPLE + "Name:" + space + ChatColor.GOLD + cd.getString("character.name." + character));
		player.sendMessage(space + ChatColor.DARK_PURPLE + "Race:" + space + ChatColor.GOLD + cd.getString("character.race." + character));
		// Read with getInt to match setIntChar and reset, which store age as a number.
		player.sendMessage(space + ChatColor.DARK_PURPLE + "Age:" + space + ChatColor.GOLD + String.valueOf(cd.getInt("character.age." + character)));
		player.sendMessage(space + ChatColor.DARK_PURPLE + "Height:" + space + ChatColor.GOLD + cd.getString("character.height." + character));
		player.sendMessage(space + ChatColor.DARK_PURPLE + "Bodytype:" + space + ChatColor.GOLD + cd.getString("character.bodytype." + character));
		player.sendMessage(space + ChatColor.DARK_PURPLE + "Hometown:" + space + ChatColor.GOLD + cd.getString("character.hometown." + character));
		player.sendMessage(space + ChatColor.DARK_PURPLE + "Gender:" + space + ChatColor.GOLD + cd.getString("character.gender." + character));
		player.sendMessage(space + ChatColor.DARK_PURPLE + "Description:" + space + ChatColor.GOLD + cd.getString("character.description." + character));
	}

	/**
	 * Blanks the given slot: text fields become "Empty" and age becomes 0. The display goes
	 * through addDefault rather than set, unlike the other fields. Unlike setChar, reset neither
	 * calls the scoreboard routine nor touches the name-tag prefix.
	 */
	private void reset(Player player, int character) {
		ConfigUtil cd = new ConfigUtil(plugin, File.separator + "CharacterData" + File.separator + player.getName());

		cd.set("character.name." + character, "Empty");
		cd.set("character.race." + character, "Empty");
		cd.set("character.age." + character, 0);
		cd.set("character.height." + character, "Empty");
		cd.set("character.bodytype." + character, "Empty");
		cd.set("character.hometown." + character, "Empty");
		cd.set("character.description." + character, "Empty");
		cd.set("character.gender." + character, "Empty");
		cd.addDefault("character.display." + character, "Newcomer");

		cd.options().copyDefaults(true);
		cd.save();
	}

	/**
	 * Sends one fixed help page; onCommand filters the page numbers, any other number sends
	 * nothing, and each page ends with return, so one call prints at most one page.
	 */
	private void help(Player player, int page) {
		if(page == 1) {
			player.sendMessage("                " + header + "      ");
			player.sendMessage("                " + ChatColor.GOLD + "  Page" + space + ChatColor.DARK_PURPLE + 1 + ChatColor.GOLD + "/4");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char help - " + ChatColor.GOLD + "Displays the help command");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char select <slot> - " + ChatColor.GOLD + "Selects character card");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char scoreboard - " + ChatColor.GOLD + "Toggles Scoreboard");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char reset <slot> - " + ChatColor.GOLD + "Resets selected slot");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char show <online player> - " + ChatColor.GOLD + "Displays card of others and self (right-click)");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char name <name> - " + ChatColor.GOLD + "Sets name of current card");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char display <name> - " + ChatColor.GOLD + "Sets display name of current card");
			return;
		}
		if(page == 2) {
			player.sendMessage("                " + header);
			player.sendMessage("                " + ChatColor.GOLD + "  Page" + space + ChatColor.DARK_PURPLE + 2 + ChatColor.GOLD + "/4");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char race <race> - " + ChatColor.GOLD + "Sets race of current card");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char age <age> - " + ChatColor.GOLD + "Sets age of current card");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char height <height> - " + ChatColor.GOLD + "Sets height of current card");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char body/bodytype <bodytype> - " + ChatColor.GOLD + "Sets bodytype of current card");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char home/hometown <hometown> - " + ChatColor.GOLD + "Sets hometown of current card");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char gender <gender> - " + ChatColor.GOLD + "Sets gender of current card");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char desc/description <description> - " + ChatColor.GOLD + "Sets description of current card");
			return;
		}
		if(page == 3) {
			player.sendMessage("                " + header);
			player.sendMessage("                " + ChatColor.GOLD + "  Page" + space + ChatColor.DARK_PURPLE + 3 + ChatColor.GOLD + "/4");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set char <slot> - " + ChatColor.GOLD + "Sets character of target");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set reset <slot> - " + ChatColor.GOLD + "Resets character of target");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set name <name> - " + ChatColor.GOLD + "Sets name of target");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set display <name> - " + ChatColor.GOLD + "Sets display name of target");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set race <race> - " + ChatColor.GOLD + "Sets race of target");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set age <age> - " + ChatColor.GOLD + "Sets age of target");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set height <height> - " + ChatColor.GOLD + "Sets height of target");
			return;
		}
		if(page == 4) {
			player.sendMessage("                " + header);
			player.sendMessage("                " + ChatColor.GOLD + "  Page" + space + ChatColor.DARK_PURPLE + 4 + ChatColor.GOLD + "/4");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set body/bodytype <bodytype> - " + ChatColor.GOLD + "Sets bodytype of current target");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set home/hometown <hometown> - " + ChatColor.GOLD + "Sets hometown of current target");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set gender <gender> - " + ChatColor.GOLD + "Sets gender of current target");
			player.sendMessage(ChatColor.DARK_PURPLE + "/char set desc/description <descritpion> - " + ChatColor.GOLD + "Sets description of current target");
			player.sendMessage(ChatColor.DARK_PURPLE + "/roll - " + ChatColor.GOLD + "Rolls a dice with specified input! (/roll 1d20)");
			player.sendMessage(ChatColor.DARK_PURPLE + "/travel <sneak/walk/run> - " + ChatColor.GOLD + "Alters your walking speed");
			player.sendMessage(ChatColor.DARK_PURPLE + "/charreload - " + ChatColor.GOLD + "Reloads the Plugin");
			return;
		}
		// Page 2001 sends the plugin version, read from the plugin's description through
		// getDescription, and an author line.
		if(page == 2001) {
			player.sendMessage("                " + header);
			player.sendMessage("                " + ChatColor.GOLD + "Page" + space + ChatColor.DARK_PURPLE + 2001 + ChatColor.GOLD + "/4");
			player.sendMessage(ChatColor.GOLD + "Version:" + space + ChatColor.DARK_PURPLE + plugin.getDescription().getVersion());
			player.sendMessage(ChatColor.GOLD + "Author:" + space + ChatColor.DARK_PURPLE + "SampleCreator");
			return;
		}
	}
}
