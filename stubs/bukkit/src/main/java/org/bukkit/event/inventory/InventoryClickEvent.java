// Stand-in for the Bukkit server: a player clicks a slot of the inventory they have open; slots past its end are
// their own inventory's.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final Player who;
    private final Inventory inventory;
    private final int slot;

    public InventoryClickEvent(Player who, Inventory inventory, int slot) {
        this.who = who;
        this.inventory = inventory;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return who;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getClickedInventory() {
        return slot < inventory.getSize() ? inventory : who.getInventory();
    }

    public ItemStack getCurrentItem() {
        return getClickedInventory().getItem(getSlot());
    }

    public int getSlot() {
        return slot < inventory.getSize() ? slot : slot - inventory.getSize();
    }
}
