/*
 * Runs the staff-only owl command. "spawn <name>" places a named, motionless bat as an owl one
 * block above the player. "kill <name>" removes the owl with that name from the player's current
 * world. Both keep Main.owlnames in step and save it to the plugin config under "owlnames".
 * OwlInteract uses that same list to recognize owls.
 */
package com.norvaza.highchrisben.blishwicksowlery.Commands;

import com.norvaza.highchrisben.blishwicksowlery.Main;
import com.norvaza.highchrisben.blishwicksowlery.Utils.Chat;
import com.norvaza.highchrisben.blishwicksowlery.Utils.Config;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class OwlSpawn implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Chat.formatConfig("console"));
            return true;
        }

        Player player = (Player) sender;

        // The permission node is read from config. A player without it gets no message and a false
        // return.
        if (player.hasPermission(Config.getCString("staff-permission"))) {

            // Both subcommands need a name, so fewer than two arguments prints the usage line.
            if (args.length < 2) {
                player.sendMessage(Chat.formatConfig("owl-command"));
                return false;
            }

            if (args[0].equalsIgnoreCase("spawn")) {
                // Names are compared without case, so "hedwig" is refused when "Hedwig" is already
                // registered.
                for (int i = 0; i < Main.owlnames.size(); i++) {
                    if (args[1].equalsIgnoreCase(Main.owlnames.get(i))) {
                        player.sendMessage(Chat.formatConfig("owl-name-used"));
                        return false;
                    }
                }

            Location loc = player.getLocation().add(0.0, 1.0, 0.0);
            World world = player.getWorld();

            bat(loc, world, args[1]);
            Main.owlnames.add(args[1]);
            // The list is written and saved right away, as well as when Main.onDisable runs.
            Config.getConfig().set("owlnames", Main.owlnames);
            Main.plugin.saveConfig();

            player.sendMessage(Chat.formatConfig("owl-placed"));

            return true;
            }

            if (args[0].equalsIgnoreCase("kill")) {
                World world = player.getWorld();
                // Only the entities that the sender's current world lists are searched. An owl in
                // another world can't be removed from here.
                for (Entity entity : world.getEntities()) {

                    boolean hasCustomName = entity.getCustomName() != null;
                    if (hasCustomName) {
                        for (int i = 0; i < Main.owlnames.size(); i++) {
                            // The entity's name must match both a registered name and the
                            // argument. A bat that merely shares the name with an unregistered
                            // entity is left alone.
                            if ((entity.getCustomName().equalsIgnoreCase(Main.owlnames.get(i))) && (entity.getCustomName().equalsIgnoreCase(args[1]))) {
                                entity.remove();
                                // The name is removed by index, and the return that follows stops
                                // the loop before it reads the shortened list.
                                Main.owlnames.remove(i);
                                Config.getConfig().set("owlnames", Main.owlnames);
                                Main.plugin.saveConfig();
                                player.sendMessage(Chat.formatConfig("owl-removed"));
                                return true;
                            }
                        }
                    }
                }
                // When no entity matches, the command ends without any message.
                return true;
            }

            player.sendMessage(Chat.formatConfig("owl-command"));
            return false;
        }
        return false;
    }

    /**
     * AI is turned off so the owl stays where it was placed. It is kept awake and made
     * non-collidable so players can stand next to it and click it.
     */
    private void bat(Location loc, World world, String name) {
        Bat bat = (Bat) world.spawnEntity(loc, EntityType.BAT);
        bat.setCustomName(name);
        bat.setAI(false);
        bat.setAwake(true);
        bat.setCollidable(false);
    }
}
