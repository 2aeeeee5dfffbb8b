/*
 * Reads each setting from the Bukkit configuration of the running TradingCards instance, looking
 * it up again on every call, so values follow whatever config the plugin holds at that moment.
 */
package com.norvaza.highchrisben.tradingcards.Util;

import com.norvaza.highchrisben.tradingcards.TradingCards;

import java.util.List;

/**
 * Settings from the plugin's config.yml.
 */
public class PluginConfig {

    public TradingCards getInstance() {
        return TradingCards.getInstance();
    }

    public List<String> getStringList(String path) {
        return getInstance().getConfig().getStringList(path);
    }

    public String getString(String path) {
        return getInstance().getConfig().getString(path);
    }

    public int getInt(String path) {
        // Bukkit's getInt gives 0 for a missing path, and getString gives null.
        return getInstance().getConfig().getInt(path);
    }

    public short getShort(String path) {
        // The cast keeps the low 16 bits, so 70000 becomes 4464 (70000 - 65536).
        return (short) getInt(path);
    }
}
