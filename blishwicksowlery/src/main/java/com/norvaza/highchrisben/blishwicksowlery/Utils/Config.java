/*
 * Wraps one YAML file under the plugin's data folder: the constructor turns a path into path +
 * ".yml" and reads that file if it exists, and save() writes back to the same file. The static
 * helpers skip the file and read the running plugin's main config through Main.plugin, so they
 * work only once that field is set.
 */
package com.norvaza.highchrisben.blishwicksowlery.Utils;

import com.norvaza.highchrisben.blishwicksowlery.Main;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file in the plugin's data folder, named by its path without ".yml". The static members
 * read the plugin's own config.yml.
 */
public class Config extends YamlConfiguration {

    private final File file;

    public Config(JavaPlugin plugin, String path) {
        file = new File(plugin.getDataFolder(), path + ".yml");
        // A missing file is not an error; the configuration simply starts empty.
        if (file.exists()) {
            try {
                load(file);
            } catch (IOException e) {
                // Read errors are rethrown unchecked, so callers need no throws clause.
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Builds the file name the same way as the constructor, so it agrees with what a Config for
     * the same path would load.
     */
    public static boolean check(JavaPlugin plugin, String path) {
        return new File(plugin.getDataFolder(), path + ".yml").exists();
    }

    public static FileConfiguration getConfig() {
        return Main.plugin.getConfig();
    }

    public static String getCString(String key) {
        return getConfig().getString(key);
    }

    public void save() {
        try {
            save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
