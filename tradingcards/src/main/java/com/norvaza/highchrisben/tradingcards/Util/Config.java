package com.norvaza.highchrisben.tradingcards.Util;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, named by its path without ".yml". It is read when built
 * and written by save().
 */
public class Config extends YamlConfiguration {

    private final File file;

    public Config(JavaPlugin plugin, String path) {
        file = new File(plugin.getDataFolder(), path + ".yml");
        if (file.exists()) {
            try {
                load(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public void save() {
        try {
            save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
