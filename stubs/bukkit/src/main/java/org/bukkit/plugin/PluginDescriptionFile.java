// Stand-in for the Bukkit server: a plugin's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> map;

    /**
     * Unlike Bukkit, which rejects a plugin.yml lacking name, version or main, this stub checks
     * nothing, so getName and getMain give null.
     */
    public PluginDescriptionFile(InputStream stream) {
        map = new Yaml().load(stream);
    }

    public String getName() {
        return (String) map.get("name");
    }

    public String getVersion() {
        return String.valueOf(map.get("version"));
    }

    public String getMain() {
        return (String) map.get("main");
    }

    @SuppressWarnings("unchecked")
    public List<String> getDepend() {
        return (List<String>) map.getOrDefault("depend", List.of());
    }

    @SuppressWarnings("unchecked")
    public List<String> getSoftDepend() {
        return (List<String>) map.getOrDefault("softdepend", List.of());
    }

    /** Each command's name with its properties (usage, aliases), which may be null. */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) map.getOrDefault("commands", Map.of());
    }
}
