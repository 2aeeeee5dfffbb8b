/*
 * Wraps the stored data of one pack and builds its item. Construction loads the data under Packs
 * and the pack name, fills in defaults and saves it. The defaults include a weight for each Rarity
 * entry, which PackInteractListener reads as that rarity's chance per card. createPack stamps the
 * unbreakable marks the listener uses to tell packs from other items.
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

public class Pack {

    private final PluginConfig pluginConfig = new PluginConfig();

    private String pack;
    private Config data;

    public Pack(String pack) {
        this.pack = pack;
        setupPack();
    }

    private Config retrieveData() {
        return new Config(pluginConfig.getInstance(), File.separator + "Packs" + File.separator + pack);
    }

    private void setupPack() {
        data = retrieveData();
        data.addDefault(pack + ".name", pack);
        // Sets how many draws one opening makes.
        data.addDefault(pack + ".cards", 1);
        data.addDefault(pack + ".giveable", true);
        data.addDefault(pack + ".openable", true);
        for (String packfield : pluginConfig.getStringList("Pack-Fields")) {
            data.addDefault(pack + "." + packfield, "Empty");
        }
        for (String rarity : pluginConfig.getStringList("Rarity")) {
            // A weight of 0 never matches a pick, so with all weights left at 0 an opening gives
            // no cards and the pack is kept.
            data.addDefault(pack + "." + rarity, 0);
        }
        data.options().copyDefaults(true);
        data.save();
    }

    public ItemStack createPack() {
        // Unlike Card, the damage value is read as a short directly.
        ItemStack ipack = new ItemStack(Material.getMaterial(pluginConfig.getString("Pack-Item")), 1, pluginConfig.getShort("Pack-Item-Damage"));
        ItemMeta itemMeta = ipack.getItemMeta();
        // The listener looks packs up by this name with colours stripped, so a name field that
        // differs from the Packs entry stops the pack from opening.
        itemMeta.setDisplayName(format(getString("name")));
        itemMeta.setUnbreakable(true);
        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DESTROYS, ItemFlag.HIDE_ENCHANTS,
                ItemFlag.HIDE_UNBREAKABLE, ItemFlag.HIDE_PLACED_ON, ItemFlag.HIDE_POTION_EFFECTS);
        List<String> lore = new ArrayList<>();
        for (String packfield : pluginConfig.getStringList("Pack-Fields")) {
            lore.add(format(pluginConfig.getString("Field-Prefix") + packfield + ": " + getString(packfield)));
        }
        itemMeta.setLore(lore);
        ipack.setItemMeta(itemMeta);
        return ipack;
    }

    private String getString(String path) {
        return data.getString(pack + "." + path);
    }

    public int getInt(String path) {
        return data.getInt(pack + "." + path);
    }

    public boolean getBoolean(String path) {
        return data.getBoolean(pack + "." + path);
    }

    private String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
