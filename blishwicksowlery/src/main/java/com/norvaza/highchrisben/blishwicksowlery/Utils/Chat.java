/*
 * Converts '&' color codes into Bukkit chat colors, either in given text or in text fetched from
 * the config by location.
 */
package com.norvaza.highchrisben.blishwicksowlery.Utils;

import org.bukkit.ChatColor;

public class Chat {

    public static String format(String message){
        return ChatColor.translateAlternateColorCodes('&', message);
    }

    public static String formatConfig(String location){
        return ChatColor.translateAlternateColorCodes('&', Config.getCString(location));
    }
}
