/*
 * Opens a trading-card pack when a player right-clicks it and hands out randomly chosen cards. A
 * held item counts as a pack when its stripped display name is in Packs and it carries the
 * unbreakable marks that Pack.createPack sets. Opening checks free space, then the openable flag,
 * then draws one rarity per card from the pack's weights and a findable card of that rarity
 * through getCard. The stack loses one pack only once the first card is given.
 */
package com.norvaza.highchrisben.tradingcards.Listeners;

import com.norvaza.highchrisben.tradingcards.Util.Card;
import com.norvaza.highchrisben.tradingcards.Util.Pack;
import com.norvaza.highchrisben.tradingcards.Util.PluginConfig;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PackInteractListener implements Listener {

    private final PluginConfig pluginConfig = new PluginConfig();

    @EventHandler
    public void onPackClick(PlayerInteractEvent e) {
        ItemStack itemStack = e.getItem();
        if (itemStack == null || !itemStack.hasItemMeta()) {
            return;
        }
        String name = itemStack.getItemMeta().getDisplayName();
        List<String> packs = pluginConfig.getStringList("Packs");
        if (packs.contains(ChatColor.stripColor(name)) && isPackItem(itemStack)) {
            // Every action on a pack is cancelled, so packs are never placed or used as their base
            // item.
            e.setCancelled(true);
            Action action = e.getAction();
            if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
                Player player = e.getPlayer();
                Inventory inventory = player.getInventory();
                // The lookup uses the stripped display name, which matches the Packs entry only
                // while the pack's name field keeps that text.
                Pack pack = new Pack(ChatColor.stripColor(name));
                // Every card needs an empty slot of the player's own storage. The last pack of a
                // stack leaves its slot empty once it is opened.
                int free = itemStack.getAmount() == 1 ? 1 : 0;
                for (ItemStack slot : inventory.getStorageContents()) {
                    if (slot == null) {
                        free++;
                    }
                }
                // Example: a stack of 3 packs with 2 empty slots gives free 2, so a 3-card pack is
                // refused, while a single pack with 2 empty slots gives free 3.
                if (pack.getInt("cards") > free) {
                    player.sendMessage(format(pluginConfig.getString("Full-Inventory")));
                    return;
                }
                if (!pack.getBoolean("openable")) {
                    player.sendMessage(format(pluginConfig.getString("Pack-Sealed")));
                    return;
                }
                // Holds one rarity per Cards entry, duplicates kept, so the order of Cards sets
                // the order in which rarities are tested.
                List<String> rarities = getCardRarity();
                SecureRandom random = new SecureRandom();
                // Max-Percentage must be at least 1, because nextInt needs a positive bound. A
                // value of 100 gives max 99 and picks 0..99.
                int max = pluginConfig.getInt("Max-Percentage") - 1;
                boolean removed = false;
                randomForLoop:
                for(int i = 0; i < pack.getInt("cards"); i++) {
                    // Thresholds overlap rather than add up: if Common with weight 80 is tested
                    // before Rare with 10, picks 20..99 all go to Common and Rare is never
                    // reached.
                    int pick = random.nextInt(max + 1);
                    foreachLoop:
                    for (String rarity : rarities) {
                        // The first rarity in card order whose threshold the pick reaches wins.
                        // With max 99 and a weight of 10, picks 90..99 match, which is 10 of 100. A
                        // weight of 0 never matches.
                        if (pick >= max - (pack.getInt(rarity) - 1)) {
                            Card card = getCard(rarity);
                            if (card != null) {
                                if (!removed) {
                                    player.sendMessage(format(pluginConfig.getString("Card-Give")));
                                    // The stack shrinks once per opening, on the first card found;
                                    // at amount 1 this empties the slot already counted as free.
                                    itemStack.setAmount(itemStack.getAmount() - 1);
                                    removed = true;
                                }
                                inventory.addItem(card.createCard());
                            } else {
                                // No findable card of this rarity: retry this slot
                                i = i - 1;
                            }
                            break foreachLoop;
                        }
                    }
                    // Here no card has been given yet, so opening stops with the sealed message
                    // and the pack is kept; after the first card, a pick that matches no rarity
                    // gives nothing for that draw.
                    if (! removed) {
                        player.sendMessage(format(pluginConfig.getString("Pack-Sealed")));
                        break randomForLoop;
                    }
                }
            }
        }
    }

    private String format(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    /**
     * Both marks are set by Pack.createPack and also by Card.createCard.
     */
    private boolean isPackItem(ItemStack itemStack) {
        ItemMeta itemMeta = itemStack.getItemMeta();
        return itemMeta.isUnbreakable() && itemMeta.hasItemFlag(ItemFlag.HIDE_UNBREAKABLE);
    }

    /**
     * Collects the indexes of Cards entries whose rarity matches, ignoring case, and whose card is
     * findable, then picks one uniformly. For example, entries A:Rare, B:Common and C:rare asked
     * for Rare give indexes 0 and 2, each chosen half the time. It returns null when none qualify.
     */
    private Card getCard(String rarity) {
        List<String> cards = getCardName();
        List<String> rarities = getCardRarity();
        List<Integer> tracks = new ArrayList<>();
        for (int i = 0; i < rarities.size(); i++) {
            if (rarity.equalsIgnoreCase(rarities.get(i))) {
                Card card = new Card(cards.get(i), rarities.get(i));
                if (card.getBoolean("findable")) {
                    tracks.add(i);
                }
            }
        }
        if (tracks.size() > 0) {
            SecureRandom random = new SecureRandom();
            int which = random.nextInt(tracks.size());
            return new Card(cards.get(tracks.get(which)), rarities.get(tracks.get(which)));
        }
        return null;
    }

    private List<String> getCardName() {
        List<String> cards = new ArrayList<>();
        for (String card : pluginConfig.getStringList("Cards")) {
            String[] cardData = card.split(":");
            cards.add(cardData[0]);
        }
        return cards;
    }

    /**
     * Parallel to getCardName by index; each entry needs a ':' or index 1 throws.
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
