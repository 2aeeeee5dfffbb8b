/*
 * Makes registered owls work as mailboxes and protects them from harm. Right-clicking a bat whose
 * custom name matches an entry in Main.owlnames, ignoring case, opens a 9-slot "Mail" menu. The
 * menu has a paper "Letters" button at slot 3 and a book "Packages" button at slot 5. Damage to
 * any entity with a registered name is cancelled. InventoryInteract depends on the same titles and
 * slots.
 */
package com.norvaza.highchrisben.blishwicksowlery.Events;

import com.norvaza.highchrisben.blishwicksowlery.Main;
import com.norvaza.highchrisben.blishwicksowlery.Utils.Chat;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class OwlInteract implements Listener {
    @EventHandler
    public void onEntity(PlayerInteractEntityEvent e) {

        Player player = e.getPlayer();
        Entity entity = e.getRightClicked();

        // Only bats open the menu. The damage guard below covers an entity of any type with a
        // registered name.
        if (entity.getType() == EntityType.BAT) {
            for (int i = 0; i < Main.owlnames.size(); i++) {
                if (entity.getCustomName() != null && (entity.getCustomName().equalsIgnoreCase(Main.owlnames.get(i)))) {
                    Inventory mail = Bukkit.createInventory(null, 9, Chat.format("&6Mail"));

                    ItemStack letters = item(Material.PAPER, "&6Letters");
                    ItemStack packages = item(Material.BOOK, "&6Packages");

                    mail.setItem(3, letters);
                    mail.setItem(5, packages);

                    player.openInventory(mail);

                }
            }
        }
    }

    @EventHandler
    public void onEntityHit(EntityDamageEvent e) {
        Entity entity = e.getEntity();
        for (int i = 0; i < Main.owlnames.size(); i++) {
            // An entity with no custom name is skipped before the comparison runs.
            if (entity.getCustomName() != null && entity.getCustomName().equalsIgnoreCase(Main.owlnames.get(i))) {
                e.setCancelled(true);
            }
        }
    }

    /**
     * Builds a button from the material with a color-formatted display name. Setting that name
     * gives the stack the meta that InventoryInteract requires.
     */
    private ItemStack item(Material material, String name) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(Chat.format(name));
        item.setItemMeta(meta);
        return item;
    }

}
