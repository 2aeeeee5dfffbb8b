/*
 * Runs the mail command that players use to send mail to each other. A player can send the item in
 * their main hand as a package, send the rest of the command's words as a letter to another online
 * player, or clear their own letters. Each mailbox is a Config opened from a path built from the
 * owner's name under "Mailbox". It holds a "packages" list of ItemStacks and a "letters" list of
 * strings. Every send loads the recipient's lists, checks the cap, appends the new entry and
 * saves.
 */
package com.norvaza.highchrisben.blishwicksowlery.Commands;

import com.norvaza.highchrisben.blishwicksowlery.Main;
import com.norvaza.highchrisben.blishwicksowlery.Utils.Chat;
import com.norvaza.highchrisben.blishwicksowlery.Utils.Config;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Mail implements CommandExecutor {
    /**
     * In Bukkit, a false return also makes the server print the command's registered usage text.
     * Most branches here return false, successful sends included.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Chat.formatConfig("console"));
            return true;
        }

        Player player = (Player) sender;

        // With no subcommand the player gets the three help lines for letter, package and clear.
        if (args.length == 0) {
            player.sendMessage(Chat.formatConfig("letter-command"));
            player.sendMessage(Chat.formatConfig("package-command"));
            player.sendMessage(Chat.formatConfig("clear-command"));
            return false;
        }

        // Exactly two arguments are needed, as in "/mail package Alex". A third word sends the
        // player to the help lines at the end.
        if ((args[0].equalsIgnoreCase("package")) && args.length == 2) {
            try {
                // The lookup finds online players only, so mail can't be sent to someone who is
                // offline.
                Player target = Bukkit.getServer().getPlayer(args[1]);
                if (target != null) {

                    if (player.getName() == target.getName()) {
                        player.sendMessage(Chat.formatConfig("send-yourself"));
                        return false;
                    }

                    // For target "Alex" the path is separator, "Mailbox", separator, "Alex".
                    // PlayerJoin and InventoryInteract build the same string, so each player reads
                    // the mailbox written here.
                    Config pData = new Config(Main.plugin,File.separator + "Mailbox" + File.separator + target.getName());

                    ArrayList<ItemStack> packages = (ArrayList<ItemStack>) pData.getList("packages");

                    // The cap of 18 equals the 18 slots of the Packages view. With 17 stored, one
                    // more is accepted; at 18 both players are told the box is full.
                    if (packages.size() >= 18) {
                        player.sendMessage(Chat.formatConfig("packages-full"));
                        target.sendMessage(Chat.formatConfig("package-no-space"));
                        return false;
                    }

                    ItemStack item = player.getInventory().getItemInMainHand();

                    // An empty hand has nothing to send.
                    if (item == null || item.getType() == Material.AIR) {
                        player.sendMessage(Chat.formatConfig("package-command"));
                        return false;
                    }

                    // The mailbox is saved before the item leaves the sender's hand. If saving
                    // throws, the catch returns and the sender keeps the item.
                    packages.add(item);
                    pData.set("packages", packages);
                    pData.save();
                    player.getInventory().setItemInMainHand(null);

                   target.sendMessage(Chat.formatConfig("package-received"));
                   player.sendMessage(Chat.formatConfig("package-sent"));

                   return false;

                } else {
                    player.sendMessage(Chat.formatConfig("player-not-found"));
                    return false;
                }
            }   catch (Exception ignored) {
                player.sendMessage(Chat.formatConfig("player-not-found"));
                return false;
            }
        }

        // A letter needs a target and at least one word, as in "/mail letter Alex hi there".
        if ((args[0].equalsIgnoreCase("letter")) && args.length >= 3) {
            try {
                Player target = Bukkit.getServer().getPlayer(args[1]);
                if (target != null) {

                    if (player.getName() == target.getName()) {
                        player.sendMessage(Chat.formatConfig("send-yourself"));
                        return false;
                    }

                    Config pData = new Config(Main.plugin,File.separator + "Mailbox" + File.separator + target.getName());

                    ArrayList<String> letters = (ArrayList<String>) pData.getStringList("letters");

                    // A mailbox holds at most 4 letters. Reading them in the Mail menu does not
                    // remove them; only "/mail empty" does.
                    if (letters.size() >= 4) {
                        player.sendMessage(Chat.formatConfig("letters-full"));
                        target.sendMessage(Chat.formatConfig("letter-no-space"));
                        return false;
                    }

                    StringBuilder letter = new StringBuilder();

                    // The words from index 2 on are joined with single spaces and no trailing
                    // space. For "letter Alex hi there" the stored letter is "hi there".
                    for (int i = 2; i < args.length; i++) {
                        if (i == args.length - 1) {
                            letter.append(args[i]);
                        } else {
                            letter.append(args[i] + Main.sp);
                        }
                    }

                    letters.add(String.valueOf(letter));
                    pData.set("letters", letters);
                    pData.save();

                    target.sendMessage(Chat.formatConfig("letter-received"));
                    player.sendMessage(Chat.formatConfig("letter-sent"));

                    return false;

                } else {
                    player.sendMessage(Chat.formatConfig("player-not-found"));
                    return false;
                }
            }   catch (Exception ignored) {
                player.sendMessage(Chat.formatConfig("player-not-found"));
                return false;
            }
        }

        // "empty" works on the sender's own mailbox, needs no further arguments and clears letters
        // only, leaving packages in place. Setting the key to null removes it, and PlayerJoin puts
        // back an empty list the next time the player joins.
        if (args[0].equalsIgnoreCase("empty")) {

            Config pData = new Config(Main.plugin,File.separator + "Mailbox" + File.separator + player.getName());

            pData.set("letters", null);
            pData.save();

            player.sendMessage(Chat.formatConfig("letters-cleared"));

            return true;
        }

        // This is reached by an unknown subcommand or by "package" or "letter" with the wrong
        // number of arguments.
        player.sendMessage(Chat.formatConfig("letter-command"));
        player.sendMessage(Chat.formatConfig("package-command"));
        player.sendMessage(Chat.formatConfig("clear-command"));

        return false;
    }
}
