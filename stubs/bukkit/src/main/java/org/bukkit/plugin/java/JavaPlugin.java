// Stand-in for the Bukkit server: the base of every plugin, with its data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin, CommandExecutor {
    private Server server;
    private PluginDescriptionFile description;
    private URL pluginYml;
    private File dataFolder;
    private boolean enabled;
    private FileConfiguration config;

    /** Stand-in: the server hands over what a plugin loader would; resources lie beside plugin.yml. */
    public final void init(Server server, PluginDescriptionFile description, URL pluginYml, File dataFolder) {
        this.server = server;
        this.description = description;
        this.pluginYml = pluginYml;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    public final Server getServer() {
        return server;
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    /**
     * Unlike Bukkit, which lowercases the name and gives null for a command owned by another
     * plugin, this hands back whatever the server finds.
     */
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    /** A file of the plugin's own jar or folder, or null. */
    private InputStream getResource(String filename) {
        try {
            // Bukkit's getResource is public; here plugins cannot call it.
            return new URL(pluginYml, filename).openStream();
        } catch (IOException e) {
            return null;
        }
    }

    /** config.yml in the data folder, with the plugin's own config.yml as its defaults. */
    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(configFile());
            try (InputStream stream = getResource("config.yml")) {
                if (stream != null) {
                    YamlConfiguration defaults = new YamlConfiguration();
                    defaults.load(new InputStreamReader(stream, StandardCharsets.UTF_8));
                    config.setDefaults(defaults);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Copies the plugin's own config.yml into the data folder unless one is there. */
    public void saveDefaultConfig() {
        try (InputStream stream = getResource("config.yml")) {
            // With no bundled config.yml this does nothing, whereas Bukkit's saveDefaultConfig
            // throws IllegalArgumentException when the data folder has none.
            if (stream != null && !configFile().exists()) {
                dataFolder.mkdirs();
                Files.copy(stream, configFile().toPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }
}
