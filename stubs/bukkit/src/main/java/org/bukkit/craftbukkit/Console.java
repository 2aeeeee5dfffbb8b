// Stand-in for the Minecraft server's console: starts the server and runs one line of standard input at a time.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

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
                case "join":
                    server.join(words[1]);
                    return true;
                case "op":
                    player(words[1]).setOp(true);
                    return true;
                case "perm":
                    player(words[1]).addPermission(words[2]);
                    return true;
                default:
            }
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
            case "info":
                server.print("info", player.getName() + " at " + player.getLocation() + ", display name "
                        + player.getDisplayName());
                break;
            default:
                throw new IllegalArgumentException("no such action: " + words[1]);
        }
    }

    private Player player(String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }
}
