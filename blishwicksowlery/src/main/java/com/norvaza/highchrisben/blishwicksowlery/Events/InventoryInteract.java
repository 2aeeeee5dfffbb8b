/*
 * Handles clicks in the two mail menus, which are told apart only by their colored titles. In the
 * "Mail" menu that OwlInteract opens, slot 3 prints the player's letters in chat and slot 5 opens
 * an 18-slot "Packages" view built from the stored items. Clicking an item in that view moves it
 * into the player's inventory, removes it from the mailbox file, saves, and reopens a rebuilt
 * view. Each click that acts is cancelled so that menu items never move by themselves.
 */
package com.norvaza.highchrisben.blishwicksowlery.Events;

import com.norvaza.highchrisben.blishwicksowlery.Main;
import com.norvaza.highchrisben.blishwicksowlery.Utils.Chat;
import com.norvaza.highchrisben.blishwicksowlery.Utils.Config;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryInteract implements Listener {
    @EventHandler
    public void onInventoryAction(InventoryClickEvent e) {

        // The cast assumes that whoever clicked is a player.
        Player player = (Player) e.getWhoClicked();
        Inventory inv = e.getInventory();
        ItemStack item = e.getCurrentItem();

        // The title is compared with the same formatted string that OwlInteract uses when it
        // creates the menu.
        if (inv.getTitle().equalsIgnoreCase(Chat.format("&6Mail"))) {
            // Clicks on empty slots carry no item, and clicks in the player's own inventory are
            // not menu clicks.
            if (item == null || e.getClickedInventory() != inv) {
                return;
            }
            // Both Mail buttons carry a display name and so have meta. Anything without meta is
            // ignored.
            if (!item.hasItemMeta()) {
                return;
            }

            if (e.getSlot() == 3) {
                Config pData = new Config(Main.plugin,File.separator + "Mailbox" + File.separator + player.getName());
                ArrayList<String> letters = (ArrayList<String>) pData.getStringList("letters");

                if (letters.size() == 0) {
                    player.sendMessage(Chat.formatConfig("letters-no-mail"));
                    player.closeInventory();
                    e.setCancelled(true);
                    return;
                }

                for (int z = 0; z < letters.size(); z++) {
                    // Each letter is sent on its own line after the configured prefix and a space.
                    // The letters stay stored.
                    player.sendMessage(Chat.formatConfig("letter-prefix") + Main.sp + letters.get(z));
                }

                player.closeInventory();
                // Cancelling the click keeps the button in the menu instead of letting it go onto
                // the cursor.
                e.setCancelled(true);
                return;
            }


            if (e.getSlot() == 5) {
                Config pData = new Config(Main.plugin,File.separator + "Mailbox" + File.separator + player.getName());
                ArrayList<ItemStack> packages = (ArrayList<ItemStack>) pData.getList("packages");

                // Stored items fill slots from 0 in list order. The 18 slots match the cap that
                // Mail enforces.
                Inventory packagesinv = Bukkit.createInventory(null, 18, Chat.format("&6Packages"));

                for (int z = 0; z < packages.size(); z++) {
                    packagesinv.setItem(z, packages.get(z));
                }

                player.openInventory(packagesinv);

                e.setCancelled(true);

            }
        }

        if (inv.getTitle().equalsIgnoreCase(Chat.format("&6Packages"))) {
            if (item == null || e.getClickedInventory() != inv) {
                return;
            }

            Config pData = new Config(Main.plugin,File.separator + "Mailbox" + File.separator + player.getName());
            ArrayList<ItemStack> packages = (ArrayList<ItemStack>) pData.getList("packages");

            // The item is handed over before the list is changed, so the copy saved next no longer
            // contains it.
            player.getInventory().addItem(item);

            // This removes the first stored stack that equals the clicked one. If two identical
            // stacks are stored, one of them remains.
            packages.remove(item);

            pData.set("packages", packages);
            pData.save();

            Inventory packagesinv = Bukkit.createInventory(null, 18, Chat.format("&6Packages"));

            for (int z = 0; z < packages.size(); z++) {
                packagesinv.setItem(z, packages.get(z));
            }
            // Reopening a fresh view shifts the remaining items down so each slot matches its list
            // index again.
            player.openInventory(packagesinv);

            // Cancelling stops the clicked stack from also landing on the cursor, since addItem
            // has already delivered it.
            e.setCancelled(true);
        }

    }
}
