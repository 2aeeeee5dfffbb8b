// Stand-in for the Bukkit server: a configuration kept in a file, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new ConfigurationSection();
        }
        defaults.set(path, value);
    }

    /**
     * A null argument clears the defaults in this stub, whereas Bukkit rejects null defaults with
     * an exception.
     */
    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults() && defaults != null) {
            copyDefaults(defaults);
        }
        File parent = file.getAbsoluteFile().getParentFile();
        parent.mkdirs();
        write(file);
    }

    protected abstract void write(File file) throws IOException;
}
