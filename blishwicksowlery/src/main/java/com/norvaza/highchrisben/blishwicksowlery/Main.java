/*
 * Serves as the plugin entry point. On enable it stores the instance in a static field that the
 * other classes use, writes the default config, and registers the three listeners and the "owl"
 * and "mail" executors. It then loads the saved owl names into the shared list. On disable it
 * writes that list back to the config and saves it.
 */
package com.norvaza.highchrisben.blishwicksowlery;

import com.norvaza.highchrisben.blishwicksowlery.Commands.Mail;
import com.norvaza.highchrisben.blishwicksowlery.Commands.OwlSpawn;
import com.norvaza.highchrisben.blishwicksowlery.Events.InventoryInteract;
import com.norvaza.highchrisben.blishwicksowlery.Events.OwlInteract;
import com.norvaza.highchrisben.blishwicksowlery.Events.PlayerJoin;

import java.util.ArrayList;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * This is set at the start of onEnable. Commands and listeners read it to open mailbox
     * configs, so none of them may run before it is set.
     */
    public static Main plugin;
    /**
     * The single space used to join a letter's words and to follow the letter prefix.
     */
    public static String sp = " ";

    /**
     * A mutable list shared by OwlSpawn and OwlInteract. It is the only record of which named
     * entities are owls.
     */
    public static ArrayList<String> owlnames = new ArrayList<>();

    @Override
    public void onEnable() {
        plugin = this;

        saveDefaultConfig();

        PluginManager pm = getServer().getPluginManager();

        pm.registerEvents(new OwlInteract(), this);
        pm.registerEvents(new InventoryInteract(), this);
        pm.registerEvents(new PlayerJoin(), this);

        // getCommand returns null for a command that is not declared in plugin.yml, and the
        // setExecutor call would then fail.
        getCommand("owl").setExecutor(new OwlSpawn());
        getCommand("mail").setExecutor(new Mail());

        for (String name : getConfig().getStringList("owlnames")) {
            owlnames.add(name);
        }

    }

    public void onDisable() {
        getConfig().set("owlnames", owlnames);
        plugin.saveConfig();
    }
}
