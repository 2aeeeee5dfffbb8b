// Stand-in for the Bukkit server: loads the plugins on the classpath, keeps the players and the world, runs commands.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final File folder;
    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    private final World world = new World();

    /** A server working in folder (plugins/ lies in it) that prints what senders receive to out. */
    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        // Each new Server replaces the static one that Bukkit returns, whereas Bukkit's setServer
        // refuses to replace a server already set.
        Bukkit.setServer(this);
    }

    /** Loads every plugin whose plugin.yml is on the classpath, then enables them, dependencies first. */
    public void loadPlugins() throws ReflectiveOperationException, IOException {
        ClassLoader loader = getClass().getClassLoader();
        Map<String, JavaPlugin> loaded = new LinkedHashMap<>();
        for (URL url : Collections.list(loader.getResources("plugin.yml"))) {
            PluginDescriptionFile description;
            try (InputStream stream = url.openStream()) {
                description = new PluginDescriptionFile(stream);
            }
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(this, description, url, new File(folder, "plugins" + File.separator + description.getName()));
            description.getCommands().forEach((name, properties) -> {
                Map<String, Object> props = properties == null ? Map.of() : properties;
                PluginCommand command = new PluginCommand(name, (String) props.get("usage"), plugin);
                // Commands are keyed only by lower-cased name and alias, with no plugin-name
                // prefix, and a later plugin's command overwrites an earlier one of the same name.
                // Bukkit also registers plugin:command and keeps the first registration.
                commands.put(name.toLowerCase(), command);
                for (Object alias : (List<?>) props.getOrDefault("aliases", List.of())) {
                    commands.put(alias.toString().toLowerCase(), command);
                }
            });
            loaded.put(description.getName(), plugin);
        }
        for (String name : new ArrayList<>(loaded.keySet())) {
            addInOrder(name, loaded);
        }
        for (Plugin plugin : pluginManager.getPlugins()) {
            ((JavaPlugin) plugin).setEnabled(true);
        }
    }

    private void addInOrder(String name, Map<String, JavaPlugin> loaded) {
        JavaPlugin plugin = loaded.remove(name);
        if (plugin != null) {
            List<String> before = new ArrayList<>(plugin.getDescription().getDepend());
            before.addAll(plugin.getDescription().getSoftDepend());
            // A dependency that is not on the classpath is skipped silently and the plugin still
            // loads, whereas Bukkit refuses to load a plugin whose hard dependency is missing.
            for (String dependency : before) {
                addInOrder(dependency, loaded);
            }
            pluginManager.addPlugin(plugin);
        }
    }

    /** Disables every plugin, the last enabled first. */
    public void shutdown() {
        Plugin[] plugins = pluginManager.getPlugins();
        for (int i = plugins.length - 1; i >= 0; i--) {
            ((JavaPlugin) plugins[i]).setEnabled(false);
        }
    }

    public List<World> getWorlds() {
        return List.of(world);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** Stand-in: a player joins at the world's spawn; one online already joins again as they are. */
    public void join(String name) {
        Player player = getPlayerExact(name);
        if (player == null) {
            player = new Player(this, name, new Location(world, 0, 64, 0));
            players.add(player);
            world.getEntities().add(player);
        }
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public Player getPlayerExact(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** The online player whose name starts with the given text, regardless of case; the shortest such name wins. */
    public Player getPlayer(String name) {
        Player found = null;
        for (Player player : players) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    /** Stand-in: prints what a sender receives as "[who] text", colour codes shown as &x. */
    public void print(String who, String text) {
        out.println("[" + who + "] " + text.replace(ChatColor.COLOR_CHAR, '&'));
    }
}
