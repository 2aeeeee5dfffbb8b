// Stand-in for the Bukkit server: a file configuration in YAML, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try {
                config.load(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public void load(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    public void load(Reader reader) {
        // Bad YAML throws SnakeYAML's unchecked exception past loadConfiguration, and a top level
        // that is not a map loads nothing. Bukkit raises InvalidConfigurationException for both,
        // which its loadConfiguration logs.
        Object data = new Yaml().load(reader);
        if (data instanceof Map) {
            read((Map<?, ?>) data);
        }
    }

    @Override
    protected void write(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(write()), StandardCharsets.UTF_8);
    }
}
