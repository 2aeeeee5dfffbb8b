// Stand-in for the Bukkit server: a player online, who holds op or the permissions granted to them.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends Entity implements CommandSender {
    private final Server server;
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private boolean op;
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory openInventory;
    private String displayName;
    private float walkSpeed = 0.2f;
    private boolean sneaking;
    private Scoreboard scoreboard;
    private String nametagPrefix = "";
    private String nametagSuffix = "";

    public Player(Server server, String name, Location location) {
        super(EntityType.PLAYER, location);
        this.server = server;
        this.name = name;
        this.displayName = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float value) {
        walkSpeed = value;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        sneaking = sneak;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    /** Stand-in: what the nametag plugin shows before the name above the player's head. */
    public String getNametagPrefix() {
        return nametagPrefix;
    }

    public void setNametagPrefix(String prefix) {
        nametagPrefix = prefix;
    }

    /** Stand-in: what the nametag plugin shows after the name above the player's head. */
    public String getNametagSuffix() {
        return nametagSuffix;
    }

    public void setNametagSuffix(String suffix) {
        nametagSuffix = suffix;
    }

    /** The player types the command, without its slash. */
    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    @Override
    public void sendMessage(String message) {
        server.print(name, message);
    }

    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    public void setOp(boolean value) {
        op = value;
    }

    /** Stand-in for a permissions plugin: grants one permission node. */
    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    /** Stand-in: the inventory the player has open, or null. */
    public Inventory getOpenInventory() {
        return openInventory;
    }
}
