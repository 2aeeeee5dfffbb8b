/*
 * Gives a configured pack or card to an online player through the pack and card commands, both
 * gated by the tradingcards.give permission. Each branch checks, in turn, the argument count, the
 * target player, the name against the config lists and the item's giveable flag. The first check
 * that fails drops through to that command's usage message. Card names come from the Cards
 * entries, each split on ':' into name and rarity.
 */
package com.norvaza.highchrisben.tradingcards.Commands;

import com.norvaza.highchrisben.tradingcards.Util.Card;
import com.norvaza.highchrisben.tradingcards.Util.Pack;
import com.norvaza.highchrisben.tradingcards.Util.PluginConfig;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TCCommand implements CommandExecutor {

    private final PluginConfig pluginConfig = new PluginConfig();
    /*
    pack (give) (player) (pack) - Gives a player a pack.
    card (give) (player) (card) (rarity) - Gives a player a card.
     */

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Both commands share one permission node, and it is checked before the command name is
        // read.
        if (!sender.hasPermission("tradingcards.give")) {
            sender.sendMessage(format(pluginConfig.getString("permission")));
            return false;
        }
        if (cmd.getName().equalsIgnoreCase("pack")) {
            List<String> packs = pluginConfig.getStringList("Packs");
            // Arguments are read from index 1 on: args[1] is the player name, and args[2] is the
            // pack name, matched case-sensitively against Packs.
            if (args.length >= 3) {
                Player target = Bukkit.getPlayer(args[1]);
                if (target != null) {
                    if (packs.contains(args[2])) {
                        // Building a Pack loads its data and fills in defaults, so giveable reads
                        // true unless the pack's data sets it false.
                        Pack pack = new Pack(args[2]);
                        if (pack.getBoolean("giveable")) {
                            target.getInventory().addItem(pack.createPack());
                            sender.sendMessage(format(pluginConfig.getString("Pack-Given")));
                            target.sendMessage(format(pluginConfig.getString("Pack-Added")));
                            return true;
                        }
                    }
                }
            }
            sender.sendMessage(format(pluginConfig.getString("Pack-Give-Command")));
            // Returning false also makes Bukkit print the command's usage; the card branch returns
            // true and prints only its own message.
            return false;
        }
        if (cmd.getName().equalsIgnoreCase("card")) {
            List<String> cards = getCardName();
            List<String> rarities = pluginConfig.getStringList("Rarity");
            if (args.length >= 4) {
                Player target = Bukkit.getPlayer(args[1]);
                if (target != null) {
                    // Name and rarity are checked against separate lists, so any listed card can
                    // be paired with any Rarity entry, and the Card then reads its data for that
                    // pair.
                    if (cards.contains(args[2])) {
                        if (rarities.contains(args[3])) {
                            Card card = new Card(args[2], args[3]);
                            if (card.getBoolean("giveable")) {
                                target.getInventory().addItem(card.createCard());
                                sender.sendMessage(format(pluginConfig.getString("Card-Given")));
                                target.sendMessage(format(pluginConfig.getString("Card-Added")));
                                return true;
                            }
                        }
                    }
                }
            }
            sender.sendMessage(format(pluginConfig.getString("Card-Give-Command")));
            return true;
        }
        return false;
    }

    private String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * Takes the part of each Cards entry before the ':', e.g. "Dragon:Rare" gives Dragon.
     */
    private List<String> getCardName() {
        List<String> cards = new ArrayList<>();
        for (String card : pluginConfig.getStringList("Cards")) {
            String[] cardData = card.split(":");
            cards.add(cardData[0]);
        }
        return cards;
    }

    /**
     * Lists the rarity half of each Cards entry, in the same order as getCardName; an entry
     * without ':' throws on index 1.
     */
    private List<String> getCardRarity() {
        List<String> rarities = new ArrayList<>();
        for (String card : pluginConfig.getStringList("Cards")) {
            String[] cardData = card.split(":");
            rarities.add(cardData[1]);
        }
        return rarities;
    }
}
