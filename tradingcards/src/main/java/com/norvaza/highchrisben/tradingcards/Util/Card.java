/*
 * Wraps the stored data of one card, keyed by card name and rarity, and turns it into an item.
 * Construction loads the data, fills in defaults and saves it, so building a Card also writes its
 * entry. createCard reads the display name and one lore line per Card-Fields entry from that data.
 */
package com.norvaza.highchrisben.tradingcards.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Card {

    private final PluginConfig pluginConfig = new PluginConfig();

    private String card;
    private String rarity;
    private Config data;

    public Card(String card, String rarity) {
        this.card = card;
        this.rarity = rarity;
        setupCards();
    }

    private Config retrieveData() {
        // Data sits under Cards, then rarity, then card name, e.g. Cards/Rare/Dragon, so one name
        // under two rarities keeps separate data.
        return new Config(pluginConfig.getInstance(), File.separator + "Cards" + File.separator + rarity + File.separator + card);
    }

    private void setupCards() {
        data = retrieveData();
        // Every key is prefixed with the card name; giveable and findable default to true and each
        // Card-Fields entry to Empty.
        data.addDefault(card + ".name", card);
        data.addDefault(card + ".giveable", true);
        data.addDefault(card + ".findable", true);
        for (String cardfield : pluginConfig.getStringList("Card-Fields")) {
            data.addDefault(card + "." + cardfield, "Empty");
        }
        data.options().copyDefaults(true);
        data.save();
    }

    public ItemStack createCard() {
        // Material.getMaterial returns null for an unknown name, and Card-Item-Damage is cast to
        // short, so values outside that range wrap.
        ItemStack icard = new ItemStack(Material.getMaterial(pluginConfig.getString("Card-Item")), 1, (short) pluginConfig.getInt("Card-Item-Damage"));
        ItemMeta itemMeta = icard.getItemMeta();
        // CardInteractListener compares this name, with colour codes stripped, against card names.
        itemMeta.setDisplayName(format(getString("name")));
        itemMeta.setUnbreakable(true);
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DESTROYS, ItemFlag.HIDE_ENCHANTS,
                ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_PLACED_ON, ItemFlag.HIDE_POTION_EFFECTS);
        List<String> lore = new ArrayList<>();
        for (String cardfield : pluginConfig.getStringList("Card-Fields")) {
            // Example: Field-Prefix "&7", field Series and value Empty give "&7Series: Empty"
            // before the & codes become colours.
            lore.add(format(pluginConfig.getString("Field-Prefix") + cardfield + ": " + getString(cardfield)));
        }
        itemMeta.setLore(lore);
        icard.setItemMeta(itemMeta);
        return icard;
    }

    private String getString(String path) {
        return data.getString(card + "." + path);
    }

    public boolean getBoolean(String path) {
        return data.getBoolean(card + "." + path);
    }

    private String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
