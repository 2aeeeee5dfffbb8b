// Stand-in for bStats' metrics client (version 1), which plugins carry in their jar and which would report to a
// server that can't be reached here: it sends nothing. TradingCards builds it in as a second source root.
package com.norvaza.highchrisben.tradingcards.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

    public Metrics(JavaPlugin plugin) {
    }
}
