/*
 * Cancels any interaction with an item whose display name, with colour codes removed, equals a
 * configured card name, so card items cannot be used or placed.
 */
package com.norvaza.highchrisben.tradingcards.Listeners;

import com.norvaza.highchrisben.tradingcards.Util.PluginConfig;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class CardInteractListener implements Listener {

    private final PluginConfig pluginConfig = new PluginConfig();

    @EventHandler
    public void onCardClick(PlayerInteractEvent e) {
        ItemStack itemStack = e.getItem();
        if (itemStack == null || !itemStack.hasItemMeta()) {
            return;
        }
        String name = itemStack.getItemMeta().getDisplayName();
        List<String> cards = getCardName();
        // Unlike packs, no unbreakable marks are checked, so any item renamed to a card name is
        // also cancelled.
        if (cards.contains(ChatColor.stripColor(name))) {
            e.setCancelled(true);
        }
    }

    /**
     * Card names are the text before ':' in each Cards entry, rebuilt from config on every
     * interaction.
     */
    private List<String> getCardName() {
        List<String> cards = new ArrayList<>();
        for (String card : pluginConfig.getStringList("Cards")) {
            String[] cardData = card.split(":");
            cards.add(cardData[0]);
        }
        return cards;
    }

    private String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
