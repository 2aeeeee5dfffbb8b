// Stand-in for the Bukkit server: a section of a configuration, read and written by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class ConfigurationSection {
    private final Map<String, Object> map = new LinkedHashMap<>();
    /** Where a read that finds nothing falls back to; only a root configuration has them. */
    protected ConfigurationSection defaults;

    /**
     * Nested sections have no defaults of their own in this stub, so reads through a section got
     * from getConfigurationSection ignore the root's defaults; Bukkit's sections look them up by
     * full path from the root.
     */
    public Object get(String path) {
        return get(path, defaults == null ? null : defaults.get(path));
    }

    public Object get(String path, Object def) {
        // An empty path yields def, whereas Bukkit's get with an empty path returns the section
        // itself.
        String[] keys = path.split("\\.");
        ConfigurationSection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = section.map.get(keys[i]);
            if (!(next instanceof ConfigurationSection)) {
                return def;
            }
            section = (ConfigurationSection) next;
        }
        Object value = section.map.get(keys[keys.length - 1]);
        return value == null ? def : value;
    }

    /** Sets the value, making the sections on the way; null removes it. */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        ConfigurationSection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = section.map.get(keys[i]);
            if (!(next instanceof ConfigurationSection)) {
                if (value == null) {
                    return;
                }
                next = new ConfigurationSection();
                section.map.put(keys[i], next);
            }
            section = (ConfigurationSection) next;
        }
        if (value == null) {
            section.map.remove(keys[keys.length - 1]);
        } else {
            section.map.put(keys[keys.length - 1], value);
        }
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return asInt(0, get(path));
    }

    public int getInt(String path, int def) {
        return asInt(def, get(path, def));
    }

    public double getDouble(String path) {
        return asDouble(0, get(path));
    }

    public double getDouble(String path, double def) {
        return asDouble(def, get(path, def));
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean && (Boolean) value;
    }

    public List<?> getList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<?>) value : null;
    }

    public List<String> getStringList(String path) {
        List<String> strings = new ArrayList<>();
        List<?> list = getList(path);
        if (list != null) {
            for (Object value : list) {
                // Any non-null element is kept through toString, sections included, whereas Bukkit
                // keeps only strings and primitive wrappers.
                if (value != null) {
                    strings.add(value.toString());
                }
            }
        }
        return strings;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    /**
     * Default keys are never included in this stub, while Bukkit adds them when the root's
     * copyDefaults option is on.
     */
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        map.forEach((key, value) -> {
            keys.add(key);
            if (deep && value instanceof ConfigurationSection) {
                for (String sub : ((ConfigurationSection) value).getKeys(true)) {
                    keys.add(key + "." + sub);
                }
            }
        });
        return keys;
    }

    /** Writes into this section every default it lacks, section by section. */
    protected void copyDefaults(ConfigurationSection from) {
        from.map.forEach((key, value) -> {
            Object own = map.get(key);
            if (value instanceof ConfigurationSection) {
                if (own == null) {
                    own = new ConfigurationSection();
                    map.put(key, own);
                }
                if (own instanceof ConfigurationSection) {
                    ((ConfigurationSection) own).copyDefaults((ConfigurationSection) value);
                }
            } else if (own == null) {
                map.put(key, value);
            }
        });
    }

    /** Fills this section from parsed YAML: maps become sections, or item stacks where marked so. */
    protected void read(Map<?, ?> data) {
        data.forEach((key, value) -> map.put(String.valueOf(key), fromYaml(value)));
    }

    /** This section as plain maps and lists for the YAML writer. */
    protected Map<String, Object> write() {
        Map<String, Object> data = new LinkedHashMap<>();
        map.forEach((key, value) -> data.put(key, toYaml(value)));
        return data;
    }

    private static Object fromYaml(Object value) {
        // Any map with a "==" key becomes an ItemStack in this stub, whereas Bukkit deserializes
        // the class that the key names.
        if (value instanceof Map && ((Map<?, ?>) value).containsKey("==")) {
            return ItemStack.deserialize((Map<?, ?>) value);
        }
        if (value instanceof Map) {
            ConfigurationSection section = new ConfigurationSection();
            section.read((Map<?, ?>) value);
            return section;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(fromYaml(element));
            }
            return list;
        }
        return value;
    }

    private static Object toYaml(Object value) {
        if (value instanceof ConfigurationSection) {
            return ((ConfigurationSection) value).write();
        }
        if (value instanceof ItemStack) {
            return ((ItemStack) value).serialize();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(toYaml(element));
            }
            return list;
        }
        return value;
    }

    private static int asInt(int def, Object value) {
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    private static double asDouble(double def, Object value) {
        return value instanceof Number ? ((Number) value).doubleValue() : def;
    }
}
