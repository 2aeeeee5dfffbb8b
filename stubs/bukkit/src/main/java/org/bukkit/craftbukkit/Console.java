// Stand-in for the Minecraft server's console: starts the server and runs one line of standard input at a time.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;

public class Console {
    private final Server server;

    /** Starts a server working in folder with every plugin on the classpath. */
    public Console(File folder, PrintStream out) throws Exception {
        server = new Server(folder, out);
        server.loadPlugins();
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File("."), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            if (!console.run(line)) {
                return;
            }
        }
        console.run("stop");
    }

    /** Runs one console line; false once it has stopped the server. */
    public boolean run(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "":
                    return true;
                case "stop":
                    server.shutdown();
                    return false;
                // The real server console has no join command, since players join by connecting a
                // client; here it brings a player online by name.
                case "join":
                    server.join(words[1]);
                    return true;
                case "op":
                    player(words[1]).setOp(true);
                    return true;
                // Bukkit has no console command or player method for granting a single permission
                // node; here it adds the node to the stub player at once.
                case "perm":
                    player(words[1]).addPermission(words[2]);
                    return true;
                case "damage":
                    Event damage = new EntityDamageEvent(entity(words[1]));
                    Bukkit.getPluginManager().callEvent(damage);
                    server.print("damage", words[1] + (damage.isCancelled() ? ": cancelled" : ": not cancelled"));
                    return true;
                case "entities":
                    for (Entity entity : server.getWorlds().get(0).getEntities()) {
                        server.print("entities", entity.toString());
                    }
                    return true;
                default:
            }
            // When the first word is an online player's name, the line acts as that player: "/"
            // runs a command without its slash, and anything else is a simulated action. The real
            // console takes every line as a console command.
            Player player = server.getPlayerExact(words[0]);
            if (player == null || words.length < 2) {
                server.dispatchCommand(server.getConsoleSender(), line.trim());
            } else if (words[1].startsWith("/")) {
                server.dispatchCommand(player, line.trim().substring(words[0].length()).trim().substring(1));
            } else {
                act(player, words);
            }
        } catch (RuntimeException e) {
            server.print("console", "Cannot run \"" + line + "\": " + e);
        }
        return true;
    }

    private void act(Player player, String[] words) {
        switch (words[1]) {
            case "tp":
                player.teleport(new Location(player.getWorld(), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4])));
                break;
            case "rightclick":
                Bukkit.getPluginManager().callEvent(new PlayerInteractEntityEvent(player, entity(words[2])));
                break;
            case "hold":
                int amount = words.length > 3 ? Integer.parseInt(words[3]) : 1;
                player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[2].toUpperCase()), amount));
                break;
            case "use":
                Event use = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItemInMainHand());
                Bukkit.getPluginManager().callEvent(use);
                server.print("use", use.isCancelled() ? "cancelled" : "not cancelled");
                break;
            case "sneak":
                player.setSneaking(!player.isSneaking());
                break;
            case "click":
                if (player.getOpenInventory() == null) {
                    throw new IllegalStateException(player.getName() + " has no inventory open");
                }
                Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpenInventory(),
                        Integer.parseInt(words[2])));
                break;
            case "info":
                server.print("info", player.getName() + " at " + player.getLocation() + ", walk speed "
                        + player.getWalkSpeed() + (player.isSneaking() ? ", sneaking" : ""));
                server.print("info", "display name " + player.getDisplayName() + ", nametag prefix \""
                        + player.getNametagPrefix() + "\" suffix \"" + player.getNametagSuffix() + "\"");
                server.print("info", "holding " + Objects.toString(player.getInventory().getItemInMainHand(), "nothing"));
                server.print("info", player.getInventory().toString());
                server.print("info", "open: " + Objects.toString(player.getOpenInventory(), "nothing"));
                Scoreboard board = player.getScoreboard();
                server.print("info", "sidebar: " + Objects.toString(board == null ? null : board.getObjective(DisplaySlot.SIDEBAR), "nothing"));
                break;
            default:
                throw new IllegalArgumentException("no such action: " + words[1]);
        }
    }

    /** The player, or the entity with that custom name, regardless of case. */
    private Entity entity(String name) {
        for (Entity entity : server.getWorlds().get(0).getEntities()) {
            if (entity.getName().equalsIgnoreCase(name)) {
                return entity;
            }
        }
        throw new IllegalArgumentException("no entity " + name);
    }

    private Player player(String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }
}
