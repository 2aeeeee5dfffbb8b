/*
 * Plugin entry point: on enable it writes the default config, builds every configured pack and
 * card so their data gets its defaults, registers the pack and card listeners, binds both give
 * commands and starts metrics.
 */
package com.norvaza.highchrisben.tradingcards;

import com.norvaza.highchrisben.tradingcards.Commands.TCCommand;
import com.norvaza.highchrisben.tradingcards.Listeners.CardInteractListener;
import com.norvaza.highchrisben.tradingcards.Listeners.PackInteractListener;
import com.norvaza.highchrisben.tradingcards.Util.Card;
import com.norvaza.highchrisben.tradingcards.Util.Pack;
import com.norvaza.highchrisben.tradingcards.Util.PluginConfig;
import com.norvaza.highchrisben.tradingcards.bukkit.Metrics;

import java.util.List;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TradingCards extends JavaPlugin {

    /**
     * Set in onEnable, so getInstance returns null until the plugin is enabled.
     */
    private static TradingCards instance;

    private final PluginConfig pluginConfig = new PluginConfig();

    public static TradingCards getInstance() {
        return instance;
    }

    public void onEnable() {
        saveDefaultConfig();
        PluginManager pm = getServer().getPluginManager();
        // Assigned before any Pack or Card is built during setup.
        instance = this;
        setupPacks();
        setupCards();
        pm.registerEvents(new PackInteractListener(), this);
        pm.registerEvents(new CardInteractListener(), this);
        // Both commands must be declared in plugin.yml, since getCommand returns null otherwise;
        // each command gets its own TCCommand.
        getCommand("pack").setExecutor(new TCCommand());
        getCommand("card").setExecutor(new TCCommand());
        new Metrics(instance);
    }

    private void setupPacks() {
        List<String> packs = pluginConfig.getStringList("Packs");
        // Each Pack is built only for its constructor, which fills in and saves that pack's
        // defaults.
        for (String pack : packs) {
            new Pack(pack);
        }
    }

    private void setupCards() {
        List<String> cards = pluginConfig.getStringList("Cards");
        for (String card : cards) {
            // Entries are name:rarity; an entry without ':' throws on index 1 and stops the rest
            // of enabling.
            String[] cardData = card.split(":");
            new Card(cardData[0], cardData[1]);
        }
    }
}
